/*
 * Loads checkout details, passes the redirect URL to the view, and checks URLs against the
 * configured webUrl. It then registers the card with the stored checkout id. onStart has to run
 * first, because it fetches the checkoutId that registerCard needs and clears the flag set by
 * isRedirectUrl. The fetch subscription is kept in the composite disposable, while registerCard
 * returns a Completable for the caller to subscribe.
 */
package app.pay.flexcheckout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.checkout.ProcessRegistration
import app.config.AppSettings
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import io.reactivex.rxjava3.kotlin.addTo
import session.SchedulerProvider

/**
 * Present a Flex Checkout UI in order to register the user credit card.
 *
 */
class FlexCheckoutPresenter @Inject constructor(
    val view: FlexCheckoutView,
    val useCases: CheckoutUseCases,
    private val schedulers: SchedulerProvider,
    private val behavior: AppSettings
) : FlexCheckoutActions,
    LifecycleEventObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set on the first URL that matches webUrl; after that, isRedirectUrl reports true for any
     * parseable URL until onStart resets it.
     */
    private var urlMatched: Boolean = false
    /**
     * Null until a fetch succeeds; onStart does not clear it, so a failed refetch keeps the
     * previous id.
     */
    var checkoutId: String? = null

    override fun onStart() {
        urlMatched = false
        fetchCheckoutInfos()
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    private fun fetchCheckoutInfos() {
        useCases.getCheckoutInfosUseCase()
            .get()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe(
                { checkoutInfos ->
                    checkoutId = checkoutInfos.id
                    view.showReference(checkoutInfos.redirectUrl)
                },
                view::showError
            )
            .addTo(compositeDisposable())
    }

    override fun registerCard(orphan: Boolean, comeFromSelfcare: Boolean): Completable {
        // The id is read when registerCard is called, not on subscription. Without it the result
        // is a validation error and the view is not touched. ignoreElements passes only completion
        // or error on to the caller.
        return this.checkoutId?.let { id ->
            useCases.getRegisterCBUseCase()
                .executeAsync(
                    ProcessRegistration.Input(
                        orphan,
                        id,
                        comeFromSelfcare
                    )
                )
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .doOnComplete { view.onCheckoutCompleted() }
                .doOnError { view.showError(it) }
                .ignoreElements()
        } ?: Completable.error(StepException.Validation())
    }

    override fun isRedirectUrl(url: String): Boolean {
        val httpUrl: HttpUrl? = url.toHttpUrlOrNull()
        // Strings that cannot be parsed return false, even after a match.
        return if (httpUrl == null) {
            false
        } else {
            // The URL is rebuilt through these builder calls before being compared with the
            // configured webUrl.
            val urlString: String = httpUrl.newBuilder().query(null).fragment(null).toString()
            // For example, a URL equal to webUrl plus a query and a fragment matches once these
            // are stripped. onRedirectSuccess fires only for this first match.
            if (!urlMatched && urlString == behavior.webUrl) {
                urlMatched = true
                view.onRedirectSuccess()
                true
            } else {
                urlMatched
            }
        }
    }

    /**
     * Only ON_STOP is forwarded, and ON_START does not call onStart, so onStart runs only when it
     * is called directly.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
