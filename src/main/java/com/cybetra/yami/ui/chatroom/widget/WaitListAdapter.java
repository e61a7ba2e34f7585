/*
 * Adapter that binds each waiting user of the mic-wait dialog into a list row: nickname, 1-based
 * queue position, admin badge, avatar and frame, age, level and sex label. It reads the dialog's
 * shared micWaitBean to decide whether the row shows a take-to-mic button and how that button is
 * styled. The param field picks the button text. Each button gets a new UpMicClickListener built
 * from this adapter and the row's bean.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.chatroom.model.WaitListBean;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.util.List;

class WaitListAdapter extends BaseQuickAdapter<WaitListBean, BaseViewHolder> {
    final Handler handler;
    /**
     * Value 3 makes the button show the row's mic-type text through MicWaitDialog.showMicTypeText;
     * any other value gives a fixed label.
     */
    final int param;
    final MicWaitDialog dialog;

    /**
     * data is a raw List, and its entries must be WaitListBean for convert to bind them.
     */
    WaitListAdapter(MicWaitDialog dialog, int layoutResId, List data, int param, Handler handler) {
        super(layoutResId, data);
        this.dialog = dialog;
        this.param = param;
        this.handler = handler;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, WaitListBean
            waitListBean) {
        final DynamicImageView imgAvatar = baseViewHolder.getView(R.id.img_avatar);
        final ImageView imgHeadCircle = baseViewHolder.getView(R.id.iv_user_headFrameUrl);
        baseViewHolder.setText(R.id.txt_nickName, waitListBean.nickName + "");
        // Shows the adapter index plus one, so the first row reads 1; the int sum is computed
        // first, and adding the empty string then turns it into text.
        baseViewHolder.setText(R.id.tv_num, baseViewHolder.getAdapterPosition() + 1 + "");
        // A badge appears only for manageLevel values other than 0 and 5: level 9 gets the
        // big-admin icon, and every other such level, including 1, gets the admin icon. In this
        // adapter library, setGone(id, true) makes the view visible, and false sets it to GONE.
        if (waitListBean.manageLevel != 0 && waitListBean.manageLevel != 5) {
            baseViewHolder.setGone(R.id.iv_iden, true);
            if (waitListBean.manageLevel == 1) {
                baseViewHolder.setImageResource(R.id.iv_iden,
                        R.mipmap.icon_admin);
            } else if (waitListBean.manageLevel == 9) {
                baseViewHolder.setImageResource(R.id.iv_iden,
                        R.mipmap.icon_big_admin);
            } else {
                baseViewHolder.setImageResource(R.id.iv_iden,
                        R.mipmap.icon_admin);
            }
        } else {
            baseViewHolder.setGone(R.id.iv_iden, false);
        }
        imgAvatar.loadImage(waitListBean.headPortraitUrl, R.drawable.iv_default_user, R.drawable.iv_default_user);
        // A null or empty frame URL hides the frame overlay; otherwise the overlay is shown and
        // loaded over the avatar.
        if (android.text.TextUtils.isEmpty(waitListBean.headFrameUrl)) {
            imgHeadCircle.setVisibility(View.GONE);
        } else {
            imgHeadCircle.setVisibility(View.VISIBLE);
            ImageLoader.load(imgHeadCircle, waitListBean.headFrameUrl, R.drawable.iv_default_user, R.drawable.iv_default_user);
        }
        baseViewHolder.setText(R.id.tv_age, waitListBean.age + "");
        baseViewHolder.setText(com.hhd.qmgame.R.id.txt_level, waitListBean.customerLevel +
                "");
        // The level number and a background drawable chosen from that same level are set together.
        baseViewHolder.getView(R.id.ll_level).setBackgroundDrawable(LevelDrawableUtils
                .getLevelDrawable(waitListBean.customerLevel));
        // Only sex 1 counts as male; every other value, 0 included, gets the female background and
        // icon.
        boolean isMan = waitListBean.sex == 1 ? true : false;
        baseViewHolder.getView(R.id.ll_sex).setBackgroundResource(isMan ? R.drawable.man_label_bg
                :
                R.drawable.weman_label_bg);
        baseViewHolder.setImageResource(R.id.img_sex, isMan ? R.drawable.man_icon
                :
                R.drawable.iv_woman_icon);
        final TextView textView = baseViewHolder.getView(R.id.tv_up_mic);
        // When micWaitBean is null, the button keeps whatever visibility and style the recycled
        // row had before, but it still receives a listener below.
        if (this.dialog.micWaitBean != null) {
            // Only viewers whose loginManageLevel is 1 or 5 see the button.
            if (this.dialog.micWaitBean.loginManageLevel == 1 || this.dialog
                    .micWaitBean.loginManageLevel == 5) {
                textView.setVisibility(View.VISIBLE);
                if (this.param == 3) {
                    MicWaitDialog.showMicTypeText(this.dialog, textView, waitListBean.micType);
                } else {
                    textView.setText("抱上麦序");
                }
                // The button is active (dark text, red outline) when linkMicMode is 1 and the
                // row's sex has its free flag set: sex 0 with micFreeWoMan 1, or sex 1 with
                // micFreeMan 1. It is also active whenever micFree is 1; otherwise it is grey.
                // Example: linkMicMode 1, sex 1, micFreeMan 0 and micFree 1 fails the first test
                // but turns red through the second.
                if (this.dialog.micWaitBean.linkMicMode == 1 && (waitListBean.sex == 0 &&
                        this.dialog.micWaitBean.micFreeWoMan == 1 || waitListBean.sex == 1 &&
                        this.dialog.micWaitBean.micFreeMan == 1)) {
                    textView.setTextColor(this.dialog.getHostContext().getResources().getColor(R.color.color_262626));
                    textView.setBackground(this.dialog.getHostContext().getResources().getDrawable(R.drawable.shape_btn_line_red_16));
                } else if (this.dialog.micWaitBean != null && this.dialog.micWaitBean.micFree == 1) {
                    textView.setTextColor(this.dialog.getHostContext().getResources().getColor(R.color.color_262626));
                    textView.setBackground(this.dialog.getHostContext().getResources().getDrawable(R.drawable.shape_btn_line_red_16));
                } else {
                    textView.setTextColor(this.dialog.getHostContext().getResources().getColor(R.color.udesk_color_text_gray));
                    textView.setBackground(this.dialog.getHostContext().getResources().getDrawable(R.drawable.shape_btn_line_grey_16));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so a recycled row acts on the bean it currently
        // shows.
        textView.setOnClickListener(new UpMicClickListener(this, waitListBean));
    }
}
