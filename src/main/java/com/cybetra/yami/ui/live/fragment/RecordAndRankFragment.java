/*
 * Builds the panel in code: a row of two tab labels above two stacked lists, and selectTab shows
 * one list and hides the other. onCreateView starts both requests together through one
 * HttpRequestHelper. Each reply rebuilds its own list, and the rank reply is also passed to an
 * optional listener. onDestroyView clears the helper as the views are torn down.
 */
package com.cybetra.yami.ui.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.home.hotchat.GiftRankItemBean;
import com.cybetra.yami.ui.live.model.LiveRankPhotosBean;
import com.cybetra.yami.ui.live.utils.LiveRoomManager;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;
import com.quatatec.lib_component_common.widget.DynamicImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A room's contribution rank (tab 0) and its gift records (tab 1), opened by the anchor card's
 * 贡献榜 (FragmentNavigator) and the party room's rank. The room is the one given, else the one the
 * user is in.
 */
public class RecordAndRankFragment extends DialogFragment {
    public static final String ARG_ROOM_ID = "roomId";
    /**
     * Tab 0 is the rank and tab 1 the records. newInstance never sets this key, so a panel made by
     * newInstance opens on the rank.
     */
    public static final String ARG_TAB = "tab";

    public interface OnRankLoadedListener {
        void onRankLoaded(List<LiveRankPhotosBean> ranks);
    }

    private final HttpRequestHelper requests = new HttpRequestHelper();
    /**
     * Only one listener is kept; setting another replaces it.
     */
    private OnRankLoadedListener rankLoadedListener;
    private LinearLayout rankList;
    private LinearLayout recordList;

    public static RecordAndRankFragment newInstance(String roomId) {
        RecordAndRankFragment fragment = new RecordAndRankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnRankLoadedListener(OnRankLoadedListener listener) {
        rankLoadedListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout tabs = new LinearLayout(getContext());
        root.addView(tabs);
        rankList = new LinearLayout(getContext());
        rankList.setOrientation(LinearLayout.VERTICAL);
        root.addView(rankList);
        recordList = new LinearLayout(getContext());
        recordList.setOrientation(LinearLayout.VERTICAL);
        root.addView(recordList);
        tabs.addView(text("贡献榜"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(text("礼物记录"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Child 0 and child 1 are the two labels added just above, in that order.
        tabs.getChildAt(0).setOnClickListener(v -> selectTab(0));
        tabs.getChildAt(1).setOnClickListener(v -> selectTab(1));
        // Missing arguments or a missing tab key give 0. Any value other than 0 or 1 hides both
        // lists.
        selectTab(getArguments() == null ? 0 : getArguments().getInt(ARG_TAB));
        loadData();
        return root;
    }

    void selectTab(int tab) {
        rankList.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        recordList.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    /** The rank (analysis/rankLing/homeCourseRank) and the records (analysis/gift/latest-water) of the room. */
    void loadData() {
        String roomId = getArguments() == null ? null : getArguments().getString(ARG_ROOM_ID);
        Map<String, Object> params = new HashMap<>();
        // An empty or missing room id falls back to the room the user is in now, so the panel
        // works when opened without an id.
        params.put("roomId", TextUtils.isEmpty(roomId) ? LiveRoomManager.getInstance().getRoomId() : roomId);
        requests.request(ApiClient.getLiveService().getLiveRankPhotos(ApiClient.createBody(params)), new BaseHttpObserver<List<LiveRankPhotosBean>>() {
            @Override
            protected void onSuccess(List<LiveRankPhotosBean> ranks) {
                // Clears the list first so a repeated load replaces the rows rather than appending
                // to them.
                rankList.removeAllViews();
                for (int i = 0; i < ranks.size(); i++) {
                    LinearLayout row = new LinearLayout(getContext());
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    DynamicImageView avatar = new DynamicImageView(getContext());
                    avatar.loadImage(ranks.get(i).getAvatar(), R.mipmap.icon_man);
                    int size = DensityUtils.dp2px(getContext(), 32);
                    row.addView(avatar, new LinearLayout.LayoutParams(size, size));
                    // Ranks are numbered from 1 in list order; the third item shows "3", two
                    // spaces, then its formatted capacity.
                    row.addView(text((i + 1) + "  " + NumberFormatUtils.formatNumber(ranks.get(i).getCapacity())));
                    rankList.addView(row);
                }
                if (rankLoadedListener != null) {
                    // The listener runs after the rows are built and gets the same list.
                    rankLoadedListener.onRankLoaded(ranks);
                }
            }
        });
        requests.request(ApiClient.getLiveService().getLatestWater(ApiClient.createBody(params)), new BaseHttpObserver<List<GiftRankItemBean>>() {
            @Override
            protected void onSuccess(List<GiftRankItemBean> records) {
                recordList.removeAllViews();
                for (GiftRankItemBean record : records) {
                    // Each record becomes one line of the form sender 送给 receiver gift x count.
                    recordList.addView(text(record.nickName + " 送给 " + record.receiveNickName + " " + record.giftName + " x" + record.giftNum));
                }
            }
        });
    }

    /**
     * Returns the view without adding it to a parent; callers add it with their own layout params.
     */
    private TextView text(String content) {
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#333333"));
        int pad = DensityUtils.dp2px(getContext(), 8);
        textView.setPadding(0, pad, 0, pad);
        return textView;
    }

    @Override
    public void onDestroyView() {
        // Clears the requests before super tears down the views.
        requests.clear();
        super.onDestroyView();
    }
}
