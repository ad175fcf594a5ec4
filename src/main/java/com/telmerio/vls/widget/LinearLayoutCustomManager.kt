/*
 * Linear layout manager whose left and right padding centre one item across the parent; for
 * example, parentWidth 1080 and itemWidth 300 give 540 − 150 = 390 on each side.
 */
package com.telmerio.vls.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutCustomManager(
    context: Context,
    orientation: Int,
    private val parentWidth: Int,
    private val itemWidth: Int
) : LinearLayoutManager(context, orientation, false) {

    override fun getPaddingLeft(): Int {
        return Math.round(parentWidth / 2.0f - itemWidth / 2.0f)
    }

    override fun getPaddingRight(): Int {
        return getPaddingLeft()
    }
}
