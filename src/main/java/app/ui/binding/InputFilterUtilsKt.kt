/*
 * Returns the max length of the first LengthFilter in the array. Falls back to defaultValue for a
 * null array or no such filter.
 */
package app.ui.binding

import android.text.InputFilter

fun Array<out InputFilter>?.getMaxLengthOrDefault(defaultValue: Int): Int {
    return this?.map { filter ->
        when (filter) {
            is InputFilter.LengthFilter -> filter.getMaxLength()
            else -> null
        }
    }?.filterNotNull()?.firstOrNull() ?: defaultValue
}

fun InputFilter.LengthFilter.getMaxLength(): Int {
    return this.max
}
