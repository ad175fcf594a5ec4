/*
 * Drives the card entry step. start shows the order and loads the account, which is mapped into a
 * FlexCheckoutRequest built with the configured secret key and given to the view. When the hosted
 * page redirects to the accept or exception URL, handleRedirect parses the payload from that URL
 * into mFlexCheckoutResponse and advances the step. execute then checks that response and, if it
 * carries no error, registers the order through registerCB. handleRedirect must therefore succeed
 * before execute runs. Subscriptions held in disposables are cleared on ON_STOP.
 */
package com.telmerio.vls.app.pay.step.flexcheckout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone.FlexCheckoutRequest
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone.FlexCheckoutResponse
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ee.PaymentException
import gh.FlexCheckoutPresenterContract
import gh.FlexCheckoutUseCases
import gh.FlexCheckoutViewContract
import ha.TripBehavior
import com.telmerio.cyclocity.vls.domain.model.Order
import ia.LoadDataResult
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.toCompletable
import pi.FlexCheckoutConfig
import y9.UriParser
import javax.inject.Inject

public class FlexCheckoutPresenter @Inject constructor(
    override val view: FlexCheckoutViewContract,
    override val useCases: FlexCheckoutUseCases,
    private val behavior: TripBehavior,
    private val jacksonMapper: ObjectMapper,
    private val schedulers: SchedulerProvider
) : FlexCheckoutPresenterContract, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only by handleRedirect; execute reads it, so calling execute before a matching redirect
     * fails on the uninitialized lateinit property.
     */
    lateinit var mFlexCheckoutResponse: FlexCheckoutResponse

    override fun start() {
        view.showOrder(view.order)
        loadAccount()
    }

    override fun loadAccount() {
        // The account is mapped to a request, and the view then shows it on the main thread;
        // errors go to a dialog.
        useCases.loadAccount
            .execute(false)
            .map(::buildRequest)
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.onRegistered() }
            .doFinally { view.onRegisterDisposed() }
            .subscribe(
                { request ->
                    view.showAccount(request)
                },
                { error ->
                    view.showErrorDialog(error)
                }
            )
            .addTo(disposables)
    }

    /**
     * Both the accept and exception URLs point back under baseUrl, where handleRedirect recognises
     * them; no decline URL is set here. The card brand is read from the view each time a request
     * is built.
     */
    override fun buildRequest(account: LoadDataResult): FlexCheckoutRequest {
        return FlexCheckoutRequest.Builder()
            .pspId(FlexCheckoutConfig.pspId)
            .aliasId(account.aliasId)
            .storePermanently(true)
            .language(behavior.language)
            .acceptUrl("${behavior.baseUrl}ogone_redirect_accept")
            .exceptionUrl("${behavior.baseUrl}ogone_redirect_exception")
            .also { it.cardBrand(view.cardBrand) }
            .build(FlexCheckoutConfig.secretKey)
    }

    public override fun execute(order: Order): Completable {
        // A response that reports an error fails validation with StepException.Validation before
        // any registration call is made.
        if (mFlexCheckoutResponse.hasError()) {
            view.onValidationFailed()
            return Completable.error(StepException.Validation())
        }

        // Results are observed on the UI thread. A PaymentException is reported as a failed
        // payment and other errors open a dialog, while success has no callback of its own here.
        return useCases.registerCB
            .execute(order)
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.onRegistered() }
            .doFinally { view.onRegisterDisposed() }
            .doOnError { throwable ->
                if (throwable is PaymentException) {
                    view.notifyPaymentFailed(throwable)
                } else {
                    view.showErrorDialog(throwable)
                }
            }
            .toCompletable()
    }

    public override fun handleRedirect(url: String): Boolean {
        val parsed = url.toHttpUrlOrNull() ?: return false
        // Query and fragment are removed only for the comparison; the payload is still extracted
        // from the full parsed URL.
        val newUrl = parsed.newBuilder().query(null).fragment(null).toString()

        if (newUrl == "${behavior.baseUrl}ogone_redirect_accept" ||
            newUrl == "${behavior.baseUrl}ogone_redirect_exception") {

            val payload = UriParser.extractPayload(parsed)
            // Accept and exception both store the response and advance; whether it carries an
            // error is only checked later, in execute.
            mFlexCheckoutResponse = jacksonMapper.readValue(payload, FlexCheckoutResponse::class.java)
            view.proceedToNextStep()
            return true
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP disposes; other events are ignored.
            Lifecycle.Event.ON_STOP -> {
                dispose()
            }
            else -> {
                // no-ops
            }
        }
    }

}
