/*
 * Drives a contact screen from the contract held by TripBehavior. onStart shows the contract and
 * loads CRC shops only when the behavior is initialized; otherwise it shows a not-initialized
 * account result. The click handlers read optional contact fields from that contract and pass them
 * to the view, doing nothing when a field is null. onStateChanged forwards only ON_STOP, so
 * ON_START does not call onStart here.
 */
package com.telmerio.vls.app.contactus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import da.AccountResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ha.TripBehavior
import javax.inject.Inject
import mg.ContactUsContract
import mg.ContactUsUseCases
import app.contactus.ContactUsView
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.shops.Shop

class ContactUsPresenter @Inject constructor(
        val view: ContactUsView,
        val useCases: ContactUsUseCases,
        private val behavior: TripBehavior,
        private val schedulers: SchedulerProvider
) : ContactUsContract, LifecycleEventObserver {

    override val disposables = CompositeDisposable()

    override fun onStart() {
        if (behavior.isInitialized()) {
            view.showContract(behavior.contract)
            loadCrcShops()
        } else {
            // When the behavior is not initialized, no shops are loaded and the contract is not
            // shown.
            view.showAccountNotInitialized(AccountResult.NotInitialized())
        }
    }

    /**
     * The phone value is passed to dialPhone as is, including when it is null.
     */
    override fun onLinkClicked(phone: String?) {
        view.dialPhone(phone)
    }

    override fun onEmailClicked() {
        // If email is null, let is skipped and the click does nothing.
        behavior.contract.contact.email?.let {
            view.sendEmail(it)
        }
    }

    override fun onWebsiteClicked() {
        behavior.contract.contact.websiteUrl?.let {
            view.openUrl(it)
        }
    }

    override fun onMapClicked() {
        view.showMap()
    }

    override fun onFacebookClicked() {
        behavior.contract.contact.facebookUrl?.let {
            view.openUrl(it)
        }
    }

    /**
     * Twitter links go to openTwitter, while the website and Facebook links use openUrl.
     */
    override fun onTwitterClicked() {
        behavior.contract.contact.twitterUrl?.let {
            view.openTwitter(it)
        }
    }

    override fun onShopSelected(shop: Shop) {
        view.showShopDetails(shop)
    }

    /**
     * This method is public and called from onStart. Each call adds another subscription to
     * disposables, and the loading indicator is hidden after either outcome.
     */
    fun loadCrcShops() {
        useCases.loadCrcShop.execute()
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({
                    view.showShops(it)
                }, {
                    view.showLoadCrcShopError(it)
                }).addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Every event other than ON_STOP, ON_START included, is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

}
