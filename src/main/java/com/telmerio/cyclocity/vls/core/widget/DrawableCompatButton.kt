/*
 * Custom AppCompat button whose constructor hands its layout attributes to
 * CompoundDrawableHelper.applyCompoundDrawables with zero as the third argument.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui2.CompoundDrawableHelper

class DrawableCompatButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    init {
        CompoundDrawableHelper.applyCompoundDrawables(this, attrs, 0)
    }
}
