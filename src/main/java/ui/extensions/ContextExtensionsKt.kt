/*
 * Context helpers for reading an optional string resource and resolving a theme attribute to a
 * resource id.
 */
package ui.extensions

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes

/**
 * A resource id of 0 yields null instead of a lookup.
 */
fun Context.getStringOrNull(@StringRes res: Int): String? = res.takeIf { it != 0 }?.let { getString(it) }

@StyleableRes
fun Context.getStyleResourceId(@AttrRes attr: Int): Int{
  val value = theme.obtainStyledAttributes(intArrayOf(attr))
  // -1 is returned when the attribute does not resolve to a resource. recycle releases the
  // TypedArray after reading.
  val result = value.getResourceId(0, -1)
  value.recycle()
  return result
}
