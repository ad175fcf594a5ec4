/*
 * Presenter contract for the final screen: three requests to show its texts, with disposal support
 * inherited from Disposable.
 */
package app.finalscreen

import session.Disposable

interface FinalScreenActions : Disposable {

    fun showPrimaryText()

    fun showSecondaryText()

    fun showTertiaryText()
}
