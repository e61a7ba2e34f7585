/*
 * Binds voice actor entries into a grid where even and odd positions get mirrored side margins.
 * For each item, convert shows online and recommended badges and fills the cover, score, skill,
 * name and price. It paints the skill label with a gradient built from the item's two colors and
 * sets up the voice-length view and its animation. It reads the fragment's onlineStatusMap,
 * playingPosition and context. It also attaches VoiceActorClickListener and
 * VoicePlayClickListener, which call back into the fragment through this adapter.
 */
package com.cybetra.yami.ui.user.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ShapeUtils;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

class VoicerListAdapter extends BaseQuickAdapter<DavListInfoBean, BaseViewHolder> {
    /**
     * The click listeners reach the fragment through this field.
     */
    final VoicerListFragment fragment;


    VoicerListAdapter(final VoicerListFragment voicerListFragment, int layoutResId) {
        super(layoutResId);
        fragment = voicerListFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DavListInfoBean davListInfoBean) {
        // Binding is skipped while the fragment is not added, since its context and state are read
        // below.
        if (fragment.isAdded()) {
            // indexOf returns the first equal item, so two equal beans would both get the first
            // one's position.
            int position = getData().indexOf(davListInfoBean);
            // Even positions get 12dp left and 4dp right, odd ones the reverse; e.g. items 0 and 1
            // leave 12dp at the outer edges and 8dp between them.
            if (position % 2 == 0) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(mContext, 12),
                        0, DensityUtil.dp2px(mContext, 4), 0);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(mContext, 4),
                        0, DensityUtil.dp2px(mContext, 12), 0);
                holder.itemView.setLayoutParams(layoutParams);
            }
            ImageView iv_logo = holder.getView(R.id.iv_live_logo);
            View mUserOnline = holder.getView(R.id.ivUserOnline);
            // The online dot shows only when the map exists and holds a non-zero status for this
            // customer; a missing entry counts as offline.
            if (fragment.onlineStatusMap == null) {
                mUserOnline.setVisibility(View.GONE);
            } else {
                Integer onlineStatus = fragment.onlineStatusMap.get(davListInfoBean.customerId);
                if (onlineStatus != null && onlineStatus != 0) {
                    mUserOnline.setVisibility(View.VISIBLE);
                } else {
                    mUserOnline.setVisibility(View.GONE);
                }
            }
            ImageView mIvRecommend = holder.getView(R.id.iv_recommend);
            mIvRecommend.setVisibility(davListInfoBean.recommendedStatus == 1 ? View.VISIBLE : View.GONE);
            // The cover is requested at half the screen width.
            ImageLoader.load(iv_logo, davListInfoBean.coverUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home,
                    DensityUtil.getScreenWidth(mContext) / 2);
            holder.setText(R.id.tv_hot_number, TextUtils.isEmpty(davListInfoBean.scoreTotal) ? "0" : davListInfoBean.scoreTotal + "");
            holder.setText(R.id.tv_party_type, davListInfoBean.skillItemName + "");
            holder.setText(R.id.tv_name, davListInfoBean.nickName + "");
            // The cast truncates the price toward zero, e.g. 9.9 shows as 9.
            holder.setText(R.id.tv_price, (int) (davListInfoBean.price) + "");
            holder.setText(R.id.tv_price_unit, "\u97f3\u7b26/" + davListInfoBean.unitName);

            TextView tv_party_type = holder.getView(R.id.tv_party_type);
            // Both ends default to black; an unparseable color leaves only that end black while
            // the other can still parse.
            int left = Color.parseColor("#000000");
            int right = Color.parseColor("#000000");
            try {
                left = Color.parseColor(davListInfoBean.labelLeftColor);
            } catch (Exception e) {
                // 颜色解析失败时使用默认黑色
            }
            try {
                right = Color.parseColor(davListInfoBean.labelRightColor);
            } catch (Exception e) {
                // 颜色解析失败时使用默认黑色
            }
            tv_party_type.setBackground(ShapeUtils.createGradientCornerDrawable(0, 0, 3, 3,
                    0, R.color.transparent, new int[]{left, right}, GradientDrawable.Orientation.LEFT_RIGHT));

            // 录音的秒数
            TextView tvSeconds = holder.getView(R.id.tv_seconds);

            ImageView ivSeconds = holder.getView(R.id.iv_seconds);
            // A new drawable is fetched on every bind and set as the icon background before its
            // running state is decided.
            final AnimationDrawable animation = (AnimationDrawable) fragment.context.getResources()
                    .getDrawable(R.drawable.anim_voice_play);
            ivSeconds.setBackground(animation);
            // The playing row keeps its animation running. Every other row stops it, shows the
            // clip length with a '' suffix, and gets fresh cover and play listeners.
            if (fragment.playingPosition != -1 && fragment.playingPosition == position) {
                if (!animation.isRunning()) {
                    animation.start();
                }
            } else {
                if (animation != null && animation.isRunning()) {
                    animation.stop();
                }
                tvSeconds.setText((int) davListInfoBean.voiceTime + "''");
                holder.getView(R.id.iv_live_logo).setOnClickListener(new VoiceActorClickListener(this, position, davListInfoBean));
                // The play listener gets this row's time view and animation so a tap can start
                // both.
                holder.getView(R.id.line_playview).setOnClickListener(new VoicePlayClickListener(this, position, davListInfoBean, tvSeconds, animation));  // 播放语音
            }
        }
    }
}
