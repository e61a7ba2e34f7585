/*
 * Loads two things independently in loadData: the current headline giver, written into tvContent,
 * and the rich-gift list, which fills items and refreshes an inline adapter whose rows are plain
 * TextViews. The views come from RicheRankFragment_ViewBinding, whose back and headline listeners
 * both call onViewClick. The view id picks the action there: back finishes the activity, and
 * anything else opens the headline giver's page.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The riche rank: the current richest giver on top, the rich gifts below; a giver's row opens
 * their page.
 */
public class RicheRankFragment extends BaseFragment {
    /**
     * Set by RicheRankFragment_ViewBinding and nulled again on unbind, so callbacks that land
     * after that must check them.
     */
    TextView tvContent;
    RecyclerView recyclerView;
    /**
     * Null until the headline response arrives; onViewClick ignores headline taps while it is
     * null.
     */
    private RicheHeadLineBean headLine;
    /**
     * Final and only cleared and refilled, so the adapter always reads the same list instance.
     */
    private final List<GiftRankItemBean> items = new ArrayList<>();
    private final HttpRequestHelper requests = new HttpRequestHelper();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_riche_rank;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // RecyclerView.ViewHolder is abstract, so each row is wrapped in an empty anonymous
        // subclass.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(36, 24, 36, 24);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GiftRankItemBean item = items.get(position);
                ((TextView) holder.itemView).setText((position + 1) + ". " + item.nickName + "  " + item.giftName + " x" + item.giftNum);
                // The listener is set again on every bind, so a recycled row opens the giver of
                // the item now shown rather than the one it showed before.
                holder.itemView.setOnClickListener(v -> PersonalHomePageActivity.start(v.getContext(), item.customerId, 2));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    @Override
    public void loadData() {
        // The headline is stored even when the view is gone, so a later headline tap still has a
        // target.
        requests.request(ApiClient.getLiveService().getRicheHeadline(), new BaseHttpObserver<RicheHeadLineBean>() {
            @Override
            protected void onSuccess(RicheHeadLineBean bean) {
                headLine = bean;
                if (tvContent != null && bean != null) {
                    tvContent.setText(bean.nickName + "：" + bean.content);
                }
            }
        });
        // The current user's customer id is sent as the request body built by
        // ApiClient.createBody.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        requests.request(ApiClient.getLiveService().getRichWater(ApiClient.createBody(params)), new BaseHttpObserver<GiftRankListReusltBean>() {
            @Override
            protected void onSuccess(GiftRankListReusltBean result) {
                // Cleared first, so a null result or a null list leaves the rank empty rather than
                // showing stale rows.
                items.clear();
                if (result != null && result.list != null) {
                    items.addAll(result.list);
                }
                // Guards the case where the response lands after unbind has nulled recyclerView.
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (headLine != null) {
            PersonalHomePageActivity.start(view.getContext(), headLine.customerId, 2);
        }
    }

    @Override
    public void onDestroyView() {
        // The request helper is cleared before the view is torn down.
        requests.clear();
        super.onDestroyView();
    }
}
