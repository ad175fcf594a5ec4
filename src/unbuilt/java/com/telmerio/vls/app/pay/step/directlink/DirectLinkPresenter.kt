/*
 * Drives the redirect step. start shows the HTML held by the registerCB use case, or skips ahead
 * when there is none. handleUrl maps three redirect URLs onto view navigation, and register turns
 * the use case's result into success or failure callbacks. Subscriptions are disposed when the
 * observed lifecycle reaches ON_STOP.
 */
package com.telmerio.vls.app.pay.step.directlink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ee.PaymentException
import fh.DirectLinkPresenterContract
import fh.DirectLinkUseCases
import fh.DirectLinkViewContract
import ha.TripBehavior
import io.reactivex.rxjava3.kotlin.toCompletable
import javax.inject.Inject

/**
 * Pay 3DS step presenter.
 */
public class DirectLinkPresenter @Inject constructor(
    override val view: DirectLinkViewContract,
    override val useCases: DirectLinkUseCases,
    private val behavior: TripBehavior,
    private val schedulers: SchedulerProvider
) : DirectLinkPresenterContract, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun start() {
        loadRedirectHtml()
    }

    override fun handleUrl(url: String): Boolean {
        // Unparsable URLs return false, so the WebView handles them itself.
        val parsed = url.toHttpUrlOrNull() ?: return false
        // Query and fragment are dropped before comparing, so baseUrl plus
        // "ogone_redirect_accept?id=1#top" still matches the accept URL.
        val newUrl = parsed.newBuilder().query(null).fragment(null).toString()

        if (newUrl == "${behavior.baseUrl}ogone_redirect_accept") {
            view.proceedToNextStep()
            return true
        } else if (newUrl == "${behavior.baseUrl}ogone_redirect_decline" ||
            newUrl == "${behavior.baseUrl}ogone_redirect_exception"
        ) {
            // Decline and exception are treated the same and both send the user back a step.
            view.showDeclinedStep()
            return true
        }

        return false
    }

    override fun loadRedirectHtml() {
        val response = useCases.registerCB.response
        // Null HTML and blank HTML both skip straight to the next step; only non-blank text
        // reaches the WebView.
        response.html?.let {
            if (it.isBlank()) {
                view.proceedToNextStep()
            } else {
                view.loadHtml(it)
            }
        } ?: view.proceedToNextStep()
    }

    /**
     * doOnSubscribe and doFinally bracket the work with onRegistered and onRegisterDisposed. On
     * completion the view reports success. On error, a PaymentException is reported as a failed
     * payment and any other error opens a dialog; the error still propagates to the subscriber.
     */
    override fun register(): Completable = useCases.registerCB.result
        .observeOn(schedulers.io())
        .doOnSubscribe { view.onRegistered() }
        .doFinally { view.onRegisterDisposed() }
        .doOnComplete { view.notifyPaymentSucceeded() }
        .doOnError { throwable ->
            if (throwable is PaymentException) {
                view.notifyPaymentFailed(throwable)
            } else {
                view.showErrorDialog(throwable)
            }
        }
        .toCompletable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // Only ON_STOP triggers disposal; every other event is ignored.
                dispose()
            }
            else -> {
                // no-ops
            }
        }
    }

}
