/*
 * Serves as an open base listener for card animations; its end hook only calls the adapter's
 * default, so subclasses override onAnimationEnd.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 卡牌动画结束回调的基类，子类只关心动画结束
 */
internal open class AnimatorEndListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
    }
}
