/*
 * Shows the gift headlines as a fixed top card plus a list. loadData and refreshData ask the
 * presenter for the ranking, and the presenter answers through showRankList. That call refills
 * items, redraws the adapter and fills the top card from first. Clicks arrive through onViewClick.
 * That method needs first for any click except the more text, and it either follows the top giver
 * through addOrCancelFans or opens the giver's personal page. The item listener is used for list
 * taps and for opening the full rich ranking.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.FocusBean;
import com.cybetra.yami.ui.user.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift headlines tab: the richest gift on top (giver, gift and count, with a follow button),
 * the latest gifts below. A tap on a gift reports it to the item listener.
 */
public class GiftRankFragment extends BaseFragment<GiftRankPresenterImpl> implements GiftRankFragmentContract.View2 {

    /**
     * Set through setItemListener and checked for null before every call, so the fragment works
     * without one.
     */
    public interface GiftRankItemListener {
        void onGiftRankItemClick(@NonNull GiftRankItemBean giftRankItemBean);

        void openRicheRank();
    }

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    DynamicImageView ivRicheFristBig;
    DynamicImageView ivRicheFristSmall;
    TextView tvRicheFristName;
    TextView tvRicheFristDes;
    ImageView ivRicheFristGift;
    TextView tvRicheFristNum;
    TextView tvRicheFristFollow;
    private GiftRankItemListener itemListener;
    /**
     * The top entry from the latest result, or null when it had none. Every click except the more
     * text depends on it.
     */
    private GiftRankItemBean first;
    /**
     * Backs the adapter. It is refilled in place, so the adapter keeps the same list reference.
     */
    private final List<GiftRankItemBean> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void setItemListener(GiftRankItemListener listener) {
        itemListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_rank;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are plain TextViews built in code, one per entry, padded and full width.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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
                // An entry from nick A to nick B of 3 roses reads "A 送给 B rose x3". The click
                // handler captures this row's entry.
                GiftRankItemBean item = items.get(position);
                ((TextView) holder.itemView).setText(item.nickName + " 送给 " + item.receiveNickName + " " + item.giftName + " x" + item.giftNum);
                holder.itemView.setOnClickListener(v -> {
                    if (itemListener != null) {
                        itemListener.onGiftRankItemClick(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        refreshData();
    }

    public void refreshData() {
        // With no presenter yet, the call does nothing and the list keeps its old content.
        if (presenter != null) {
            presenter.loadRankList();
        }
    }

    @Override
    public void showRankList(int type, GiftRankListReusltBean result) {
        // The old entries are cleared even when result or its list is null, so a failed or empty
        // reply shows an empty list.
        items.clear();
        if (result != null && result.list != null) {
            items.addAll(result.list);
        }
        adapter.notifyDataSetChanged();
        // A null result also clears first, which sends the code to the branch that blanks the top
        // card.
        first = result != null ? result.first : null;
        if (first != null) {
            tvRicheFristName.setText(first.nickName);
            tvRicheFristDes.setText("送给 " + first.receiveNickName);
            tvRicheFristNum.setText("x" + first.giftNum);
            tvRicheFristFollow.setText(first.attentionStatus == 1 ? "已关注" : "关注");
            // An empty URL clears the image, so a picture from an earlier result does not stay in
            // place.
            if (!TextUtils.isEmpty(first.headPortraitUrl)) {
                Glide.with(ivRicheFristBig).load(first.headPortraitUrl).into(ivRicheFristBig);
            } else {
                Glide.with(ivRicheFristBig).clear(ivRicheFristBig);
            }
            if (!TextUtils.isEmpty(first.giftIcon)) {
                Glide.with(ivRicheFristGift).load(first.giftIcon).into(ivRicheFristGift);
            } else {
                Glide.with(ivRicheFristGift).clear(ivRicheFristGift);
            }
        } else {
            tvRicheFristName.setText("");
            tvRicheFristDes.setText("");
            tvRicheFristNum.setText("");
            Glide.with(ivRicheFristBig).clear(ivRicheFristBig);
            Glide.with(ivRicheFristGift).clear(ivRicheFristGift);
        }
    }

    @Override
    public void showRankRule(GiftRankRule giftRankRule) {
    }

    /**
     * The more text works even with no top entry. The follow text and any other clicked view need
     * first; without it they are ignored.
     */
    public void onViewClick(android.view.View view) {
        int id = view.getId();
        if (id == R.id.tv_more) {
            if (itemListener != null) {
                itemListener.openRicheRank();
            }
        } else if (first == null) {
            return;
        } else if (id == R.id.tv_follow) {
            follow();
        } else {
            // Any clicked id other than the more or follow texts opens the top giver's personal
            // page.
            PersonalHomePageActivity.start(getContext(), first.customerId, 2);
        }
    }

    private void follow() {
        // A guest is sent to login and no request goes out.
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(getContext());
            return;
        }
        // "2" is sent when the giver is already followed (status 1), "1" otherwise.
        String action = first.attentionStatus == 1 ? "2" : "1";
        presenter.subscribe(ApiClient.getMainApi().addOrCancelFans(action, UserSessionManager.getCustomerId(), first.customerId), new BaseHttpObserver<FocusBean>() {
            @Override
            protected void onSuccess(FocusBean bean) {
                // The follow state is flipped locally on success rather than read from the reply:
                // 1 becomes 0 and anything else becomes 1.
                first.attentionStatus = first.attentionStatus == 1 ? 0 : 1;
                // The view is checked first because the reply can arrive after the view has been
                // released.
                if (tvRicheFristFollow != null) {
                    tvRicheFristFollow.setText(first.attentionStatus == 1 ? "已关注" : "关注");
                }
            }
        });
    }
}
