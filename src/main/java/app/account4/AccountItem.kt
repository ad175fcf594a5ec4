/*
 * Immutable row data for the account list; only the subtitle can change after construction.
 */
package app.account4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AccountItem(
    val id: Long,
    @DrawableRes
    val iconResId: Int,
    @StringRes
    val titleResId: Int,
    var subtitle: String? = null
) {

    companion object
}
