/*
 * Shows party rooms as a single-column section of a vlayout DelegateAdapter, with one row per
 * LiveRoomBean. updateRooms replaces the held list and redraws every row. onBindViewHolder finds
 * each row's views by id and fills them from the bean. It also colours the row by roomSex, shows
 * up to five avatars and attaches a RecommendRoomClickListener that carries the bean and the row
 * position. onViewRecycled clears the Glide request on the room logo while its context is still
 * alive.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

public class HotRoomAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    private final String pageName = "home_page";
    /**
     * The only view type getItemViewType returns, and the only one onCreateViewHolder inflates a
     * row for.
     */
    private static final int ITEM_TYPE_ROOM = 666664;
    /**
     * Owned by the adapter; updateRooms copies entries into it, so later changes to the caller's
     * list do not appear until the next updateRooms call.
     */
    private List<LiveRoomBean> rooms = new ArrayList<>();

    /**
     * A null argument leaves the current rows untouched, while an empty list clears them all;
     * either way a non-null list causes a full notifyDataSetChanged.
     */
    public void updateRooms(List<LiveRoomBean> datas) {
        if (datas != null) {
            rooms.clear();
            rooms.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper lays the rows out one per line within this section of the virtual
        // layout.
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = null;
        switch (viewType) {
            case ITEM_TYPE_ROOM:
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_yami_home_hot_chatromm, parent, false);
                return new CommonViewHolder(itemView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        View itemView = holder.itemView;
        DynamicImageView iv_party_logo = itemView.findViewById(R.id.iv_party_logo);
        ImageView lockLayout = itemView.findViewById(R.id.lock_ly);
        TextView iv_party_name = itemView.findViewById(R.id.iv_party_name);
        TextView tv_party_type = itemView.findViewById(R.id.tv_party_type);
        TextView tv_party_number = itemView.findViewById(R.id.tv_party_number);
        ImageView labelTv = itemView.findViewById(R.id.home_chat_rank_label_tv);
        ImageView crossPk = itemView.findViewById(R.id.ic_party_pk);
        SVGAImageView iv_svga_bg = itemView.findViewById(R.id.iv_svga_bg);
        // The SVGA background is started on every bind, before the position and bean checks, so it
        // still animates when the row returns early. setClearsAfterStop(false) keeps the last
        // frame on screen after the animation stops.
        iv_svga_bg.setClearsAfterStop(false);
        iv_svga_bg.startAnimation();

        // For example, position 5 with only 5 rooms returns before any room data is written into
        // the row.
        if (rooms.size() <= position) {
            return;
        }

        final LiveRoomBean bean = rooms.get(position);
        if (bean == null) {
            return;
        }

        if (iv_party_logo != null) {
            iv_party_logo
                    .loadImage(bean.imgUrl, R.drawable.iv_yujiazai_home,
                            R.drawable.iv_yujiazai_home, 200);
        }

        //上锁
        if (lockLayout != null) {
            // Only the exact string "1" shows the lock. TextUtils.equals also accepts a null
            // lockState, which hides the lock.
            lockLayout.setVisibility(
                    TextUtils.equals("1", bean.lockState) ? View.VISIBLE : View.GONE);
        }
        //跨房PK
        if (crossPk != null) {
            // A crossPkState of 1 shows the cross-room PK icon; any other value hides it.
            crossPk.setVisibility(bean.crossPkState == 1 ? View.VISIBLE : View.GONE);
        }

        // The badge is chosen by substring, checked in the order TOP1, TOP2, TOP3, so "TOP12"
        // matches TOP1 first. A non-empty label containing none of them also gets the TOP1 badge.
        // An empty or null label uses INVISIBLE, so the badge keeps its space.
        if (!TextUtils.isEmpty(bean.label)) {
            labelTv.setVisibility(View.VISIBLE);
            if (bean.label.contains("TOP1")) {
                labelTv.setImageResource(R.drawable.ic_chat_rank_top1);
            } else if (bean.label.contains("TOP2")) {
                labelTv.setImageResource(R.drawable.ic_chat_rank_top2);
            } else if (bean.label.contains("TOP3")) {
                labelTv.setImageResource(R.drawable.ic_chat_rank_top3);
            } else {
                labelTv.setImageResource(R.drawable.ic_chat_rank_top1);
            }
        } else {
            labelTv.setVisibility(View.INVISIBLE);
        }
        // An empty title clears the text from the row's previous binding.
        if (!TextUtils.isEmpty(bean.title)) {
            iv_party_name.setText(bean.title);
        } else {
            iv_party_name.setText("");
        }
        if (tv_party_type != null) {
            // The background is a gradient from labelLeftColor to labelRightColor. The text falls
            // back to "" so a recycled row does not keep the previous room's type.
            tv_party_type.setBackground(
                    GradientUtils
                            .createGradient(App.getInstance(), bean.labelLeftColor, bean.labelRightColor));
            String label = !TextUtils.isEmpty(bean.liveTypeName) ? bean.liveTypeName : "";
            tv_party_type.setText(label);
        }

        if (tv_party_number != null) {
            // For example, roomAppId 12345 shows as "ID 12345".
            tv_party_number.setText("ID " + bean.roomAppId);
        }

        ConstraintLayout hotAvater = itemView.findViewById(R.id.llUserList);
        ConstraintLayout main = itemView.findViewById(R.id.rl_main);
        ImageView ivUserAdd = itemView.findViewById(R.id.iv_userAdd);
        View ivHeadBg = itemView.findViewById(R.id.ivHeadBg);

        List<String> userList = bean.avatrList;
        // length stays 0 when avatrList is null, which hides all five avatar slots below.
        int length = 0;
        if (userList != null) {
            length = bean.avatrList.size();
        }

        // A roomSex of 1 picks the _man add-user icon and the first pair of colours; any other
        // value picks the _feman icon and the second pair. The corner radii are 4 dp for the row
        // and 30 dp for the head background, converted to pixels.
        if (bean.roomSex == 1) {
            ivUserAdd.setImageResource(R.mipmap.icon_home_chat_room_add_user_man);
            main.setBackground(
                    GradientUtils.createRoundRect("#F3F9FF", DensityUtil
                            .dp2px(main.getContext(), 4)));
            ivHeadBg.setBackground(
                    GradientUtils.createRoundRect("#80C1FF", DensityUtil
                            .dp2px(main.getContext(), 30)));
        } else {
            ivUserAdd.setImageResource(R.mipmap.icon_home_chat_room_add_user_feman);
            main.setBackground(
                    GradientUtils.createRoundRect("#FFF6F8", DensityUtil
                            .dp2px(main.getContext(), 4)));
            ivHeadBg.setBackground(
                    GradientUtils.createRoundRect("#FF89AB", DensityUtil
                            .dp2px(main.getContext(), 30)));
        }

        // Expects llUserList to have ImageView children at indexes 0 to 4. With 3 avatars,
        // children 0 to 2 show images and 3 to 4 are hidden. Avatars beyond the fifth are not
        // shown.
        for (int i = 0; i < 5; i++) {
            if (length > i) {
                String img = bean.avatrList.get(i);
                ImageView imageView = (ImageView) hotAvater.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(imageView, img, 0, 0, 48);
            } else {
                ImageView imageView = (ImageView) hotAvater.getChildAt(i);
                imageView.setVisibility(View.GONE);
            }
        }
        // A new listener is made on each bind so a tap reports the bean and position of the
        // current binding.
        itemView.setOnClickListener(new RecommendRoomClickListener(this, bean, position));
    }

    @Override
    public void onViewRecycled(@NonNull CommonViewHolder holder) {
        super.onViewRecycled(holder);
        DynamicImageView iv_party_logo = holder.itemView.findViewById(R.id.iv_party_logo);
        if (iv_party_logo == null) {
            return;
        }
        // The clear is skipped when FrameImageLoader reports the context is not alive, since
        // Glide.with refuses a destroyed Activity.
        if (FrameImageLoader.isContextAlive(iv_party_logo.getContext())) {
            Glide.with(iv_party_logo.getContext()).clear(iv_party_logo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ROOM;
    }

}
