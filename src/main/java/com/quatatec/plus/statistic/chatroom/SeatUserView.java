package com.quatatec.plus.statistic.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.model.GiftHighestUserBean;
import com.cybetra.yami.ui.chatroom.widget.HeadWaveView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.lib_component_common.widget.SvgaEmojiView;
import com.quatatec.plus.statistic.image.ImageLoader;

/**
 * A mic seat of a party room: the occupant's avatar, frame and name (or the free / locked seat
 * sign), the speaking wave, the mic-off mark, the love value in love mode, the cap of the top
 * giver and the wings of the top receiver.
 */
public class SeatUserView extends FrameLayout {
    public DynamicImageView mHeadView;
    public HeadWaveView mHeadWaveView;
    public SvgaEmojiView view_svga_emoji;
    public ImageView ivUserHeadFrameUrl;
    public TextView tvRole;
    public ImageView mMicOpen;
    public TextView tvNickLabel;
    public TextView mNickName;
    public LinearLayout mLlTimer;
    public TextView mTvTimer;
    public ImageView mHeadCap;
    public ImageView mHeadWings;
    /** [seat number, head centre x, head centre y] on screen, posted when the seat is laid out. */
    public final int[] micLocation = new int[3];
    public int micPosition;
    public final int headSize;
    protected Bundle arguments = new Bundle();
    protected CRMicListBean bean;
    private boolean boosSeat;
    private GiftHighestUserBean highestUser;

    public SeatUserView(Context context) {
        this(context, null);
    }

    public SeatUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_cr_mic_user, this, true);
        mHeadWaveView = findViewById(R.id.hwv_mic_voice);
        mHeadView = findViewById(R.id.iv_mic_headImage);
        view_svga_emoji = findViewById(R.id.view_svga_emoji);
        ivUserHeadFrameUrl = findViewById(R.id.iv_user_headFrameUrl);
        tvRole = findViewById(R.id.tv_role);
        mMicOpen = findViewById(R.id.iv_mic_statue);
        tvNickLabel = findViewById(R.id.tvNickLabel);
        mNickName = findViewById(R.id.iv_mic_nickname);
        mLlTimer = findViewById(R.id.ll_timer);
        mTvTimer = findViewById(R.id.tv_timer);
        mHeadCap = findViewById(R.id.iv_user_cap);
        mHeadWings = findViewById(R.id.iv_user_wings);
        headSize = DensityUtils.dp2px(context, 48);
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The boss seat (8): its free-seat name says so. */
    public void setBoosSeat() {
        boosSeat = true;
    }

    public void setGiftHighestUser(GiftHighestUserBean highestUser) {
        this.highestUser = highestUser;
    }

    public void setHeightConsumeUser(GiftHighestUserBean highestUser) {
        this.highestUser = highestUser;
        if (bean != null) {
            showHighest(bean);
        }
    }

    public SvgaEmojiView getTargetUserView() {
        return view_svga_emoji;
    }

    /**
     * Shows the seat: micState 1 the occupant (the love value as the label when loveSwitch is on),
     * 2 a locked seat, otherwise a free one.
     */
    public void bindMic(CRMicListBean bean, int linkMicMode, boolean loveSwitch) {
        this.bean = bean;
        micPosition = bean.number - 1;
        if (bean.micState == 1) {
            mHeadView.setAlpha(1f);
            mHeadView.load(bean.headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);
            mNickName.setText(bean.nickName);
            if (TextUtils.isEmpty(bean.headFrameUrl)) {
                ivUserHeadFrameUrl.setVisibility(View.GONE);
            } else {
                ivUserHeadFrameUrl.setVisibility(View.VISIBLE);
                ImageLoader.load(ivUserHeadFrameUrl, bean.headFrameUrl);
            }
            tvNickLabel.setVisibility(loveSwitch ? View.VISIBLE : View.GONE);
            tvNickLabel.setText(String.valueOf(bean.loveValue));
            setBanMicState(bean.banMicState);
        } else {
            mHeadView.setImageResource(bean.micState == 2 ? R.drawable.rooms_seat_mic_off : R.mipmap.icon_cr_up_mic);
            mHeadView.setAlpha(0.6f);
            mNickName.setText(bean.number == 1 ? "主持位" : boosSeat ? "老板位" : bean.number - 1 + "号麦");
            ivUserHeadFrameUrl.setVisibility(View.GONE);
            tvNickLabel.setVisibility(View.GONE);
            mMicOpen.setVisibility(View.INVISIBLE);
            stopVoiceWave();
        }
        showHighest(bean);
        updateVolume(bean);
    }

    private void showHighest(CRMicListBean bean) {
        boolean occupied = !TextUtils.isEmpty(bean.customerId);
        mHeadCap.setVisibility(occupied && (bean.hasCap || highestUser != null && TextUtils.equals(highestUser.consumerId, bean.customerId)) ? View.VISIBLE : View.GONE);
        mHeadWings.setVisibility(occupied && highestUser != null && TextUtils.equals(highestUser.incomerId, bean.customerId) ? View.VISIBLE : View.GONE);
    }

    /** The occupant speaks (volume above 0 with the mic on): the wave runs. */
    public void updateVolume(CRMicListBean bean) {
        if (bean.micState == 1 && bean.volume > 0 && bean.banMicState == 0) {
            mHeadWaveView.start();
        } else {
            stopVoiceWave();
        }
    }

    public void setBanMicState(int banMicState) {
        mMicOpen.setVisibility(banMicState == 1 ? View.VISIBLE : View.INVISIBLE);
        if (banMicState == 1) {
            stopVoiceWave();
        }
    }

    public void stopVoiceWave() {
        mHeadWaveView.stop();
    }

    /** The love ball of the love mode (ballType 1 red, 2 blue); hidden when love values are off. */
    public void showLoveBall(int ballType, boolean loveSwitch) {
        tvRole.setVisibility(loveSwitch ? View.VISIBLE : View.GONE);
        tvRole.setText(ballType == 1 ? "♥" : "♡");
    }
}
