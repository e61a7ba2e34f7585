/*
 * Fills a fixed grid of twelve live-room tiles on the home tab. Real rooms fill the leading
 * positions and an empty placeholder layout fills the rest. getItemViewType compares each position
 * with the data size to pick type 200 or 201, and onCreateDefViewHolder inflates the matching
 * layout. onBindViewHolder fills only type-200 tiles with cover, PK marker, heat value, gradient
 * type label and nickname. It also sets a cover click that opens the room as an audience member
 * and sends a tracking event. Cover width and label corner radii are computed once in the
 * constructor.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLiveAdapter extends BaseQuickAdapter<LiveRoomBean, BaseViewHolder> {

    private int itemWidth;
    private float[] cornerRadii;

    public HomeLiveAdapter(Context context, List<LiveRoomBean> data) {
        super(data);
        // One third of the screen width, passed to the image loader as the cover's size.
        itemWidth = DensityUtils.getScreenWidth(App.getContext()) / 3;
        // Only the last two of the eight entries are non-zero, 3dp each; the array goes to
        // GradientUtils for the type label's background.
        cornerRadii = new float[]{0, 0, 0, 0, 0, 0, DensityUtil.dp2px(App.getContext(), 3), DensityUtil.dp2px(App.getContext(), 3)};

    }

    /**
     * Left empty because onBindViewHolder below is overridden without calling super, so binding
     * never passes through here.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveRoomBean liveRoomBean) {

    }

    /**
     * Always 12 whatever the data holds: with 5 rooms, positions 5 to 11 are placeholders, and any
     * rooms beyond the twelfth are never shown.
     */
    @Override
    public int getItemCount() {
        // 固定展示 12 个，数据不足的位置展示空态
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 rooms, position 4 gives 200 and position 5 gives 201.
        if (getData() != null && getData().size() > position) {
            return 200;
        } else {
            return 201;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 200) {
            return createBaseViewHolder(parent, R.layout.item_home_tab_live_list);
        } else {
            return createBaseViewHolder(parent, R.layout.item_home_tab_live_list_empty);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // Placeholder tiles get no binding at all.
        if (helper.getItemViewType() == 200) {
            final LiveRoomBean room = getItem(position);

            ImageView ivPkState = helper.getView(R.id.iv_pk_state);
            final ImageView coverView = helper.getView(R.id.cover_iv);
            View bottomFrameView = helper.getView(R.id.bottom_frame_view);
            TextView hotValueTv = helper.getView(R.id.hot_value_tv);
            TextView liveTypeTv = helper.getView(R.id.live_type_tv);
            TextView nickNameTv = helper.getView(R.id.nick_name_tv);
            // 如果数据都已经填满就不展示空态
            bottomFrameView.setVisibility(View.VISIBLE);
            hotValueTv.setVisibility(View.VISIBLE);
            liveTypeTv.setVisibility(View.VISIBLE);

            // pkState 0 hides the PK marker; any non-zero value shows it.
            if (room.pkState == 0) {
                ivPkState.setVisibility(View.GONE);
            } else {
                ivPkState.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(coverView, room.imgUrl, R.drawable.icon_default_head, R.drawable.icon_default_head,itemWidth);
            // A null or empty heat value is shown as "0".
            hotValueTv.setText(TextUtils.isEmpty(room.hotValue) ? "0" : room.hotValue);
            if (!TextUtils.isEmpty(room.liveTypeName)) {
                liveTypeTv.setText(room.liveTypeName);
                liveTypeTv.setBackground(GradientUtils.createGradient(cornerRadii, room.labelLeftColor, room.labelRightColor));
            } else {
                liveTypeTv.setVisibility(View.GONE);
            }
            nickNameTv.setText(TextUtils.isEmpty(room.nickName) ? "" : room.nickName);

            // The listener captures this room and position; it is replaced on each bind, so a
            // recycled tile opens the room it currently shows.
            coverView.setOnClickListener((view) -> {
                // A room without a roomId ignores the tap: there is no navigation and no tracking
                // event.
                if (!TextUtils.isEmpty(room.roomId)) {
                    AudienceActivity.start(mContext, null, room.roomId, "9");
                    //埋点 用户点击首页听听房间
                    JSONObject sensorObj = new JSONObject();
                    try {
                        // location_id is 1-based: the tile at position 0 is reported as 1.
                        sensorObj.put("location_id", position + 1);
                        sensorObj.put("room_id", room.roomId);
                        sensorObj.put("anchor_user_id", room.uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TrackUtils.trackEvent("live_room_click", "听听房间点击", "home_page", "home_live_page", sensorObj);
                }

            });
        }

    }
}
