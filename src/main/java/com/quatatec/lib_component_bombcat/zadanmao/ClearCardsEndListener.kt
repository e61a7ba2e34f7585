/*
 * When its animation ends, it runs the base end handling and then passes its stored card list to
 * layout.clearCards.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator

/**
 * 清空卡牌回调
 */
internal class ClearCardsEndListener(
    private val layout: CardLayout,
    private val cards: List<CardInfo>
) : AnimatorEndListener() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        layout.clearCards(cards)
    }
}
