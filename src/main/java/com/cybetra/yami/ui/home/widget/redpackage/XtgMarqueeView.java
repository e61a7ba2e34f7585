/*
 * Shows one sliding banner for a notice bean. show fills in the background, styled text and avatar
 * from the bean, sizes the view, then runs a ten-second horizontal slide; hide stops the slide and
 * drops the animator. setValue picks one of four backgrounds and messages by the bean's type and
 * widens the view to fit the text. startAnimation reads that width to decide how far the banner
 * moves out. Only type 0 banners respond to clicks, through MarqueeClickListener.
 */
package com.cybetra.yami.ui.home.widget.redpackage;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.home.widget.GiftPmdBroadCastView;
import com.cybetra.yami.ui.live.im.messagebean.MessageXtgPmdNoticeBean;

public class XtgMarqueeView extends RelativeLayout {

    private CircleImageView headImageView;
    private TextView contentView;
    private ImageView bgImageView;
    private View rootView;
    private Context context;
    /**
     * Package-private so MarqueeClickListener can call it on a click; it is null until
     * setMarqueeAnimListener is called.
     */
    GiftPmdBroadCastView.MarqueeAnimListener animListener;

    /**
     * Translation where the banner rests during the middle of the slide; it stays 0 in this class.
     */
    private int startX;

    /**
     * Set by setValue to the banner's full width. It is 0 before the first show, which
     * startAnimationWhenReady treats as not measured yet.
     */
    int viewWidth;

    public XtgMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.view_xtg_marquee_layout, this);
        contentView = rootView.findViewById(com.hhd.qmgame.R.id.tv_content);
        bgImageView = rootView.findViewById(R.id.iv_bg);
        headImageView = rootView.findViewById(R.id.iv_head);
        startX = 0;
    }

    public void setMarqueeAnimListener(GiftPmdBroadCastView.MarqueeAnimListener animListener) {
        this.animListener = animListener;
    }

    public void show(MessageXtgPmdNoticeBean messageXtgPmdNoticeBean) {
        setVisibility(VISIBLE);
        setValue(messageXtgPmdNoticeBean);
        // This must follow setValue, because startAnimation uses the viewWidth that setValue
        // computes.
        startAnimationWhenReady();
    }

    public void hide() {
        setVisibility(GONE);
        // The null check makes hide before any show, or a second hide in a row, a no-op.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    /**
     * The current slide animation; it is null before the first start and after hide.
     */
    ObjectAnimator animator;

    private void setValue(MessageXtgPmdNoticeBean bean) {
        SpannableStringBuilder spannable = null;
        // Cleared first because the same view is reused for each notice; without this, a type 0
        // banner's click listener would stay active on later banners of other types.
        rootView.setOnClickListener(null);
        rootView.setClickable(false);
        // A type outside 0 to 3 matches no case: spannable stays null, so the previous background
        // and text remain on screen.
        switch (bean.getType()) {
            case 0:
                bgImageView.setImageResource(R.drawable.ic_xtg_pmd_bg1);
                spannable = new SpanUtils()
                        .append("恭喜")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getSendName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("在本期星冠名争夺赛中助力")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("获得" + bean.getGiftName() + "礼物的冠名权。")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .create();
                // Type 0 is the only type that gets a click listener.
                rootView.setOnClickListener(new MarqueeClickListener(this, bean));
                break;
            case 1:
                // Types 1 to 3 share one message layout; type 1 highlights names in #8861FF
                // instead of #FFD514, and each type differs only in the count and closing phrase.
                bgImageView.setImageResource(R.drawable.ic_xtg_pmd_bg2);
                spannable = new SpanUtils()
                        .append("在星冠名争夺战中，")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getSendName())
                        .setForegroundColor(Color.parseColor("#8861FF"))
                        .setBold()
                        .append("累计送给")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#8861FF"))
                        .setBold()
                        .append("199个(" + bean.getGiftName() + ")，")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#8861FF"))
                        .setBold()
                        .append("星星点点。")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .create();
                break;
            case 2:
                bgImageView.setImageResource(R.drawable.ic_xtg_pmd_bg3);
                spannable = new SpanUtils()
                        .append("在星冠名争夺战中，")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getSendName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("累计送给")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("1314个(" + bean.getGiftName() + ")，")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("繁星高悬。")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .create();
                break;
            case 3:
                bgImageView.setImageResource(R.drawable.ic_xtg_pmd_bg4);
                spannable = new SpanUtils()
                        .append("在星冠名争夺战中，")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getSendName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("累计送给")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("3344个(" + bean.getGiftName() + ")，")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(bean.getReceiveUserNickName())
                        .setForegroundColor(Color.parseColor("#FFD514"))
                        .setBold()
                        .append("星光闪耀。")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .create();
                break;
        }
        // The avatar is loaded for every type, including unmatched ones.
        ImageLoader.loadImage(headImageView, bean.getSendUserHead());
        if (spannable != null) {
            contentView.setText(spannable);
        }
        // The cast requires the parent to be a FrameLayout and the view to already have layout
        // params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // This runs after setText so that getViewWidth measures the new text rather than the
        // previous one.
        viewWidth = getViewWidth();
        layoutParams.width = viewWidth;
        setLayoutParams(layoutParams);
    }

    /**
     * setValue makes viewWidth at least the screen width, so the listener path is taken only while
     * viewWidth is still 0, for example when this is called before any show.
     */
    public void startAnimationWhenReady() {
        if (viewWidth == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new XtgMarqueeLayoutListener(this));
        } else {
            startAnimation();
        }
    }

    public void startAnimation() {
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        // Four keyframes over 10000 ms give three equal linear segments of about 3333 ms each: the
        // banner slides in from the right screen edge to startX, holds there, then moves left by
        // its own width until it fully leaves. Example: on a 1080 px screen with viewWidth 1500,
        // it goes from 1080 to 0 in the first third, rests at 0, then goes from 0 to -1500 in the
        // last third.
        animator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("translationX",
                        screenWidth, startX, startX, -viewWidth)
        ).setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new XtgMarqueeAnimatorListener(this));
    }


    public int getViewWidth() {
        int contentWidth = measureViewWidth(contentView);
        // The width is the text width plus 65dp, but never less than the screen width. On a 1080
        // px screen, 600 px of text gives 1080, while 1200 px of text gives 1200 plus 65dp in
        // pixels.
        int width = contentWidth + DensityUtils.dp2px(65);
        if (width < DensityUtils.getScreenWidth(context)) {
            width = DensityUtils.getScreenWidth(context);
        }
        return width;
    }

    public int measureViewWidth(View view) {
        // UNSPECIFIED in both directions lets the TextView report the width its whole text needs,
        // not a width capped by the parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}
