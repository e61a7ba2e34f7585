/*
 * Builds 300 ms card animations and returns them unstarted, so the caller starts them. move
 * animates translation between two absolute positions, for cards that are already placed by
 * translation. flyTo and moveToPool both use shrinkTo, which starts from zero translation, moves
 * by the offset between the two points and halves the scale.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 卡牌动画。CardLayout 的牌用平移表示位置，move 把牌从一个位置移到另一个位置；
 * 浮层上的牌以 from 为起点放好，flyTo / moveToPool 把它移到目标位置并缩小
 */
object CardAnimator {
    private const val DURATION = 300L

    fun move(view: View, from: IntArray, to: IntArray): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from[0].toFloat(), to[0].toFloat()),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from[1].toFloat(), to[1].toFloat())
            )
            duration = DURATION
        }
    }

    fun flyTo(view: View, from: IntArray, to: IntArray): Animator = shrinkTo(view, from, to)

    fun moveToPool(view: View, from: IntArray, to: IntArray): Animator = shrinkTo(view, from, to)

    /**
     * Example: from (100, 400) to (300, 100) shifts the view by (200, -300) from where it already
     * sits and ends at half size, so the view must already be placed at from to land at to.
     */
    private fun shrinkTo(view: View, from: IntArray, to: IntArray): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, (to[0] - from[0]).toFloat()),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, (to[1] - from[1]).toFloat()),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.5f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.5f)
            )
            duration = DURATION
        }
    }
}
