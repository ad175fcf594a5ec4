/*
 * Text view that reads a boolean underline attribute from the ExtendedTextView styleable and sets
 * its paint to match, with no underline by default; the two-argument constructor falls back to the
 * platform textViewStyle.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telmerio.vls.ljubljana.R

class ExtendedTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtendedTextView, defStyleAttr, 0)

        paint.isUnderlineText = typedArray.getBoolean(R.styleable.ExtendedTextView_underline, false)
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
}
