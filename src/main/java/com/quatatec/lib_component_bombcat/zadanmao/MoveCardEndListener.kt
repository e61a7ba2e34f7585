/*
 * After the pool animation ends, it removes the moved view from task.layout and shows task.cards
 * through layout.showCards.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator

internal class MoveCardEndListener(private val task: MoveToPoolRunnable) : AnimatorEndListener() {
  override fun onAnimationEnd(animation: Animator?) {
    super.onAnimationEnd(animation)
    task.layout.removeGroup(task.child)
    task.layout.showCards(task.cards)
  }
}
