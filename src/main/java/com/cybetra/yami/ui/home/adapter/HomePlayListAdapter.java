/*
 * Fills four fixed slots with voice-skill entries and drives a playback animation on one selected
 * slot. Each entry shows a cover, online dot, heat, skill label, name, price per unit and voice
 * length. As with the live grid, a position below the data size gets view type 200 and the real
 * layout, and any other position gets 201 and an empty layout. Taps on the cover and the play area
 * go to the ItemActionListener. The caller reports the playing slot through setSelectedPosition,
 * which rebinds every slot, so the animation runs only on that slot. The online dot is read from
 * the map passed to the constructor, keyed by customerId.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.HashMap;
import java.util.List;

public class HomePlayListAdapter extends BaseQuickAdapter<DavListInfoBean, BaseViewHolder> {

    private int itemWidth;
    private float[] cornerRadii;
    private Context context;
    private ItemActionListener itemClickListener;
    /**
     * Held by reference from the caller. A non-zero value means online; a missing key or 0 means
     * offline; a null map hides every dot.
     */
    private HashMap<String, Integer> onlineMap;
    /**
     * -1 means no slot is playing.
     */
    private int selectedPosition = -1;

    public HomePlayListAdapter(Context context, List<DavListInfoBean> data, HashMap<String, Integer> onlineMap) {
        super(data);
        this.context = context;
        // Half the screen width, passed to the image loader as the cover's size.
        itemWidth = DensityUtils.getScreenWidth(App.getContext()) / 2;
        // Entries 2, 3, 6 and 7 are 3dp and the rest are 0; the array shapes the skill label's
        // gradient background.
        cornerRadii = new float[]{0, 0, DensityUtil.dp2px(App.getContext(), 3), DensityUtil.dp2px(App.getContext(), 3), 0, 0, DensityUtil.dp2px(App.getContext(), 3), DensityUtil.dp2px(App.getContext(), 3)};
        this.onlineMap = onlineMap;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DavListInfoBean davListInfoBean) {

    }

    /**
     * Always 4: missing entries become placeholders, and entries past the fourth are never shown.
     */
    @Override
    public int getItemCount() {
        // 固定展示 4 个，数据不足的位置展示空态
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (getData() != null && getData().size() > position) {
            return 200;
        } else {
            return 201;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 200) {
            return createBaseViewHolder(parent, R.layout.item_home_tab_play_list);
        }
        return createBaseViewHolder(parent, R.layout.item_home_tab_play_list_empty);
    }


    public void setItemClickListener(ItemActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A full refresh is needed because both the old and the new selected slot must change their
     * animation state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == 200) {

            // Only type-200 holders reach here, and that type guarantees position is below the
            // data size.
            final DavListInfoBean davListInfoBean = getData().get(position);

            ShadowDrawable.setShadowDrawable((ViewGroup) holder.getView(R.id.cl_root), Color.parseColor("#ffffff"),
                    DensityUtils.dip2px(App.getContext(), 4.0F), Color.parseColor("#66D9DADD"), DensityUtils.dip2px(App.getContext(), 4.0F), 2, 4);

            ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_live_logo), davListInfoBean.coverUrl, R.drawable.icon_default_head,
                    R.drawable.icon_default_head,itemWidth);
            View view = holder.getView(R.id.ivUserOnline);
            // A null map hides the dot on every entry.
            if (onlineMap == null) {
                view.setVisibility(View.GONE);
            } else {
                Integer isOnLine = onlineMap.get(davListInfoBean.customerId);
                if (isOnLine != null && isOnLine != 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            // A null or empty score is shown as "0".
            holder.setText(R.id.tv_hot_number, TextUtils.isEmpty(davListInfoBean.scoreTotal) ? "0" : davListInfoBean.scoreTotal + "");
            holder.setText(R.id.tv_party_type, "" + davListInfoBean.skillItemName);
            holder.setText(R.id.tv_name, "" + davListInfoBean.nickName);
            // The price is cut to an int (12.9 shows as "12") in bold at size 12, followed by "
            // 音符/" and the unit name at size 9.
            holder.setText(R.id.tv_price, new SpanUtils()
                    .append((CharSequence) String.valueOf(((int) davListInfoBean.price)))
                    .setFontSize(12, true)
                    .setBold()
                    .append((CharSequence) (" 音符/" + davListInfoBean.unitName))
                    .setFontSize(9, true)
                    .create());
            ((TextView) holder.getView(R.id.tv_party_type)).setBackground(GradientUtils.createGradient(cornerRadii, davListInfoBean.labelLeftColor, davListInfoBean.labelRightColor));

            ImageView ivSeconds = holder.getView(R.id.iv_seconds);
            // Each bind sets a drawable freshly obtained from resources, so whether it runs is
            // decided again by the selection check below.
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_voice_play);
            ivSeconds.setImageDrawable(animationDrawable);

            // The selected slot only starts its animation. The duration text and both click
            // listeners are set only in the other branch.
            if (selectedPosition != -1 && selectedPosition == position) {
                if (!animationDrawable.isRunning()) animationDrawable.start();
            } else {
                if (animationDrawable != null && animationDrawable.isRunning()) animationDrawable.stop();
                TextView tv_seconds = holder.getView(R.id.tv_seconds);
                // The voice time is cut to an int and followed by two quote marks: 15.7 shows as
                // 15''.
                tv_seconds.setText((int) davListInfoBean.voiceTime + "''");
                holder.getView(R.id.iv_live_logo).setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onAvatarClick(position, davListInfoBean);
                    }
                });
                holder.getView(R.id.line_playview).setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        // The duration TextView is passed along so the listener can change that
                        // slot's text itself.
                        itemClickListener.onVoiceClick(position, davListInfoBean, tv_seconds);
                    }
                });
            }
        }
    }

    public interface ItemActionListener {

        //点击播放语音
        void onVoiceClick(int position, DavListInfoBean itemData, TextView tvSequns);

        //点击头像
        void onAvatarClick(int position, DavListInfoBean itemData);

    }

}
