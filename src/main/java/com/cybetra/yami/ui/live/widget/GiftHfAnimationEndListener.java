/*
 * Runs when a GiftHfLayout's entry animation ends. It keeps the layout visible and starts the SVGA
 * view's animator from SvgaAnimators. If a banner bean is set, it also starts the number animation
 * with the bean's banner URL, gift count and banner count, along with the layout's showFlag and
 * the animated flag given at construction.
 */
package com.cybetra.yami.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.quatatec.lib_component_common.im.MessageGiftBannerBean;
import com.cybetra.yami.ui.live.utils.SvgaAnimators;

class GiftHfAnimationEndListener extends AnimatorListenerAdapter {

    final GiftHfLayout layout;
    final boolean animated;

    GiftHfAnimationEndListener(GiftHfLayout layout, boolean animated) {
        this.layout = layout;
        this.animated = animated;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 不能为隐藏
        try {
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        SVGAImageView svgview = layout.svgview;
        if (svgview != null) {
            SvgaAnimators.createAnimator(svgview).start();
        }
        MessageGiftBannerBean bannerBean = layout.bannerBean;
        if (bannerBean != null) {
            // The counts are turned into text by string concatenation; for example, a giftNum of 5
            // becomes "5".
            layout.setNumAnimation(bannerBean.bannerUrl, layout.bannerBean.giftNum + "", layout.bannerBean.bannerCount + "", layout.showFlag, animated);
        }
    }
}
