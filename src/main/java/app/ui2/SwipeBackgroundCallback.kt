/*
 * Paints a bitmap snapshot of a given view behind a RecyclerView item while it is swiped in one
 * direction, revealing only the strip the item has moved past. Completed swipes are reported by
 * adapter position. The snapshot is kept in background and reused across frames and items. When
 * isDifferentAllowed is set, it is rebuilt on every swipe frame, after onBitmapResetListener
 * receives the position so the caller can prepare the view. Items of view types 0, -1 and 1 cannot
 * be swiped, and dragging is disabled.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.toBitmap

/**
 * SimpleCallback(0, swipeDirection) allows no drag directions and swipes only in the given
 * direction. onChildDraw paints only when that direction is LEFT or RIGHT.
 */
open class SwipeBackgroundCallback(private val view: View, private val swipeDirection: Int,
    private val isDifferentAllowed: Boolean = false) : ItemTouchHelper.SimpleCallback(0, swipeDirection) {

    private var onSwipedListener: ((Int) -> Unit)? = null
    private var onBitmapResetListener: ((Int) -> Unit)? = null

    /**
     * Built lazily on the first swipe frame and kept at the size of the item that triggered it.
     */
    private var background: Bitmap? = null

    // Reuses the cached background unless each item may need its own rendering
    private fun ensureBitmap(bitmap: Bitmap?, position: Int, width: Int, height: Int): Bitmap {
        var mBitmap = bitmap
        if (mBitmap == null || isDifferentAllowed) {
            if (position != RecyclerView.NO_POSITION) onBitmapResetListener?.invoke(position)
            mBitmap = view.toBitmap(width, height)
        }
        return mBitmap!!
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder): Boolean = false
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition

        // Swipes in any other direction are ignored, and the NO_POSITION check skips items no
        // longer bound to the adapter.
        if (swipeDirection == direction && position != RecyclerView.NO_POSITION) onSwipedListener?.invoke(position)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val type = recyclerView.adapter?.getItemViewType(viewHolder.bindingAdapterPosition)

        val isHeader = type != null && type == 0
        val isEmpty = type != null && type == -1
        val isEmptyError = type != null && type == 1

        // Returning 0 removes every swipe direction for these view types; other items get the
        // direction passed to the constructor.
        return when {
            (isHeader || isEmpty || isEmptyError) -> 0
            else -> super.getSwipeDirs(recyclerView, viewHolder)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Returns before super, so non-swipe states get neither the background nor the default
        // translation from this callback.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return

        val position = viewHolder.bindingAdapterPosition
        val itemView = viewHolder.itemView
        val itemWidth = itemView.right - itemView.left
        val itemHeight = itemView.bottom - itemView.top
        var bitmap = background

        when (swipeDirection) {
            ItemTouchHelper.RIGHT -> when {
                (dX > 0) -> {
                    bitmap = ensureBitmap(bitmap, position, itemWidth, itemHeight)
                    // Copies the leftmost dX pixels of the snapshot into the gap opened at the
                    // item's left edge. For example, dX 120 maps source 0..120 to left..left+120.
                    canvas.drawBitmap(
                        /* bitmap = */ bitmap,
                        /* src = */ Rect(0, 0, dX.toInt(), itemHeight),
                        /* dst = */ Rect(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom),
                        /* paint = */ null
                    )
                }
            }
            ItemTouchHelper.LEFT -> when {
                (dX < 0) -> {
                    bitmap = ensureBitmap(bitmap, position, itemWidth, itemHeight)
                    // dX is negative here. With width 1080 and dX -200, the source is the
                    // snapshot's right strip 880..1080, drawn into right-200..right to match the
                    // gap at the right edge.
                    canvas.drawBitmap(
                        /* bitmap = */ bitmap,
                        /* src = */ Rect(itemWidth + dX.toInt(), 0, itemWidth, itemHeight),
                        /* dst = */ Rect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom),
                        /* paint = */ null
                    )
                }
            }
        }

        // Stores the possibly new bitmap so that later frames and other items reuse it.
        background = bitmap
        // super applies the dX translation to the item view, which is drawn over the background
        // painted above.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    fun setOnSwipedListener(listener: (Int) -> Unit) {
        onSwipedListener = listener
    }

    fun setOnBitmapResetListener(listener: (Int) -> Unit) {
        onBitmapResetListener = listener
    }
}
