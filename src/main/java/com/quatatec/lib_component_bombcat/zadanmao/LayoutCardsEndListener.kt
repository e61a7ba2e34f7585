/*
 * At the end of a layout animation, it removes the animated group. It then either builds a fresh
 * hand that slides out from postion, or, when cards are still shown, passes cards and size to
 * layout.updateCards.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.view.ViewGroup

/**
 * 卡牌布局动画结束回调
 */
internal class LayoutCardsEndListener(
    private val layout: CardLayout,
    private val group: ViewGroup,
    private val cards: List<CardInfo>,
    private val postion: IntArray,
    private val size: Int
) : AnimatorEndListener() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        layout.removeGroup(group)
        // Only an empty layout gets addCards plus per-card move animations from postion to slots
        // spaced by cardSpacing from cardStartX.
        if (layout.childCount == 0) {
            layout.addCards(cards)
            val startX = layout.cardStartX(layout.childCount)
            val width = layout.cardSpacing(layout.childCount)
            repeat(layout.childCount) {
                val x = startX + it * width
                val position = intArrayOf(x, layout.cardTopValue)
                CardAnimator.move(layout.getChildAt(it), postion, position).start()
            }
        } else {
            layout.updateCards(cards, size)
        }
    }
}
