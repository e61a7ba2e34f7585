/*
 * When its animation ends, it only passes its view group to layout.removeGroup, without calling
 * the base onAnimationEnd first.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.view.ViewGroup

/**
 * 移除视图动画结束回调
 */
internal class RemoveGroupEndListener(
    private val layout: CardLayout,
    private val group: ViewGroup
) : AnimatorEndListener() {

    override fun onAnimationEnd(animation: Animator?) {
        layout.removeGroup(group)
    }
}
