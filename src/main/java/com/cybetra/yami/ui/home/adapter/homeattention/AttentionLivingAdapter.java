/*
 * Shows followed rooms that are live as square cover cards, two to a row, or a notice countdown
 * when a room has a scheduled start. updateLiveCollects, also reached through addData, replaces
 * the list and starts a LivingRefreshHandler loop on the main looper. That loop calls
 * notifyDataSetChanged about once a second, so onBindViewHolder recomputes the countdown text on
 * each tick. clear and clearLiveCollects empty the list without touching that loop. Clicking a
 * cover records a tracking event and opens AudienceActivity for the room.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import com.blankj.utilcode.util.TimeUtils;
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
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AttentionLivingAdapter
 * @PackageName: com.cybetra.yami.ui.home.adapter.homeattention
 */
public class AttentionLivingAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * The constructor context, used by the cover click to start AudienceActivity; view inflation
     * uses the parent's context instead.
     */
    private Context context;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 小边距
     */
    private int smallMargin;
    /**
     * 大边距
     */
    private int largeMargin;

    private static final int livingViewType = 100002;

    private List<MyLiveCollectBean> liveCollects = new ArrayList<>();

    /**
     * Same shape as the hot live labels: eight x/y values, with 0 for the first and third corner
     * pairs, 4dp for the second and 2dp for the fourth.
     */
    private float[] cornerRadii;

    public AttentionLivingAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth();
        smallMargin = DensityUtils.dp2px(context, 3);
        largeMargin = DensityUtils.dp2px(context, 9);
        int radius = DensityUtils.dp2px(4);
        int bottomRadius = DensityUtils.dp2px(2);
        float[] cornerRadii = new float[8];
        cornerRadii[0] = cornerRadii[1] = 0;
        cornerRadii[2] = cornerRadii[3] = radius;
        cornerRadii[4] = cornerRadii[5] = 0;
        cornerRadii[6] = cornerRadii[7] = bottomRadius;
        this.cornerRadii = cornerRadii;
    }

    /**
     * 刷新直播间
     *
     * @param liveCollects
     */
    public void updateLiveCollects(List<MyLiveCollectBean> liveCollects) {
        // Null is ignored entirely, so neither the list nor the refresh loop changes.
        if (liveCollects == null) return;
        // Dropping any pending message before posting keeps a single once-a-second chain even when
        // this is called repeatedly.
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(1, 1000);
        this.liveCollects.clear();
        this.liveCollects.addAll(liveCollects);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SpacingLayoutHelper(2);
    }

    public void addData(List<MyLiveCollectBean> liveCollects) {
        updateLiveCollects(liveCollects);
    }

    public void clear() {
        clearLiveCollects();
    }

    public void clearLiveCollects() {
        this.liveCollects.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return liveCollects.size();
    }


    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        Context context = parent.getContext();
        if (viewType == livingViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_new_live, parent, false);
            CardView cardView = view.findViewById(R.id.home_new_live_card_view);
            // Same sizing as the hot live cards, two squares per row, for example (1080 - 2×27 -
            // 4×9) / 2 = 495px.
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
        // RecyclerView passes a position within getItemCount, so get stays in range; the null
        // branch covers a null element in the list.
        MyLiveCollectBean bean = liveCollects.get(position);
        ImageView cover_iv = itemView.findViewById(R.id.cover_iv);
        View bottom_frame_view = itemView.findViewById(R.id.bottom_frame_view);
        TextView hot_value_tv = itemView.findViewById(R.id.hot_value_tv);
        TextView live_type_tv = itemView.findViewById(R.id.live_type_tv);
        EmoticonTextView title_tv = itemView.findViewById(R.id.title_tv);
        TextView nick_name_tv = itemView.findViewById(R.id.nick_name_tv);
        TextView live_notice_tv = itemView.findViewById(R.id.tv_live_notice);
        ImageView music_iv = itemView.findViewById(R.id.music_iv);
        if (bean != null) {
            bottom_frame_view.setVisibility(View.VISIBLE);
            hot_value_tv.setText(!TextUtils.isEmpty(bean.hotValue + "") ? bean.hotValue + "" : "0" );
            ImageLoader.loadImage(cover_iv, bean.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home,280);
            live_type_tv.setVisibility(View.VISIBLE);
            live_type_tv.setText(!TextUtils.isEmpty(bean.chatTypeName) ? bean.chatTypeName : "" );
            live_type_tv.setBackground(GradientUtils.createGradient(cornerRadii, bean.labelLeftColor, bean.labelRightColor));
            title_tv.setText(!TextUtils.isEmpty(bean.roomTitle) ? bean.roomTitle : "" );
            nick_name_tv.setText(!TextUtils.isEmpty(bean.nickName) ? bean.nickName : "" );
            // noticeState 1 switches the card into notice mode: the hot value and music icon hide
            // and the notice text shows, unless the start time has already passed.
            if (bean.noticeState == 1) {
                live_notice_tv.setVisibility(View.VISIBLE);
                hot_value_tv.setVisibility(View.GONE);
                music_iv.setVisibility(View.GONE);
                // 12 * 60 * 60 * 1000 is 43,200,000 ms, so a start time in the future and less
                // than that away gets a live countdown.
                if ((Math.abs(System.currentTimeMillis() - bean.noticeTime) < 12 * 60 * 60 * 1000) &&
                        bean.noticeTime > System.currentTimeMillis()) {//判断剩余时间，12 小时以内倒数计时
                    // This is the whole seconds left, rounded down. For example, 5,400,000 ms
                    // ahead gives 5400 and the text 即将开始:01:30:00, while under 1000 ms left gives
                    // 0 and takes the else branch.
                    long time =(bean.noticeTime - TimeUtils.getNowMills()) / 1000; //给剩余时间赋予数据源
                    if (time > 0) {
                        // Hours are not capped at 23, but the 12-hour test above keeps them at
                        // most 11, since 43,199 seconds formats as 11:59:59.
                        String hh = String.format("%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60);
                        live_notice_tv.setText("即将开始:" + hh);
                    } else {
                        hot_value_tv.setVisibility(View.VISIBLE);
                        music_iv.setVisibility(View.VISIBLE);
                        live_notice_tv.setVisibility(View.GONE);
                    }
                } else if ((Math.abs(System.currentTimeMillis() - bean.noticeTime) > 12 * 60 * 60 * 1000) &&
                        bean.noticeTime > System.currentTimeMillis()) {//超过12小时的，显示几月几日几时几分
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                    String week = TimeUtils.millis2String(bean.noticeTime, simpleDateFormat);
                    live_notice_tv.setText("直播预告" + week);
                } else {
                    hot_value_tv.setVisibility(View.VISIBLE);
                    music_iv.setVisibility(View.VISIBLE);
                    live_notice_tv.setVisibility(View.GONE);
                }
            } else {
                // Non-notice rooms always show the hot value and music icon, which also resets any
                // notice state left on a recycled view.
                live_notice_tv.setVisibility(View.GONE);
                hot_value_tv.setVisibility(View.VISIBLE);
                music_iv.setVisibility(View.VISIBLE);
            }
            // The listener captures this bean, so a later list change does not redirect the click.
            cover_iv.setOnClickListener(view -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(String.valueOf(bean.roomId))) {
                    TrackUtils.trackClick("home_focus_live_click", "点击直播中的直播间", "home_page", "home_focus_page",
                            NSMap.create().put("room_id", "" + bean.roomId).get());
                    AudienceActivity.start(context, null, bean.roomId + "", "1", "home_focus_page");
                }
            });
        } else {
            // In the blank state for a null element, the texts are cleared and every overlay is
            // hidden. The cover listener is also removed, so the recycled card does nothing when
            // clicked.
            bottom_frame_view.setVisibility(View.GONE);
            hot_value_tv.setVisibility(View.GONE);
            hot_value_tv.setText("");
            live_type_tv.setVisibility(View.GONE);
            live_type_tv.setText("");
            title_tv.setText("");
            nick_name_tv.setText("");
            live_notice_tv.setVisibility(View.GONE);
            live_notice_tv.setText("");
            music_iv.setVisibility(View.GONE);
            cover_iv.setOnClickListener(null);
        }
    }

    @Override
    public void onViewRecycled(@NonNull CommonViewHolder holder) {
        super.onViewRecycled(holder);
        // As in the hot live adapter, only layouts with iv_live_logo get their Glide request
        // cleared, and only when canLoad allows it.
        ImageView iv = holder.itemView.findViewById(R.id.iv_live_logo);
        if (iv == null) {
            return;
        }
        if (FrameImageLoader.canLoad(iv.getContext())) {
            Glide.with(iv.getContext()).clear(iv);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return livingViewType;
    }

    /**
     * Created with the field initializers, before the constructor body runs. It is bound to the
     * main looper, so its notifyDataSetChanged calls happen on the UI thread.
     */
    Handler refreshHandler = new LivingRefreshHandler(this, Looper.getMainLooper());
}
