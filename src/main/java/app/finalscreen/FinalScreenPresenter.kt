/*
 * Fills the final screen from configuration. Each show call re-reads the contract's final screen
 * texts from AppSettings and forwards the matching text to the view. When that text is null, the
 * view is not called at all, so whatever the view already shows stays as it is.
 */
package app.finalscreen

import app.config.AppSettings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Shows the final screen texts of the contract, when they are set.
 */
class FinalScreenPresenter @Inject constructor(
        val view: FinalScreenView,
        private val behavior: AppSettings
) : FinalScreenActions {

    /**
     * Handed out through compositeDisposable(); this presenter adds no subscriptions of its own to
     * it.
     */
    private val disposables = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun showPrimaryText() {
        behavior.contract.finalScreenTexts().primaryText()?.let { view.showPrimaryText(it) }
    }

    override fun showSecondaryText() {
        behavior.contract.finalScreenTexts().secondaryText()?.let { view.showSecondaryText(it) }
    }

    override fun showTertiaryText() {
        behavior.contract.finalScreenTexts().tertiaryText()?.let { view.showTertiaryText(it) }
    }
}
