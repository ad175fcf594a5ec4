/*
 * Item decoration that gives every RecyclerView item the same left and right offset, leaving top
 * and bottom at their defaults.
 */
package app.selfcare.base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(
        context: Context,
        horizontalMarginInDp: Int
) : RecyclerView.ItemDecoration() {
    /**
     * The constructor value is passed to getDimension as a resource id; the resolved pixel size is
     * truncated to an Int once, at construction.
     */
    private val horizontalMarginPx =
            context.resources.getDimension(horizontalMarginInDp).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
