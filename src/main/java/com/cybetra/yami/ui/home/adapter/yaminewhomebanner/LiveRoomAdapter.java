/*
 * Feeds the home page's two-column live room grid to a vlayout DelegateAdapter. Room cards and
 * floor banners share one list of HomeLiveBannerMultiBean. setData replaces the list and inserts
 * each banner at its floor. appendRooms adds a page passed through RoomMerger and inserts banners
 * whose floor has now been reached. getItemViewType tells the two kinds apart by instance check.
 * onBindViewHolder draws either a banner carousel or a room card that opens the audience screen
 * and logs a click. The banner objects belong to the caller, and their show flag records which
 * ones have been placed.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.quatatec.plus.statistic.banner.BannerPageCreator;
import com.quatatec.plus.statistic.filter.RoomMerger;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.layout.GridSpanLayoutHelper;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.banner.MZBannerView;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeLiveBannerMultiBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.widget.LabelViewSwitcher;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间
 */

public class LiveRoomAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    private static final int TYPE_BANNER = 766661;
    private static final int TYPE_LIVE = 666661;
    private int cardMargin;
    private int edgeMargin;
    /**
     * Rooms and banners in display order. An index here is the adapter position.
     */
    private List<HomeLiveBannerMultiBean> items = new ArrayList<>();
    private int screenWidth;
    /**
     * Holds the caller's list rather than a copy, so the setShow calls mark the caller's objects.
     */
    private List<FloorBannerBean> floorBanners = new ArrayList<>();
    private BannerPageCreator bannerPageProvider;
    private RoomMerger roomMerger;
    private Context context;

    public LiveRoomAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth();
        cardMargin = DensityUtils.dip2px(context,3);
        edgeMargin = DensityUtils.dip2px(context,9);
        roomMerger = new RoomMerger(20);
    }

    public void setData(List<LiveRoomBean> rooms, List<FloorBannerBean> floorBanners) {
        // A null room list changes nothing, old banners included. An empty list still clears the
        // items.
        if (rooms == null) return;
        this.floorBanners = floorBanners;
        items.clear();
        items.addAll(rooms);
        // each floor banner goes to its floor, shifted by the banners inserted before it
        if (floorBanners != null && floorBanners.size() > 0) {
            for (int i = 0; i < floorBanners.size(); i++) {
                int floorNum = floorBanners.get(i).getFloorNum();
                // The floor is checked against the room count before shifting by the banner's
                // index i; skipped banners count toward that index. Example with 10 rooms and
                // floors 4 and 8: the first banner lands at index 4, the second at 8+1=9, so eight
                // rooms precede it. A floor of 10 or more is skipped and left for appendRooms.
                if (floorNum < rooms.size()) {
                    floorNum += i;
                    if(floorNum <= items.size()) {
                        items.add(floorNum,floorBanners.get(i));
                        // Marking the banner as shown keeps appendRooms from inserting it again.
                        this.floorBanners.get(i).setShow(true);
                    }
                }
            }
        }

        // The merger is reset with the new first page before any appendRooms call merges further
        // pages.
        roomMerger.reset(rooms);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two spans with auto expand on. The span size of each position is delegated to
        // GridSpanSizeLookup, which is given this adapter.
        GridSpanLayoutHelper layoutHelper = new GridSpanLayoutHelper(2);
        layoutHelper.setPadding(edgeMargin, 0, edgeMargin, 0);
        layoutHelper.setAutoExpand(true);
        layoutHelper.setSpanSizeLookup(new GridSpanSizeLookup(this));
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a FloorBannerBean is a room card, and onBindViewHolder casts it to
        // LiveRoomBean.
        if (items.get(position) instanceof FloorBannerBean) {
            return TYPE_BANNER;
        }
        return TYPE_LIVE;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_LIVE) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_yami_home_new_live, parent, false);
            CardView cardView = (CardView) view.findViewById(R.id.home_new_live_card_view);
            // Width is the screen minus both edge paddings and the left and right margins of two
            // cards, then halved; the card is square. Example at 1080 px and density 3 (9dp = 27,
            // 3dp = 9): (1080 − 54 − 36) / 2 = 495.
            int cardWidth = (screenWidth - edgeMargin * 2 - cardMargin * 2 * 2) / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth, cardWidth);
            params.leftMargin = cardMargin;
            params.rightMargin = cardMargin;
            params.topMargin = cardMargin;
            params.bottomMargin = cardMargin;
            cardView.setLayoutParams(params);
            return new CommonViewHolder(view);
        } else if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_live_banner, parent, false);
            return new CommonViewHolder(view);
        }
        // Not reached in practice, since getItemViewType returns only the two known types.
        return null;
    }

    public void appendRooms(List<LiveRoomBean> rooms) {
        // A null or empty page is ignored.
        if (rooms == null || rooms.size() <= 0) return;
        // Only the list returned by the merger is appended.
        List<LiveRoomBean> list = roomMerger.merge(rooms);
        items.addAll(list);
        if (floorBanners != null && floorBanners.size() > 0) {
            for (int i = 0; i < floorBanners.size(); i++) {
                FloorBannerBean banner = floorBanners.get(i);
                int floorNum = banner.getFloorNum();
                // Unlike setData, the floor is compared with the whole item count, banners
                // included, and banners already shown are skipped. The shift is still the banner's
                // index i.
                if (floorNum < items.size() && !banner.isShow()) {
                    floorNum += i;
                    if(floorNum <= items.size()) {
                        items.add(floorNum,banner);
                        banner.setShow(true);
                    }
                }
            }
        }
        // The whole list is refreshed rather than just the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_BANNER) {
            MZBannerView banner = (MZBannerView) holder.itemView.findViewById(R.id.mz_banner_view);
            int adWidth = ScreenUtils.getScreenWidth();
            // Height keeps a 351:72 ratio against the width minus 12dp on each side, while the
            // banner itself spans the full screen. At 1080 px and density 3: (1080 − 72) × 72 /
            // 351 = 206.
            int adHeight = (int) ((adWidth - DensityUtils.dip2px(context,12) * 2) * 72f / 351f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidth, adHeight);
            banner.setLayoutParams(params);
            final FloorBannerBean item = (FloorBannerBean) items.get(position);
            // Banner data that is null or empty returns after sizing, leaving the view's previous
            // pages.
            if (item == null || item.getBanners() == null || item.getBanners().size() <= 0)
                return;
            // A single page neither loops nor shows an indicator.
            if (item.getBanners().size() == 1) {
                banner.setCanLoop(false);
                banner.setIndicatorVisible(false);
            } else {
                banner.setCanLoop(true);
                banner.setIndicatorVisible(true);
            }
            // one page holder is created lazily and shared by all banners
            banner.setPages(item.getBanners(), () -> {
                if (bannerPageProvider == null)
                    bannerPageProvider = new BannerPageCreator();
                return bannerPageProvider;
            });
        } else {
            final View itemView = holder.itemView;
            ImageView coverIv = (ImageView) itemView.findViewById(R.id.cover_iv);
            View bottomFrameView = itemView.findViewById(R.id.bottom_frame_view);
            ImageView musicIv = (ImageView) itemView.findViewById(R.id.music_iv);
            TextView hotValueTv = (TextView) itemView.findViewById(R.id.hot_value_tv);
            TextView liveTypeTv = (TextView) itemView.findViewById(R.id.live_type_tv);
            ImageView iv_right_tag = (ImageView) itemView.findViewById(R.id.iv_right_tag);
            EmoticonTextView titleTv = (EmoticonTextView) itemView.findViewById(R.id.title_tv);
            TextView nickNameTv = (TextView) itemView.findViewById(R.id.nick_name_tv);
            ImageView ivPkState = (ImageView) itemView.findViewById(R.id.iv_pk_state);
            LabelViewSwitcher labelSwitcher = itemView.findViewById(R.id.label_view_switcher);

            // The music icon's drawable is cast to AnimationDrawable and started on every bind.
            AnimationDrawable animationDrawable = (AnimationDrawable) musicIv.getDrawable();

            animationDrawable.start();
            final LiveRoomBean liveRoom;
            // Both this branch and the null-room branch blank every field and clear the item
            // click, so a recycled view shows nothing of an earlier room.
            if (items.size() > position) {
                liveRoom = (LiveRoomBean) items.get(position);
                if (liveRoom == null) {
                    ivPkState.setVisibility(View.GONE);
                    bottomFrameView.setVisibility(View.GONE);
                    hotValueTv.setVisibility(View.GONE);
                    labelSwitcher.setVisibility(View.GONE);
                    coverIv.setImageResource(R.drawable.community_default);
                    iv_right_tag.setVisibility(View.GONE);
                    hotValueTv.setText("");
                    liveTypeTv.setText("");
                    liveTypeTv.setVisibility(View.GONE);
                    titleTv.setText("");
                    nickNameTv.setText("");
                    itemView.setOnClickListener(null);
                } else {
                    // A nonzero pkState shows the PK tag. Otherwise a nonzero gameState shows the
                    // game tag, and when both are zero the tag is hidden.
                    if (liveRoom.pkState == 0) {
                        if (liveRoom.gameState == 0) {
                            ivPkState.setVisibility(View.GONE);
                        } else {
                            ivPkState.setVisibility(View.VISIBLE);
                            ivPkState.setImageResource(R.drawable.ic_live_game_tag);
                        }
                    } else {
                        ivPkState.setVisibility(View.VISIBLE);
                        ivPkState.setImageResource(R.drawable.ic_pk_tag);
                    }
                    bottomFrameView.setVisibility(View.VISIBLE);
                    hotValueTv.setVisibility(View.VISIBLE);

                    List<LiveRoomBean.Label> labels = liveRoom.labels;
                    if (labels != null && labels.size() > 0) {
                        // The switcher receives the whole room, not just its labels.
                        labelSwitcher.setData(liveRoom);
                        labelSwitcher.setVisibility(View.VISIBLE);
                    }else{
                        labelSwitcher.setVisibility(View.GONE);
                    }

                    ImageLoader.loadWithPlaceholder(coverIv, liveRoom.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home, 280);
                    // A missing hot value is shown as "0".
                    hotValueTv.setText(TextUtils.isEmpty(liveRoom.hotValue) ? "0" : liveRoom.hotValue);
                    List<LiveRoomBean.Label> propertyLabels = liveRoom.propertyLabels;
                    // The first property label's content is loaded as an image tag, replacing the
                    // text label. Without property labels, the text label shows the live type on a
                    // gradient built from the room's two label colors.
                    if (propertyLabels != null && propertyLabels.size() > 0) {
                        liveTypeTv.setVisibility(View.GONE);
                        iv_right_tag.setVisibility(View.VISIBLE);
                        ImageLoader.load(iv_right_tag, liveRoom.propertyLabels.get(0).content);
                    } else {
                        liveTypeTv.setVisibility(View.VISIBLE);
                        iv_right_tag.setVisibility(View.GONE);
                        liveTypeTv.setText(TextUtils.isEmpty(liveRoom.liveTypeName) ? "" : liveRoom.liveTypeName);
                        liveTypeTv.setBackground(GradientUtils.createLabelBackground(liveTypeTv.getContext(), liveRoom.labelLeftColor, liveRoom.labelRightColor));
                    }

                    titleTv.setText(TextUtils.isEmpty(liveRoom.title) ? "" : liveRoom.title);
                    nickNameTv.setText(TextUtils.isEmpty(liveRoom.nickName) ? "" : liveRoom.nickName);

                    // The click is handled on the cover image, capturing the bind-time position
                    // and room.
                    coverIv.setOnClickListener(view -> {

                        // If the list has shrunk below the captured position since binding, the
                        // click is ignored.
                        if (position >= items.size()) {
                            return;
                        }

                        // Repeated fast taps are dropped.
                        if (ClickUtils.isFastClick()) return;

                        // A room with no id neither navigates nor logs.
                        if (!TextUtils.isEmpty(liveRoom.roomId)) {
                            AudienceActivity.launch(itemView.getContext(), null, liveRoom.roomId, "9");
                            JSONObject params = new JSONObject();
                            try {
                                params.put("room_id", liveRoom.roomId);
                                // A one-based position in the mixed list, so banners placed before
                                // the room are counted.
                                params.put("recommend_position_party", position + 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            TrackUtils.trackEvent("home_recommenfed_live_click", "",
                                    "home_page", "home_recommenfed_page", params);
                        }
                    });
                }
            } else {
                ivPkState.setVisibility(View.GONE);
                bottomFrameView.setVisibility(View.GONE);
                hotValueTv.setVisibility(View.GONE);
                labelSwitcher.setVisibility(View.GONE);
                coverIv.setImageResource(R.drawable.community_default);
                hotValueTv.setText("");
                liveTypeTv.setText("");
                liveTypeTv.setVisibility(View.GONE);
                iv_right_tag.setVisibility(View.GONE);
                titleTv.setText("");
                nickNameTv.setText("");
                itemView.setOnClickListener(null);
            }

        }
    }

    @Override
    public void onViewRecycled(@NonNull CommonViewHolder holder) {
        super.onViewRecycled(holder);
        // On recycle, any Glide request on the iv_live_logo view is cleared. Holders without that
        // view are skipped, and clearing happens only when FrameImageLoader.canLoad allows it for
        // the context.
        ImageView coverIv = (ImageView) holder.itemView.findViewById(R.id.iv_live_logo);
        if (coverIv == null) return;
        if (FrameImageLoader.canLoad(coverIv.getContext())) {
            Glide.with(coverIv.getContext()).clear(coverIv);
        }
    }
}
