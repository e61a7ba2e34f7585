/*
 * Lays out the hand of cards as child views of a frame; every child shares one origin and is
 * placed only by translation. cardInfoList mirrors the children by index, so every add, remove and
 * lookup keeps the two lists aligned, and placeCards recomputes all positions after each change.
 * Animated changes fade or move views and hand the follow-up work to listener and runnable classes
 * that receive this layout. Those classes finish the change when the animation ends. Seat and pool
 * positions are stored by name with setLocation and read back with get.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quatatec.lib_component_bombcat.manager.BombCatManager

/**
 * Card size comes from the system display metrics: 48 by 68 dp, which is 144 by 204 px at density
 * 3.0.
 */
internal fun cardWidth(): Int = (48 * Resources.getSystem().displayMetrics.density).toInt()

internal fun cardHeight(): Int = (68 * Resources.getSystem().displayMetrics.density).toInt()

/**
 * 手牌区：每张牌是一个子视图，用平移放在自己的位置上（从 cardStartX 起，间隔 cardSpacing）。
 * 飞入、出牌、替换等动画中的牌画在 floatView（盖在上面的浮层）上，动画结束后由各个回调
 * 把牌放回或移走。位置（座位、出牌池）由宿主用 setLocation 记下，按名字取出。
 */
class CardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var floatView: ViewGroup? = null
    // Entry i describes child view i, so any removal here must also remove the view at the same
    // index.
    val cardInfoList: MutableList<CardInfo> = ArrayList()
    /** 替换动画结束后补进手牌的牌 */
    var cachedCards: List<CardInfo> = ArrayList()
    // Every card gets this Y translation in placeCards; updateCards drops new cards from one card
    // height above it.
    var cardTopValue: Int = 0
    private val locations = HashMap<String, IntArray>()

    // An unknown name yields (0, 0) rather than null.
    operator fun get(key: String): IntArray = locations[key] ?: intArrayOf(0, 0)

    fun setLocation(key: String, x: Int, y: Int) {
        locations[key] = intArrayOf(x, y)
    }

    /** 浮层布局完成后调用 callback（只调一次） */
    fun doOnReady(callback: () -> Unit) {
        // Without a floatView no listener is added and the callback never runs.
        floatView?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutReadyListener(this, callback))
    }

    // The step is at most a card width plus one eighth, and it shrinks to fit the free width.
    // Example: width 1080 and card 144 leave 936 free; 5 cards get min(162, 234) = 162, and 10
    // cards get min(162, 104) = 104, so the cards overlap.
    fun cardSpacing(count: Int): Int {
        val free = width - cardWidth()
        // Fewer than two cards, or a layout narrower than one card (width is still 0 before
        // layout), fall back to a full card width.
        if (count < 2 || free <= 0) {
            return cardWidth()
        }
        return minOf(cardWidth() + cardWidth() / 8, free / (count - 1))
    }

    fun cardStartX(count: Int): Int {
        // The hand spans spacing × (count − 1) + card width and is centred. With 5 cards above,
        // 162 × 4 + 144 = 792 and the start is (1080 − 792) / 2 = 144. The start is clamped to 0
        // when the hand is wider than the layout.
        val used = if (count < 1) 0 else cardSpacing(count) * (count - 1) + cardWidth()
        return maxOf(0, (width - used) / 2)
    }

    fun createCardView(type: Int, manager: BombCatManager): ViewGroup {
        val card = FrameLayout(context)
        card.background = GradientDrawable().apply {
            // Type 1, the bomb, is drawn red with white text; every other type is light with brown
            // text.
            setColor(if (type == 1) Color.parseColor("#E53935") else Color.parseColor("#FFF3E0"))
            // The stroke width is 2 px and is not scaled by density.
            setStroke(2, Color.parseColor("#5D4037"))
            cornerRadius = 8 * resources.displayMetrics.density
        }
        val name = TextView(context)
        name.text = manager.getCardName(type)
        name.setTextColor(if (type == 1) Color.WHITE else Color.parseColor("#5D4037"))
        name.gravity = Gravity.CENTER
        card.addView(name, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return card
    }

    /** 把牌加进手牌，所有牌放到各自的位置 */
    fun addCards(cards: List<CardInfo>) {
        for (info in cards) {
            // Each view and its info are appended together so their indexes stay aligned.
            addView(createCardView(info.type, BombCatManager.getInstance()), LayoutParams(cardWidth(), cardHeight()))
            cardInfoList.add(info)
        }
        placeCards()
    }

    /** 不带动画地显示这些牌 */
    fun showCards(cards: List<CardInfo>) {
        // Both lists are emptied before the cards are added again, so they stay in step.
        removeAllViews()
        cardInfoList.clear()
        addCards(cards)
    }

    /** 手牌换成 cards；新摸到的 size 张从上方落下 */
    fun updateCards(cards: List<CardInfo>, size: Int) {
        showCards(cards)
        // Positions are computed for the new count after showCards, with the same values
        // placeCards used.
        val startX = cardStartX(childCount)
        val spacing = cardSpacing(childCount)
        // Only the last size children animate, and a size above the count is clamped so the loop
        // starts at 0. Each card falls at its own x from one card height above cardTopValue down
        // to cardTopValue.
        for (i in maxOf(0, childCount - size) until childCount) {
            val x = startX + i * spacing
            CardAnimator.move(getChildAt(i), intArrayOf(x, cardTopValue - cardHeight()), intArrayOf(x, cardTopValue)).start()
        }
    }

    /** 移走这些牌 */
    fun clearCards(cards: List<CardInfo>) {
        for (info in cards) {
            // indexOf uses data-class equality, so the first card with an equal type and cardId is
            // removed, its info and view at the same index.
            val index = cardInfoList.indexOf(info)
            if (index >= 0) {
                cardInfoList.removeAt(index)
                removeViewAt(index)
            }
        }
        placeCards()
    }

    /** 移走一张牌；group 是它的视图或它在浮层上的替身 */
    fun removeCard(info: CardInfo, group: ViewGroup) {
        val index = cardInfoList.indexOf(info)
        if (index >= 0) {
            cardInfoList.removeAt(index)
            if (group.parent !== this) {
                removeViewAt(index)
            }
        }
        removeGroup(group)
        placeCards()
    }

    /** 从所在的父视图（手牌区或浮层）移走 */
    fun removeGroup(group: View) {
        (group.parent as? ViewGroup)?.removeView(group)
    }

    // ---- 动画 ----

    /** 一张牌飞到座位 size，手牌换成 cards */
    fun flyCard(child: View, cards: List<CardInfo>, size: Int) {
        // The runnable is posted to the view's message queue, so its work runs later on the UI
        // thread rather than inside this call.
        post(FlyCardRunnable(this, child, cards, size))
    }

    /** 新做好的牌移到出牌池，然后显示 cards */
    fun moveToPool(child: View, cards: List<CardInfo>) {
        post(MoveToPoolRunnable(this, child, cards))
    }

    /** 这组牌从 from 落到各自的位置；手牌区已有牌时换成 cards 并让 size 张新牌落下 */
    fun layoutCards(group: ViewGroup, cards: List<CardInfo>, from: IntArray, size: Int) {
        // The group fades over 200 ms, and LayoutCardsEndListener carries out the rest when the
        // fade ends.
        fadeOut(group).apply { addListener(LayoutCardsEndListener(this@CardLayout, group, cards, from, size)) }.start()
    }

    /** 这张牌淡出后换成 replacement */
    fun replaceCard(info: CardInfo, replacement: List<CardInfo>) {
        val index = cardInfoList.indexOf(info)
        // A card that is not in the hand is ignored, and cachedCards keeps its old value.
        if (index < 0) {
            return
        }
        // Stored before the fade so the end listener can read the replacement; a second replace
        // that starts before the first ends overwrites it.
        cachedCards = replacement
        val group = getChildAt(index) as ViewGroup
        fadeOut(group).apply { addListener(ReplaceCardEndListener(this@CardLayout, info, group)) }.start()
    }

    /** 这些牌淡出后移走 */
    fun clearCardsAnimated(cards: List<CardInfo>) {
        // Each view is found through its info's index, and cards that are not in the hand are
        // skipped.
        val views = cards.mapNotNull { cardInfoList.indexOf(it).takeIf { i -> i >= 0 }?.let { i -> getChildAt(i) } }
        if (views.isEmpty()) {
            return
        }
        for ((i, view) in views.withIndex()) {
            val anim = fadeOut(view)
            // Only the last fade gets ClearCardsEndListener; all the fades start together with the
            // same duration, so it ends along with the others.
            if (i == views.size - 1) {
                anim.addListener(ClearCardsEndListener(this, cards))
            }
            anim.start()
        }
    }

    fun releaseGroup(group: ViewGroup) {
        fadeOut(group).apply { addListener(ReleaseGroupEndListener(this@CardLayout, group)) }.start()
    }

    fun hideGroup(group: ViewGroup) {
        fadeOut(group).apply { addListener(HideGroupEndListener(this@CardLayout, group)) }.start()
    }

    fun detachGroup(group: ViewGroup) {
        fadeOut(group).apply { addListener(DetachGroupEndListener(this@CardLayout, group)) }.start()
    }

    fun removeGroupAnimated(group: ViewGroup) {
        fadeOut(group).apply { addListener(RemoveGroupEndListener(this@CardLayout, group)) }.start()
    }

    // Every fade runs 200 ms from full alpha to none, and the view keeps alpha 0 after it ends.
    private fun fadeOut(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(200)

    private fun placeCards() {
        val startX = cardStartX(childCount)
        val spacing = cardSpacing(childCount)
        for (i in 0 until childCount) {
            // Translation is the only positioning: children sit at the frame's origin, so
            // translation equals position.
            getChildAt(i).translationX = (startX + i * spacing).toFloat()
            getChildAt(i).translationY = cardTopValue.toFloat()
        }
    }
}
