package app.resources

import com.telmerio.vls.ljubljana.R

/**
 * The background of the selected phone-code entry.
 */
object SelectedIcons {
    val background = R.drawable.phone_code_item_background_selected
}
