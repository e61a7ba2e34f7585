/*
 * When the replacement animation ends, it removes the replaced card's info and view group from the
 * layout, then re-adds layout.cachedCards.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.view.ViewGroup

/**
 * 替换卡牌动画结束回调
 */
internal class ReplaceCardEndListener(
    private val layout: CardLayout,
    private val info: CardInfo,
    private val group: ViewGroup
) : AnimatorEndListener() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        layout.removeCard(info, group)
        layout.addCards(layout.cachedCards)
    }
}
