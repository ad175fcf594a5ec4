package app.resources

import com.telmerio.vls.ljubljana.R

/**
 * The layouts the phone-code spinner inflates.
 */
object LayoutIds {
    val spinnerItem = R.layout.spinner_item
}
