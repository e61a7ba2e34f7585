/*
 * Flies a card into the hand. It empties the layout and its card list, re-hosts the card view on
 * floatView at the first slot, and overlays a view of the last card when cards is not empty. It
 * then animates the card toward the location keyed by size and lets FlyCardEndListener rebuild the
 * hand.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quatatec.lib_component_bombcat.manager.BombCatManager
import kotlin.jvm.internal.Ref

/**
 * 卡牌飞入手牌
 */
internal class FlyCardRunnable(
    val layout: CardLayout,
    val child: View,
    val cards: List<CardInfo>,
    val size: Int
) : java.lang.Runnable {

  override fun run() {
    layout.removeAllViews()
    layout.cardInfoList.clear()
    child.translationX = 0f
    child.translationY = 0f

    // The position is the card's centre; the margins below subtract half the size again, so the
    // view's top-left sits at cardStartX(1), cardTopValue.
    val position = intArrayOf(layout.cardStartX(1) + cardWidth() / 2, layout.cardTopValue + cardHeight() / 2)
    layout.floatView?.addView(child, FrameLayout.LayoutParams(cardWidth(), cardHeight()).apply {
      topMargin = position[1] - cardHeight() / 2
      leftMargin = position[0] - cardWidth() / 2
    })

    val newGroup = Ref.ObjectRef<View?>()
    newGroup.element = null
    if (cards.isNotEmpty()) {
      // Only the last card's type is drawn; newGroup stays null for an empty list, which makes
      // FlyCardEndListener skip rebuilding the hand.
      newGroup.element = layout.createCardView(cards[cards.size - 1].type, BombCatManager.getInstance())
      layout.floatView?.addView(newGroup.element as ViewGroup, FrameLayout.LayoutParams(cardWidth(), cardHeight()).apply {
        topMargin = position[1] - cardHeight() / 2
        leftMargin = position[0] - cardWidth() / 2
      })
    }

    val anim = CardAnimator.flyTo(child, position, layout[CardLocations.keyOf(size)])
    anim.addListener(FlyCardEndListener(this, newGroup, position))

    anim.start()
  }
}
