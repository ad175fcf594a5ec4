package app.resources

import com.telmerio.vls.ljubljana.R

/**
 * The background of the phone-code entries that are not selected.
 */
object UnselectedIcons {
    val background = R.drawable.phone_code_item_background
}
