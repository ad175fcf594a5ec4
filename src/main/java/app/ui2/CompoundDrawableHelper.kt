/*
 * Reads compound drawables and one shared tint from a view's XML attributes and sets them on a
 * TextView. applyCompoundDrawables obtains the CompoundDrawables styled attributes and derives a
 * single tint list and mode. It loads all six drawable slots through loadDrawable with that tint,
 * recycles the TypedArray, then chooses relative or absolute placement.
 */
package app.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StyleableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.telmerio.vls.ljubljana.R

object CompoundDrawableHelper {
    private fun loadDrawable(
        context: Context,
        tintList: ColorStateList?,
        tintMode: PorterDuff.Mode,
        styledAttributes: TypedArray,
        index: Int
    ): Drawable? {
        // An attribute that is absent or not a resource reference yields -1, and so no drawable.
        val id = styledAttributes.getResourceId(index, -1).takeIf { it != -1 } ?: return null
        var drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id)

        if (drawable != null && tintList != null) {
            // wrap and mutate give this drawable its own state, so tinting it does not recolour
            // other places using the same resource.
            drawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTintList(drawable, tintList)
            DrawableCompat.setTintMode(drawable, tintMode)
        }

        return drawable
    }

    private fun parseTintMode(
        styledAttributes: TypedArray,
        @StyleableRes index: Int
    ): PorterDuff.Mode {
        // Maps the integer values of the tint mode attribute to PorterDuff modes. A missing
        // attribute (-1) or any unlisted value falls back to SRC_ATOP, so it behaves the same as
        // 9.
        return when (styledAttributes.getInt(index, -1)) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> PorterDuff.Mode.SRC_ATOP
        }
    }

    fun applyCompoundDrawables(textView: TextView, attrs: AttributeSet?, defStyleAttr: Int) {
        val context = textView.context
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.CompoundDrawables, defStyleAttr, 0
        )

        // Without a tint list, loadDrawable leaves every drawable untinted, and the parsed mode
        // has no effect.
        val tintList = styledAttributes.getColorStateList(
            R.styleable.CompoundDrawables_cit_drawableImageTint
        )
        val tintMode = parseTintMode(styledAttributes, R.styleable.CompoundDrawables_cit_drawableTint)

        val drawableStart = loadDrawable(context, tintList, tintMode, styledAttributes, R.styleable.CompoundDrawables_download_drawableStart)
        val drawableLeft = loadDrawable(context, tintList, tintMode, styledAttributes, R.styleable.CompoundDrawables_download_drawableLeft)
        val drawableRight = loadDrawable(context, tintList, tintMode, styledAttributes, R.styleable.CompoundDrawables_download_drawableRight)
        val drawableBottom = loadDrawable(context, tintList, tintMode, styledAttributes, R.styleable.CompoundDrawables_download_drawableBottom)
        val drawableTop = loadDrawable(context, tintList, tintMode, styledAttributes, R.styleable.CompoundDrawables_download_drawableTop)
        val drawableEnd = loadDrawable(context, tintList, tintMode, styledAttributes, R.styleable.CompoundDrawables_download_drawableEnd)

        // Recycled only after all six loads, because loadDrawable reads from this TypedArray.
        styledAttributes.recycle()

        // Relative placement wins if either start or end is set; left and right are then ignored,
        // while top and bottom are used in both branches. For example, start plus right sets only
        // start, but left plus right with no start or end takes the absolute call.
        if (drawableStart != null || drawableEnd != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
        }
    }
}
