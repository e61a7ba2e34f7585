/*
 * Moves a freshly produced card into the pool. It clears the layout and its card list, places the
 * view on floatView with its top-left at the first slot, animates it to
 * PRODUCE_CARD_POOL_LOCATION, and then MoveCardEndListener shows the cards.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.view.View
import android.widget.FrameLayout

/**
 * 卡牌生产好，移动到池中
 */
internal class MoveToPoolRunnable(
    val layout: CardLayout,
    val child: View,
    val cards: List<CardInfo>
) : java.lang.Runnable {

  override fun run() {
    layout.removeAllViews()
    child.translationX = 0f
    child.translationY = 0f
    val position = intArrayOf(layout.cardStartX(1), layout.cardTopValue)
    layout.cardInfoList.clear()
    layout.floatView?.addView(child, FrameLayout.LayoutParams(cardWidth(), cardHeight()).apply {
      topMargin = position[1]
      leftMargin = position[0]
    })

    val anim = CardAnimator.moveToPool(child, position, layout["PRODUCE_CARD_POOL_LOCATION"])
    anim.addListener(MoveCardEndListener(this))
    anim.start()
  }
}
