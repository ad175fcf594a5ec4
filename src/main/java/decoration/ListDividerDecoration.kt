/*
 * Reserves a gap under every row but the last in getItemOffsets and paints the divider drawable
 * into that gap in onDraw; both ask isLast, so the space laid out and the lines drawn stay in
 * step.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.ljubljana.R

/**
 * A thin grey line between the rows of a vertical list; none is drawn after the last row.
 */
class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_background)!!

    /**
     * A row with no adapter position counts as last; with no adapter the last index is -1, which
     * only such rows match.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            // The line starts below the row's bottom margin and follows its vertical translation,
            // so it moves with an animating row.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY.toInt()
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
