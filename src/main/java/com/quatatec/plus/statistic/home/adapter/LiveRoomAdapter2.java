/*
 * Binds a two-column grid of live-room cards mixed with full-width banner rows. The constructor
 * registers item type 1 for room cards and type 2 for banners, and it precomputes a square card
 * size from the screen width. convert casts each item to LiveRoomBean or FloorBannerBean according
 * to that type and fills the views. When the adapter is attached to a RecyclerView it installs
 * LiveBannerSpanSizeLookup, which makes type 2 rows span two columns. sortId and sortTitle are
 * used only as analytics fields, sent when a room cover is clicked.
 */
package com.quatatec.plus.statistic.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hhd.qmgame.R;
import com.garrolia.pick.im.emoji.EmoticonTextView;
import com.quatatec.plus.statistic.banner.BannerPageCreator;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.ShapeUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.banner.MZBannerView;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeLiveBannerMultiBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.widget.LabelViewSwitcher;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

import java.util.List;

public class LiveRoomAdapter2 extends BaseMultiItemQuickAdapter<HomeLiveBannerMultiBean, BaseViewHolder> {

    Context context;
    private int screenWidth;
    private int itemWidth;

    private BannerPageCreator bannerPageCreator;

    //sortId和sortTitle用于埋点
    private String sortId="";
    private String sortTitle="";

