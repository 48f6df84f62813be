/*
 * A RecyclerView LayoutManager that keeps one scroll offset in pixels. On every layout and scroll,
 * fill rebuilds the stack from that offset. It scraps all views, works out the front position and
 * the fraction scrolled past it, and re-adds the cards deepest first with scale, alpha and
 * translation set by depth. One card's size is measured during fill, so scroll positions mean
 * nothing until a first layout has run.
 */
package com.fm.toxo.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import kotlin.math.pow

/**
 * Lays the items out as a stack of cards: the current item in front, the next
 * [StackConfig.stackCount] - 1 items behind it, each one [StackConfig.space] further out in
 * [StackConfig.direction] and scaled by [StackConfig.stackScale]. Scrolling along the stack's axis
 * moves the front card away and brings the next one forward.
 */
class StackCardLayoutManager(private val config: StackConfig) : RecyclerView.LayoutManager() {

    class StackConfig {
        var stackScale = 0.9f
        var stackCount = 3
        var space = 0
        var direction = StackDirection.RIGHT
    }

    enum class StackDirection { LEFT, RIGHT, TOP, BOTTOM }

    /** Scrolled distance in px; one card's extent moves one card. */
    private var offset = 0
    /**
     * The size of one card along the axis, set in fill from measured views. It stays 0 until the
     * first fill, and until then scrolling and scrollToPosition stay at position 0.
     */
    private var unit = 0

    private fun isVertical() =
        config.direction == StackDirection.TOP || config.direction == StackDirection.BOTTOM

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = isVertical()

    override fun canScrollHorizontally() = !isVertical()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty adapter clears all views and resets the offset.
        if (itemCount == 0) {
            offset = 0
            removeAndRecycleAllViews(recycler)
            return
        }
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler)

    override fun scrollToPosition(position: Int) {
        // Jumps without animation. fill clamps the result when position is past the last item.
        offset = position * unit
        requestLayout()
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0) return 0
        // Clamps to the stack: with 5 items and unit 300, the offset stays within 0 to 1200. The
        // return value is the part actually used, which tells RecyclerView that an end was
        // reached.
        val target = (offset + delta).coerceIn(0, maxOffset())
        val consumed = target - offset
        offset = target
        fill(recycler)
        return consumed
    }

    /**
     * The offset at which the last item is in front. It is 0, never negative, for an empty
     * adapter.
     */
    private fun maxOffset() = (itemCount - 1).coerceAtLeast(0) * unit

    private fun fill(recycler: RecyclerView.Recycler) {
        // Every fill starts over. All views go to scrap, the ones still needed are taken back, and
        // the rest are recycled at the end.
        detachAndScrapAttachedViews(recycler)
        // Clamped again, because the item count may have shrunk since the last scroll.
        offset = offset.coerceIn(0, maxOffset())
        // Offset 450 with unit 300 gives first 1 and fraction 0.5, meaning item 1 is half slid
        // out.
        val first = if (unit > 0) min(offset / unit, itemCount - 1) else 0
        val fraction = if (unit > 0) (offset - first * unit).toFloat() / unit else 0f
        // One card beyond stackCount is laid out, so that it can fade in while the front card
        // leaves.
        val last = min(itemCount - 1, first + config.stackCount)
        // The deepest card is added first, so the front card is drawn on top.
        for (position in last downTo first) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // The value is set from each card in turn, so the front card, added last, decides the
            // unit.
            unit = if (isVertical()) h else w
            // Every card is centred in the padded area. Depth is shown only by the transforms
            // below.
            val left = paddingLeft + (width - paddingLeft - paddingRight - w) / 2
            val top = paddingTop + (height - paddingTop - paddingBottom - h) / 2
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)

            // Depth relative to the front, fractional while scrolling. Continuing the example,
            // item 1 gets level -0.5 and item 2 gets 0.5. Only the front card can go below 0.
            val level = position - first - fraction
            if (level < 0) {
                // The front card slides out along the axis as the stack scrolls.
                view.scaleX = 1f
                view.scaleY = 1f
                view.alpha = 1f
                // Level -0.5 moves the card half its size toward negative x or y, whatever the
                // stack's direction.
                view.translationX = if (isVertical()) 0f else level * w
                view.translationY = if (isVertical()) level * h else 0f
                continue
            }
            // A card deeper than stackCount - 1 keeps the scale and offset of the last slot.
            val shown = level.coerceAtMost((config.stackCount - 1).toFloat())
            val scale = config.stackScale.pow(shown)
            view.scaleX = scale
            view.scaleY = scale
            // Only the card past the stack fades: with stackCount 3, level 2.5 gives alpha 0.5.
            view.alpha = if (level > config.stackCount - 1) config.stackCount - level else 1f
            val d = shown * config.space
            view.translationX = 0f
            view.translationY = 0f
            when (config.direction) {
                // Half of the size lost to scaling is added, so the shrunk card's outer edge sits
                // d beyond the front card's edge. With h 1000 and scale 0.81 this adds 95 px.
                StackDirection.TOP -> view.translationY = -d - h * (1 - scale) / 2
                StackDirection.BOTTOM -> view.translationY = d + h * (1 - scale) / 2
                StackDirection.LEFT -> view.translationX = -d - w * (1 - scale) / 2
                StackDirection.RIGHT -> view.translationX = d + w * (1 - scale) / 2
            }
        }
        // Views still in scrap were not reused by this fill. The list is copied first because
        // recycleView takes each view out of scrap.
        for (holder in recycler.scrapList.toList()) {
            recycler.recycleView(holder.itemView)
        }
    }
}
