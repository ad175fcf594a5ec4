/*
 * Lays out one clickable TextView cell per character of the chars attribute in a grid of
 * columnCount columns. A short last row is centred, and column order is mirrored in right-to-left
 * layouts. A tap passes the cell's currently shown character to the setOnTapListener listener.
 * Shuffling permutes the character list and relabels the fixed cells in place. onMeasure stores
 * the content width and the total column gap in fields that onLayout reads, so layout relies on a
 * prior measure pass.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import java.security.SecureRandom
import java.util.Collections
import java.util.Random
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import com.telmerio.vls.ljubljana.R

/**
 * A view which displays a pin pad with custom char set
 *
 * The characters are shuffled on creation unless disabled by attribute; call [shuffle] to shuffle them again.
 *
 * Use [setOnTapListener] to receive the tapped [Char].
 */
class PinPad @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.pinPadStyle
) : ViewGroup(context, attrs, defStyleAttr) {

    private val rowSpacing: Int
    private val columnSpacing: Int
    /**
     * Cells in creation order; slot i always shows characters[i], so onLayout picks slots by index
     * and refreshLabels relabels them.
     */
    private val cells: List<TextView>
    private val columnCount: Int
    private val rowCount: Int

    /**
     * Written by onMeasure: the first-row width plus horizontal padding, after any compaction;
     * onLayout centres rows against it.
     */
    private var contentWidth: Int = 0
    /**
     * Total gap shared between a row's columns, starting from columnSpacing and reduced when the
     * width is compacted; onLayout splits it evenly over columnCount - 1 gaps.
     */
    private var extraSpacing: Int = 0
    private val characters: MutableList<Char>
    private var tapListener: ((Char) -> Unit)? = null

    /**
     * Copy taken before any shuffle, so it keeps the attribute's order.
     */
    val acceptedChars: CharArray

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PinPad, defStyleAttr, 0)
        val charSet = array.getText(R.styleable.PinPad_chars)
        val shouldShuffle = array.getBoolean(R.styleable.PinPad_shuffle, true)
        rowSpacing = array.getDimensionPixelSize(R.styleable.PinPad_rowSpacing, 0)
        columnSpacing = array.getDimensionPixelSize(R.styleable.PinPad_columnSpacing, 0)
        // The chars attribute is required: a missing value throws here.
        characters = charSet!!.toCollection(ArrayList())
        acceptedChars = characters.toCharArray()
        // Clamped to 1..size; e.g. 10 characters with columnCount 3 give 3 columns and ceil(10 /
        // 3) = 4 rows.
        columnCount = min(characters.size, max(1, array.getInt(R.styleable.PinPad_columnCount, 1)))
        rowCount = ceil(characters.size.toDouble() / columnCount).toInt()

        val isEnabled: Boolean = isEnabled
        val textAppearance = array.getResourceId(R.styleable.PinPad_cellTextAppearance, 0)
        cells = characters.map { c ->
            TextView(context)
            .apply {
                includeFontPadding = false
                text = c.toString()
                setEnabled(isEnabled)
                background = array.getDrawable(R.styleable.PinPad_cellBackground)
                gravity = Gravity.CENTER
                isClickable = true
                // Reads the label at tap time rather than capturing c, so the reported character
                // follows later shuffles.
                setOnClickListener { tapListener?.invoke(text?.get(0) ?: return@setOnClickListener) }
                TextViewCompat.setTextAppearance(this, textAppearance)
                addView(this, generateDefaultLayoutParams().apply { width = WRAP_CONTENT; height = WRAP_CONTENT })
            }
        }

        array.recycle()
        // Runs after the cells exist and the typed array is recycled, because shuffle relabels the
        // cells.
        if (shouldShuffle) shuffle()
    }

    /**
     * Set a listener to call when a specific character has been clicked.
     */
    fun setOnTapListener(listener: ((Char) -> Unit)?) {
        tapListener = listener
    }

    /* ===== View Group ============================================================================================= */

    override fun generateDefaultLayoutParams(): MarginLayoutParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    /**
     * XML children also get MarginLayoutParams, which measureChildWithMargins and the casts in
     * onMeasure and onLayout rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams = MarginLayoutParams(context, attrs)
    override fun setEnabled(enabled: Boolean) {
        if (enabled != isEnabled) {
            for (i in 0 until childCount) {
                getChildAt(i)?.isEnabled = enabled
            }
        }
        super.setEnabled(enabled)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        /* ===== Position the children in a grid layout ================================================================= */

        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight

        val usableHeight = bottom - top - paddingTop - paddingBottom - rowSpacing * (rowCount - 1)
        // Each row gets an equal integer share of the height left after padding and row spacing;
        // any remainder is dropped.
        val rowHeight = usableHeight / rowCount

        val N = characters.size

        var rowStartTop = 0
        var rowEnd = 0
        var extraSpacing = 0f
        // In right-to-left layouts each row walks its slots from the highest index down.
        val revert = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL

        if (!revert) {
            if (this.columnCount == 1) extraSpacing = 0f
            else extraSpacing = this.extraSpacing / (columnCount - 1f)
        } else {
            // rowEnd is the slot that column 0 maps to; in RTL the first row starts at its last
            // slot.
            rowEnd = columnCount - 1

            if (this.columnCount == 1) extraSpacing = 0f
            else extraSpacing = this.extraSpacing / (columnCount - 1f)
        }

        var rowStartLeft = 0
        // Index of the next laid out cell within the current row
        var column = 0

        for (i in 0 until N) {
            val colIndex = i % columnCount

            if (colIndex == 0) {
                /*
                 * Compute the row's usable width. If this is an orphaned row, narrow it so that its columns get centered.
                 *
                 * X = paddingLeft + centeredX
                 * centeredX = (containerW - W) / 2
                 */
                var W = contentWidth

                if (i > 0) {
                    if (N - i < columnCount) {
                        // Narrows the row to the share its remaining cells need. Example:
                        // contentWidth 300, no padding, per-gap spacing 15, 3 columns, 7
                        // characters: at i = 6 one cell remains, so W = 300 - 315 * 2 / 3 = 90.
                        W = (W - (W - paddingLeft - paddingRight + extraSpacing) * (columnCount - (N - i)) / columnCount).toInt()
                    }
                }

                val centeredX = (right - left - W) / 2
                val x = paddingLeft + centeredX

                rowStartLeft = x
                if (i > 0) {
                    rowStartTop += rowHeight + rowSpacing
                    // Moves rowEnd to the next row's base slot. LTR always adds columnCount, since
                    // i + N exceeds it. RTL adds the remaining count capped at columnCount: with 7
                    // characters and 3 columns, rowEnd goes 2, 5, 6, giving slots 2,1,0 then 5,4,3
                    // then 6.
                    rowEnd += min(columnCount, i * (if (!revert) 1 else -1) + N)
                }

                column = 0
            }

            // Maps the position in the row to a slot: rowEnd + colIndex in LTR, rowEnd - colIndex
            // in RTL.
            val currentColumnIndex = colIndex * (if (!revert) 1 else -1) + rowEnd
            val child = cells.getOrNull(currentColumnIndex) ?: continue
            // A GONE cell takes no room: neither rowStartLeft nor column advance for it.
            if (child.visibility == View.GONE) continue

            val width = child.measuredWidth
            val height = child.measuredHeight
            val params = child.layoutParams as ViewGroup.MarginLayoutParams

            val cellLeft = rowStartLeft + params.leftMargin
            // Centres the cell vertically in its row, shifted by the difference of its top and
            // bottom margins.
            val cy = (rowHeight - height) / 2 + paddingTop + params.topMargin - params.bottomMargin

            // Adds one share of the spacing for each column already placed in this row.
            val childLeft = (column * extraSpacing).toInt() + cellLeft
            val childTop = cy + rowStartTop
            child.layout(childLeft, childTop,childLeft + width,childTop + height)

            rowStartLeft = cellLeft + width + params.rightMargin
            column++
        }
    }

    /**
     * Measures every cell, then sizes the width from the first row only and the height from the
     * tallest cell times rowCount. It stores contentWidth and extraSpacing for onLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val isWidthExact = widthMode == MeasureSpec.EXACTLY

        var heightUniform = true
        var spacingWidth = 0 // The spacing between the columns of the first row.
        var tallestChildHeight = 0 // The height of the tallest child, margins included.
        var maxChildHeight = 0 // The height of the tallest child, margins included.
        var columnWidths = 0 // The width of the first row, margins and spacing included.

        var combinedState = 0
        cells.forEachIndexed { index, child ->
            val isPartOfRow = (index < columnCount)
            if (index > 0) {
                if (isPartOfRow) {
                    spacingWidth += columnSpacing
                    columnWidths += columnSpacing
                }
            }

            val lp = child.layoutParams as MarginLayoutParams
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

            if (isPartOfRow) {
                val childWidth = child.measuredWidth
                if (isWidthExact) {
                    columnWidths += childWidth + lp.leftMargin + lp.rightMargin
                }
                else {
                    columnWidths = max(columnWidths, columnWidths + childWidth + lp.leftMargin + lp.rightMargin)
                }
            }

            val childHeight = lp.topMargin + lp.bottomMargin + child.measuredHeight

            combinedState = View.combineMeasuredStates(combinedState, child.measuredState)
            maxChildHeight = max(maxChildHeight, childHeight)
            heightUniform = if (heightUniform) lp.height == LayoutParams.MATCH_PARENT else false
            tallestChildHeight = max(tallestChildHeight, childHeight)
        }

        var paddingStartEnd = paddingLeft + paddingRight + columnWidths
        val minWidth = max(paddingStartEnd, suggestedMinimumWidth)
        val widthSizeAndState = View.resolveSizeAndState(minWidth, widthMeasureSpec, 0)

        /* If the width has to be compacted, take the missing room from the spacing between the columns: */

        val compacted = widthSizeAndState and View.MEASURED_SIZE_MASK
        // The mask strips the too-small state bit before comparing. Example: three 60px cells and
        // columnSpacing 10 need 200; under AT_MOST 190 the spacing drops from 20 to 10 and
        // contentWidth becomes 190.
        if (compacted < paddingStartEnd) {
            spacingWidth += compacted - paddingStartEnd
            paddingStartEnd = compacted
        }

        contentWidth = paddingStartEnd
        extraSpacing = spacingWidth

        val rows = rowCount
        val height = if (!heightUniform && heightMode != MeasureSpec.EXACTLY) max(tallestChildHeight, 0) else maxChildHeight
        // Cell height times rows, plus spacing and padding; e.g. 40px cells, 4 rows and rowSpacing
        // 8 give 184 before padding.
        val heightSizeAndState = View.resolveSizeAndState(maxOf(height * rows + rowSpacing * (rows - 1) + paddingTop + paddingBottom, suggestedMinimumHeight),
                heightMeasureSpec, (combinedState shl View.MEASURED_HEIGHT_STATE_SHIFT ))
        val finalSizeAndState = widthSizeAndState or (combinedState and View.MEASURED_STATE_MASK)

        setMeasuredDimension(finalSizeAndState, heightSizeAndState)
    }

    /* ===== Characters randomization =============================================================================== */

    fun shuffle() {
        // A new SecureRandom on each call drives the permutation.
        shuffleWith(SecureRandom())
    }

    private fun shuffleWith(random: Random) {
        Collections.shuffle(characters, random)
        // Only labels change; cells keep their positions and listeners.
        refreshLabels()
    }

    private fun refreshLabels() {
        cells.forEachIndexed { i, view -> view.text = characters[i].toString() }
    }
}