    public LiveRoomAdapter2(Context context, String sortId, String sortTitle,List<HomeLiveBannerMultiBean> datas) {
        super(datas);
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth();
        // Two cards share the screen width minus 32dp of margins; on a 1080px screen at density 3,
        // 32dp is 96px and each card side is (1080 - 96) / 2 = 492px.
        itemWidth = (screenWidth - DensityUtils.dp2px(context, 32)) / 2;
        this.sortId = sortId;
        this.sortTitle = sortTitle;
        addItemType(1, R.layout.item_live_list_room);
        // Type 2 must match the value LiveBannerSpanSizeLookup treats as full width.
        addItemType(2, R.layout.item_live_hot_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBannerMultiBean item) {

        if(helper.getItemViewType() == 2){
            FloorBannerBean floorBannerBean = (FloorBannerBean)item;
            //根据设计图拉伸宽高至屏幕宽度
            MZBannerView mzBannerView = helper.getView(R.id.mz_banner_view);
            int screenWidth = ScreenUtils.getScreenWidth();
            // Keeps the design's 351:72 ratio for the width minus 12dp on each side, but the view
            // itself is set to full screen width; at 1080px and density 3 the height is (1080 -
            // 72) * 72 / 351 = 206px.
            int bannerHeight = (int) ((screenWidth - DensityUtils.dp2px(mContext,12) * 2) * 72 / 351f);
            mzBannerView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, bannerHeight));
            //设置轮播图
            if(floorBannerBean!=null&&floorBannerBean.getBanners()!=null&&floorBannerBean.getBanners().size()>0){
                // A single banner neither loops nor shows the indicator; a null or empty list
                // skips setPages, so a recycled holder keeps whatever it showed before.
                if(floorBannerBean.getBanners().size()==1){
                    mzBannerView.setCanLoop(false);
                    mzBannerView.setIndicatorVisible(false);
                }else{
                    mzBannerView.setCanLoop(true);
                    mzBannerView.setIndicatorVisible(true);
                }
                mzBannerView.setPages(floorBannerBean.getBanners(),()-> {
                        // One BannerPageCreator is created the first time it is needed and shared
                        // by every banner row of this adapter.
                        if (bannerPageCreator == null) {
                            bannerPageCreator = new BannerPageCreator();
                        }
                        return bannerPageCreator;

                });
            }


        }else if(helper.getItemViewType() == 1){
            LiveRoomBean data = (LiveRoomBean)item;


            ImageView pkStateIv = helper.getView(R.id.iv_pk_state);
            ImageView coverIv = helper.getView(R.id.cover_iv);
            View bottomFil = helper.getView(R.id.bottom_frame_view);
            ImageView musicIv = helper.getView(R.id.music_iv);
            TextView hotValueTv = helper.getView(R.id.hot_value_tv);
            TextView liveTypeTv = helper.getView(R.id.live_type_tv);
            ImageView ivRightTagIv = helper.getView(R.id.iv_right_tag);
            EmoticonTextView titleTv = helper.getView(R.id.title_tv);
            TextView nickNameTv = helper.getView(R.id.nick_name_tv);
            LabelViewSwitcher labelViewSwitcher = helper.getView(R.id.label_view_switcher);

            CardView cardView = helper.getView(R.id.card_view);
            cardView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));

            // The music icon's drawable must be an AnimationDrawable or the cast throws; it is
            // started only when not already running.
            AnimationDrawable animationDrawable = (AnimationDrawable) musicIv.getDrawable();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }

            // Set again on every bind because holders are recycled.
            bottomFil.setVisibility(View.VISIBLE);
            hotValueTv.setVisibility(View.VISIBLE);

            //小标签
            if (data.pkState == 0) {
                //不是游戏
                if (data.gameState == 0) {
                    pkStateIv.setVisibility(View.GONE);
                } else {
                    pkStateIv.setVisibility(View.VISIBLE);
                    pkStateIv.setImageResource(R.drawable.ic_live_game_tag);
                }
            } else {
                // A nonzero pkState shows the PK tag whatever gameState is; the tag is hidden only
                // when both are 0.
                pkStateIv.setVisibility(View.VISIBLE);
                pkStateIv.setImageResource(R.drawable.ic_pk_tag);
            }

            //自定义标签
            if(data.labels!=null&&data.labels.size()>0){
                labelViewSwitcher.setData(data);
                labelViewSwitcher.setVisibility(View.VISIBLE);
            }else{
                labelViewSwitcher.setVisibility(View.GONE);
            }

            //直播封面图
            ImageLoader.loadWithPlaceholder(coverIv,data.imgUrl,
                    R.drawable.iv_yujiazai_home,R.drawable.iv_yujiazai_home,280);
            //热度
            hotValueTv.setText(TextUtils.isEmpty(data.hotValue) ? "0" : data.hotValue);

            //左下角房间标签
            if(data.propertyLabels!=null&&data.propertyLabels.size()>0){
                liveTypeTv.setVisibility(View.GONE);
                ivRightTagIv.setVisibility(View.VISIBLE);
                // Only the first property label is shown, loaded as an image from its content, and
                // it replaces the text type label.
                ImageLoader.load(ivRightTagIv,data.propertyLabels.get(0).content);
            }else{
                liveTypeTv.setVisibility(View.VISIBLE);
                ivRightTagIv.setVisibility(View.GONE);

                Drawable drawable = null;
                // Both colors must be present and parseable; a bad value makes Color.parseColor
                // throw IllegalArgumentException, and the resulting null drawable clears the
                // recycled view's background.
                if (!TextUtils.isEmpty(data.labelLeftColor) && !TextUtils.isEmpty(data.labelRightColor)) {
                    try {
                        drawable = ShapeUtils.createGradientCornerDrawable(0, 0,
                                3, 3,
                                0, cn.udesk.R.color.transparent, new int[]{Color.parseColor(data.labelLeftColor), Color.parseColor(data.labelRightColor)}, GradientDrawable.Orientation.LEFT_RIGHT);
                    } catch (IllegalArgumentException e) {
                        drawable = null;
                    }
                }
                liveTypeTv.setBackground(drawable);

                liveTypeTv.setText(TextUtils.isEmpty(data.liveTypeName) ? "" : data.liveTypeName);

            }


            //直播标题
            titleTv.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
            //主播昵称
            nickNameTv.setText(TextUtils.isEmpty(data.nickName) ? "" : data.nickName);

            // Clicks do nothing when roomId is empty; location_id is read at click time and is
            // 1-based, so the third item reports 3.
            coverIv.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(data.roomId)) {
                    //跳到直播间观看
                    AudienceActivity.launch(mContext, null, data.roomId, "9");
                    TrackUtils.trackClick("room_sort_chat_room_live_click", "点击直播分类下的房间", "chat_room_page","chat_room_live_page",
                            NSMap.create().put("sort_id",sortId)
                                    .put("sort_title",sortTitle)
                                    .put("location_id", (helper.getAdapterPosition() + 1) + "")
                                    .put("room_id",data.roomId)
                                    .put("anchor_user_id",data.customerId).get());

                }
            });
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        //解决下轮播图占满一行
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The RecyclerView must already use a GridLayoutManager when this adapter is attached,
        // otherwise the cast or the call fails.
        manager.setSpanSizeLookup(new LiveBannerSpanSizeLookup(this));
    }

}
