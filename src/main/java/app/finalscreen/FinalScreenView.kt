package app.finalscreen

import session.ViewProvider

/**
 * Displays the texts of the final screen.
 */
interface FinalScreenView : ViewProvider<FinalScreenActions> {

    /**
     * Only called with a non-null text; the presenter skips unset texts.
     */
    fun showPrimaryText(text: String)

    fun showTertiaryText(text: String)

    fun showSecondaryText(text: String)
}
