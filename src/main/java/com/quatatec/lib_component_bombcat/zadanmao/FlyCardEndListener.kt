/*
 * Finishes a card flight started by FlyCardRunnable by removing the flown view. If an extra card
 * group was shown, it also removes that group, rebuilds the hand from task.cards and slides every
 * card from the shared start point to its slot.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class FlyCardEndListener(
    private val task: FlyCardRunnable,
    private val newGroup: Ref.ObjectRef<View?>,
    private val position: IntArray
) : AnimatorEndListener() {

  override fun onAnimationEnd(animation: Animator?) {
    super.onAnimationEnd(animation)
    task.layout.removeGroup(task.child)
    if (newGroup.element != null) {
      task.layout.removeGroup(newGroup.element as ViewGroup)
      task.layout.addCards(task.cards)
      // Slots are evenly spaced from startX along cardTopValue; for example, startX 100 and
      // spacing 60 put three cards at 100, 160 and 220.
      val startX = task.layout.cardStartX(task.layout.childCount)
      val width = task.layout.cardSpacing(task.layout.childCount)
      repeat(task.layout.childCount) {
        val x = startX + it * width
        val position = intArrayOf(x, task.layout.cardTopValue)
        // this.position is the shared start point from FlyCardRunnable, while the local position
        // is this card's target slot.
        CardAnimator.move(task.layout.getChildAt(it), this.position, position).start()
      }
    }
  }
}
