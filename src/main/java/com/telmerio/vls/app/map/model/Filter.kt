/*
 * Describes one map filter: its type, its label and icon resources, and an optional opposite type.
 */
package com.telmerio.vls.app.map.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Filter(val type: Type, @StringRes val name: Int, @DrawableRes val imageResId: Int, val oppositeType: Type?) {
    /**
     * Ordinals serve as FilterAdapter item ids, so changing the order of the constants changes
     * those ids.
     */
    enum class Type {
        STATIONS,
        PARKS,
        BANKING_STATIONS;
    }
}
