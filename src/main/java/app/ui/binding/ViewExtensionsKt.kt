/*
 * View helpers for bitmaps, tags, selection and visibility. The core is the observe/clearListeners
 * pair. observe walks a view tree and attaches a state listener to each EditText, AdapterView and
 * CompoundButton, storing it under ViewStateObserver.tagKey. clearListeners reads that tag to
 * detach it.
 */
package app.ui.binding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

/**
 * UNSPECIFIED specs let the view take its wanted size. Explicit width or height override it. A
 * zero result makes createBitmap throw.
 */
fun View.toBitmap(width: Int? = null, height: Int? = null): Bitmap {
    // Measure the view
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    // Create bitmap and canvas
    val bitmapWidth = width ?: measuredWidth
    val bitmapHeight = height ?: measuredHeight
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // Draw layout
    layout(0, 0, bitmapWidth, bitmapHeight)
    draw(canvas)

    return bitmap

}

fun View.getTagBoolean(key: Int): Boolean {
    // Parses the tag's string form. Boolean true or "True" gives true; null or "yes" gives false.
    return getTag(key)?.toString()?.toBoolean() ?: false
}

fun TextView.getTextString(): String {
    return text.toString()
}

fun AdapterView<*>.isNothingSelected(): Boolean {
    return this.selectedItemPosition == AdapterView.INVALID_POSITION
}

fun AdapterView<*>.hasSelection(): Boolean {
    return !isNothingSelected()
}

fun View.clearListeners() {

    when {
        this is EditText && getTag(ViewStateObserver.tagKey) is TextChangeWatcher -> {
            val textWatcher = getTag(ViewStateObserver.tagKey) as TextChangeWatcher?
            removeTextChangedListener(textWatcher)
        }
        // An AdapterView without this tag falls through to the ViewGroup branch and has its
        // children cleared.
        this is AdapterView<*> && getTag(ViewStateObserver.tagKey) is SpinnerSelectionListener -> {
            val listener = getTag(ViewStateObserver.tagKey) as SpinnerSelectionListener?
            this.onItemSelectedListener = listener?.delegate
        }
        this is CompoundButton -> {
            // Clears any checked listener, even one not set by observe.
            this.setOnCheckedChangeListener(null)
        }
        this is ViewGroup -> {
            for (childIndex in 0 until childCount) {
                val child = getChildAt(childIndex)
                child.clearListeners()
            }
        }
    }

    // Runs for every visited view, groups included.
    setTag(ViewStateObserver.tagKey, null)


}

fun View.observe(observer: ViewStateObserver) {

    // AdapterView is tested before ViewGroup, so an adapter view's children are never observed.
    val listener = when {
        this is EditText -> {
            val watcher = TextChangeWatcher(this, observer)
            this.addTextChangedListener(watcher)
            watcher
        }
        this is AdapterView<*> -> {
            val selectionListener = SpinnerSelectionListener(this, observer)
            this.onItemSelectedListener = selectionListener
            selectionListener
        }
        this is CompoundButton -> {
            val checkedListener = CheckedStateListener(this, observer)
            this.setOnCheckedChangeListener(checkedListener)
            checkedListener
        }
        this is ViewGroup -> {
            for (childIndex in 0 until childCount) {
                val child = getChildAt(childIndex)
                child.observe(observer)
            }
            // Groups store a null tag; only leaf listeners are kept.
            null
        }
        else -> {
            null
        }
    }

    setTag(ViewStateObserver.tagKey, listener)
}

fun View.setVisibility(isVisible: Boolean, useInvisible: Boolean = false) {
    visibility = if (isVisible) View.VISIBLE else {
        if (useInvisible) View.INVISIBLE else View.GONE
    }
}

/**
 * INVISIBLE and GONE both become VISIBLE, and VISIBLE becomes GONE. Returns the new visible state.
 */
fun View.toggleVisibility(): Boolean {
    val isVisible = visibility == View.VISIBLE
    setVisibility(!isVisible, false)
    return !isVisible
}
