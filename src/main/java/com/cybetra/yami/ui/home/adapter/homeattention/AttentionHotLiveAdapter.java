/*
 * Lists recommended live rooms as square cover cards, two to a row. setLiveRooms and setNewData
 * replace the list, while addLiveRooms and addData append to it, and each change is followed by a
 * full notifyDataSetChanged. Card size is fixed once per holder in onCreateViewHolder from the
 * screen width and two margins. onBindViewHolder fills a card from a LiveRoomBean, or blanks it
 * when no bean exists for the position. Its cover click opens AudienceActivity for the room and
 * records a tracking event.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.garrolia.pick.im.emoji.EmoticonTextView;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.widget.LabelViewSwitcher;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AttentionHotLiveAdapter
 * @PackageName: com.cybetra.yami.ui.home.adapter.homeattention
 * @Description: 关注页"热门推荐"面板Adapter
 */
public class AttentionHotLiveAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * This is the only view type the adapter reports, and onCreateViewHolder inflates a card only
     * when it sees this value.
     */
    private static final int hotLiveViewType = 100008;
    private List<LiveRoomBean> liveRooms = new ArrayList<>();
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 小间距
     */
    private int smallMargin;
    /**
     * 大间距
     */
    private int largeMargin;
    /**
     * Shared by every live type label background built in onBindViewHolder.
     */
    private float[] cornerRadii;

    public AttentionHotLiveAdapter(Context context) {
        this.screenWidth = ScreenUtils.getScreenWidth();
        smallMargin = DensityUtils.dp2px(context, 3);
        largeMargin = DensityUtils.dp2px(context, 9);
        int radius = DensityUtils.dp2px(4);
        int bottomRadius = DensityUtils.dp2px(2);
        // Eight values as x/y pairs for four corners: the first and third pairs are 0, the second
        // gets the 4dp radius and the fourth the 2dp radius.
        float[] cornerRadii = new float[8];
        cornerRadii[0] = cornerRadii[1] = 0;
        cornerRadii[2] = cornerRadii[3] = radius;
        cornerRadii[4] = cornerRadii[5] = 0;
        cornerRadii[6] = cornerRadii[7] = bottomRadius;
        this.cornerRadii = cornerRadii;
    }

    /**
     * 追加热门直播
     */
    public void addLiveRooms(List<LiveRoomBean> rooms) {
        // Null or empty input is ignored, so no rebind happens for an empty page.
        if (rooms != null && rooms.size() > 0) {
            liveRooms.addAll(rooms);
            notifyDataSetChanged();
        }
    }

    public void addData(List<LiveRoomBean> rooms) {
        addLiveRooms(rooms);
    }

    public void setNewData(List<LiveRoomBean> rooms) {
        setLiveRooms(rooms);
    }

    /**
     * 设置热门直播
     */
    public void setLiveRooms(List<LiveRoomBean> rooms) {
        // An empty list clears the cards, but null leaves the current list untouched.
        if (rooms != null) {
            liveRooms.clear();
            liveRooms.addAll(rooms);
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SpacingLayoutHelper(2);
    }

    @Override
    public int getItemCount() {
        return liveRooms.size();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        Context context = parent.getContext();
        if (viewType == hotLiveViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_new_live, parent, false);
            CardView cardView = view.findViewById(R.id.home_new_live_card_view);
            // Two cards share the width left after a largeMargin on both outer edges and a
            // smallMargin on each side of each card. For example, a 1080px screen with margins of
            // 9px and 27px gives (1080 - 54 - 36) / 2 = 495px square cards.
            int width = (screenWidth - largeMargin * 2 - smallMargin * 4) / 2;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
            lp.leftMargin = smallMargin;
            lp.rightMargin = smallMargin;
            lp.topMargin = smallMargin;
            lp.bottomMargin = smallMargin;
            cardView.setLayoutParams(lp);
            holder = new CommonViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        View itemView = holder.itemView;
        ImageView staus_iv = itemView.findViewById(R.id.iv_pk_state);
        ImageView cover_iv = itemView.findViewById(R.id.cover_iv);
        View bottom_frame_view = itemView.findViewById(R.id.bottom_frame_view);
        TextView hot_value_tv = itemView.findViewById(R.id.hot_value_tv);
        TextView live_type_tv = itemView.findViewById(R.id.live_type_tv);
        ImageView iv_right_tag = itemView.findViewById(R.id.iv_right_tag);
        EmoticonTextView title_tv = itemView.findViewById(R.id.title_tv);
        TextView nick_name_tv = itemView.findViewById(R.id.nick_name_tv);
        LabelViewSwitcher LabelViewSwitcher = itemView.findViewById(R.id.label_view_switcher);
        // Guards against a position past the end of the list, and that case takes the blanking
        // branch below.
        LiveRoomBean bean = liveRooms.size() > position ? liveRooms.get(position) : null;
        if(bean!=null) {
            // A nonzero pkState shows the PK tag ahead of any game state. With pkState 0, the game
            // tag shows only when gameState is nonzero.
            if(bean.pkState==0){
                if(bean.gameState==0){
                    staus_iv.setVisibility(View.GONE);
                }else{
                    staus_iv.setVisibility(View.VISIBLE);
                    staus_iv.setImageResource(R.drawable.ic_live_game_tag);
                }
            }else{
                staus_iv.setVisibility(View.VISIBLE);
                staus_iv.setImageResource(R.drawable.ic_pk_tag);
            }
            bottom_frame_view.setVisibility(View.VISIBLE);
            hot_value_tv.setVisibility(View.VISIBLE);
            // The label switcher is shown only when the bean has at least one label.
            if(bean.labels!=null&&bean.labels.size()>0){
                LabelViewSwitcher.setData(bean);
                LabelViewSwitcher.setVisibility(View.VISIBLE);
            }else{
                LabelViewSwitcher.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(cover_iv, bean.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home,280);
            hot_value_tv.setText(!TextUtils.isEmpty(bean.hotValue) ? bean.hotValue : "0");
            // A property label replaces the live type text: only the first entry's content is
            // loaded as an icon into iv_right_tag.
            if(bean.propertyLabels!=null&&bean.propertyLabels.size()>0){
                live_type_tv.setVisibility(View.GONE);
                iv_right_tag.setVisibility(View.VISIBLE);
                ImageLoader.loadIcon(iv_right_tag,bean.propertyLabels.get(0).content);
            }else{
                live_type_tv.setVisibility(View.VISIBLE);
                iv_right_tag.setVisibility(View.GONE);
                live_type_tv.setText(!TextUtils.isEmpty(bean.liveTypeName) ? bean.liveTypeName : "" );
                // The background is built from cornerRadii and the bean's left and right label
                // colors.
                live_type_tv.setBackground(GradientUtils.createGradient(cornerRadii,bean.labelLeftColor, bean.labelRightColor));
            }
            title_tv.setText(!TextUtils.isEmpty(bean.title) ? bean.title : "");
            nick_name_tv.setText(!TextUtils.isEmpty(bean.nickName) ? bean.nickName : "" );
            cover_iv.setOnClickListener(view -> {
                // The list may have been replaced since this bind, so a position no longer in
                // range is ignored. The bean captured here is still the one that was bound.
                if (position >= liveRooms.size()) {
                    return;
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // No navigation or tracking happens without a room id.
                if (!TextUtils.isEmpty(bean.roomId)) {
                    AudienceActivity.start(itemView.getContext(), null, bean.roomId, "9");
                    TrackUtils.trackClick("home_focus_recommenfed_click", "点击推荐的直播", "home_page", "home_focus_page",
                            NSMap.create().put("room_id", "" + bean.roomId).get());
                }
            });
        }else{
            // In the blank state for a missing bean, every text is emptied and the cover gets the
            // default drawable, so a recycled card shows nothing stale.
            bottom_frame_view.setVisibility(View.GONE);
            hot_value_tv.setVisibility(View.GONE);
            LabelViewSwitcher.setVisibility(View.GONE);
            cover_iv.setImageResource(R.drawable.community_default);
            hot_value_tv.setText("");
            live_type_tv.setText("");
            live_type_tv.setVisibility(View.GONE);
            iv_right_tag.setVisibility(View.GONE);
            title_tv.setText("");
            nick_name_tv.setText("");
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public void onViewRecycled(@NonNull CommonViewHolder holder) {
        super.onViewRecycled(holder);
        // Only layouts containing iv_live_logo have anything to clear, and the others return
        // early.
        ImageView iv = holder.itemView.findViewById(R.id.iv_live_logo);
        if (iv == null) {
            return;
        }
        // When canLoad allows it, Glide's request for the logo is cleared so the recycled view
        // does not receive a late image.
        if (FrameImageLoader.canLoad(iv.getContext())) {
            Glide.with(iv.getContext()).clear(iv);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return hotLiveViewType;
    }
}
