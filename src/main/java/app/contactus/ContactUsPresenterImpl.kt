/*
 * Presents the contact-us screen from the app's contract settings and from a shop loaded through
 * ShopQuery. onStart2 shows the contract and starts the shop load only when the settings are
 * initialized; otherwise it reports a NotInitialized error and loads nothing. The click handlers
 * read optional contract features and do nothing when a feature is null. The load observes its
 * results on the single scheduler, shows and hides progress around itself, and stays in the
 * CompositeDisposable until the ON_STOP event calls onStop.
 */
package app.contactus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import com.telmerio.cyclocity.vls.core.domain.contracts.exception.ContractException
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import session.SchedulerProvider

class ContactUsPresenterImpl @Inject constructor(
    val view: ContactUsView,
    val useCases: ContactUsUseCaseProvider,
    private val behavior: AppSettings,
    private val schedulers: SchedulerProvider
) : ContactUsPresenter, LifecycleEventObserver {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStart2() {
        if (behavior.isInitialized) {
            view.showContract(behavior.contract)
            // Reached only when the settings are initialized, so an uninitialized app never
            // requests the shop.
            loadContract()
        } else {
            view.showContractError(ContractException.NotInitialized())
        }
    }

    override fun onContractReady() {
        view.showContractDetails(behavior.contract)
    }

    override fun onEmailClicked() {
        behavior.contract.features.email?.also {
            view.showEmail(it)
        }

    }

    override fun onLinkClicked(link: String) {
        view.showLink(link)
    }

    override fun onWebsiteClicked() {
        behavior.contract.features.website?.also {
            view.showWebsite(it)
        }
    }

    override fun onMobileClicked() {
        behavior.contract.features.mobile?.also {
            view.showNumber(it)
        }
    }

    override fun onFaxClicked() {
        // Fax numbers go through showNumber just as mobile numbers do, so the view gets no hint of
        // which one it received.
        behavior.contract.features.fax?.also {
            view.showNumber(it)
        }
    }

    override fun onRetryClicked() {
        view.showUnavailable()
    }

    override fun onShopSelected(shop: Shop) {
        view.showShop(shop)
    }

    fun loadContract() {
        // Adding the subscription to compositeDisposable means that clearing or disposing it
        // cancels a load that is still running.
        useCases.getLoadCrcShop().get()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so every way the load can end
                // also clears the indicator.
                view.hideProgress()
            }
            .subscribe(
                ShopSelectedConsumer(view), LoadErrorConsumer(view)
            )
            .addTo(compositeDisposable)
    }

    /**
     * Composite disposable holding all subscriptions of this presenter
     */
    override val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    private class ShopSelectedConsumer(private val view: ContactUsView) : Consumer<Shop> {
        override fun accept(t: Shop) {
            view.showShopDetails(t)
        }
    }

    private class LoadErrorConsumer(private val view: ContactUsView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showLoadError(t)
        }
    }
}
