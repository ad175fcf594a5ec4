/*
 * Runs a card checkout page in a web view as one step of the stepper inside a parent PayFragment.
 * The presenter is bound to this fragment in onAttach, and the stepper starts it through
 * initializeStep. It sends a URL to showReference and decides through isRedirectUrl which
 * navigations the web view must not load itself. onRedirectSuccess moves the parent stepper on.
 * Cancel, success and failure are reported through the parent's pay listener. payFragment is set
 * only in onViewCreated and only when the parent is a PayFragment, so every callback that reads it
 * depends on that.
 */
package com.telmerio.vls.app.pay.step.flexcheckout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.AnalyticsTracker
import app.pay.flexcheckout.FlexCheckoutActions
import app.pay.flexcheckout.FlexCheckoutView
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.databinding.PayFragmentBinding
import com.telmerio.vls.databinding.PayFlexcheckoutStepBinding
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import javax.inject.Inject

class FlexCheckoutFragment: FlexCheckoutBaseFragment<PayFlexcheckoutStepBinding>(), FlexCheckoutView {

    @Inject
    override lateinit var presenter: FlexCheckoutActions

    private lateinit var payFragment: PayFragment

    /**
     * The unused View parameter lets this method serve as a click-listener reference. Cancelling
     * from the button and from the web page both report Cancel.
     */
    private fun cancelOnClick(view: View) {
        notifyCancel()
    }

    override fun showReference(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PayFlexcheckoutStepBinding {
        return PayFlexcheckoutStepBinding::inflate
    }

    /**
     * With the safe call, nothing is reported when the parent has no listener. The same holds for
     * the OK and Cancel results below.
     */
    fun onCheckoutFailed(error: Throwable) {
        payFragment.payListener?.onResult(PayListener.State.RESULT_PROCESSES_FAILED, error)
    }

    override fun onCheckoutCompleted() {
        payFragment.payListener?.onResult(PayListener.State.OK, null)
    }

    fun notifyCancel() {
        payFragment.payListener?.onResult(PayListener.State.Cancel, null)
    }

    /**
     * Called by the stepper on its ON_INITIALIZE event, not by the fragment lifecycle.
     */
    @OnStepEvent(event = StepLifecycle.Event.ON_INITIALIZE)
    fun initializeStep() {
        presenter.onStart()
    }

    /**
     * The injected presenter must already be set here, because reading an unset lateinit throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    /**
     * The client is swapped before the binding is cleared, because the webView accessor uses !!
     * and would throw once updateBinding(null) has run.
     */
    override fun onDestroyView() {
        // Detach the client so it no longer calls back into this fragment
        binding.webView.webViewClient = WebViewClient()
        super.onDestroyView()
        updateBinding(null)
    }

    /**
     * Returning true from shouldOverrideUrlLoading keeps the web view from loading that URL
     * itself. So every URL the presenter calls a redirect is handled by the presenter, not shown
     * in the page.
     */
    inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
        ): Boolean {
            // The older String overload, used by platform versions that do not call the
            // request-based one.
            return presenter.isRedirectUrl(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // If the request is null, toString on the null Uri passes the text "null" to the
            // presenter.
            return presenter.isRedirectUrl(request?.url.toString())
        }

        override fun onLoadResource(
                view: WebView?,
                url: String?
        ) {
            // Any resource URL containing "/Cancel/", for example ".../pay/Cancel/42", reports a
            // cancel and stops the page. The super call is skipped. A null url compares as false
            // and loads normally.
            if (url?.contains("/Cancel/") == true) {
                notifyCancel()
                view?.stopLoading()
                return
            }
            super.onLoadResource(view, url)
        }
    }

    override fun onRedirectSuccess() {
        // Reaches into the parent's binding, which must not be null, since the stepperView
        // accessor uses !!.
        payFragment.binding.stepperView.showNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the parent is not a PayFragment, payFragment stays unset, and later listener or
        // stepper calls throw.
        getParentFragment().let {
            if (it is PayFragment) {
                payFragment = it
            }
        }

        with(binding) {
            // The cancel row is shown only when the host activity is a SubscribeActivity.
            cancelLayout.visibility = if (activity is SubscribeActivity) {
                View.VISIBLE
            } else {
                View.GONE
            }

            cancelButton.setOnClickListener(this@FlexCheckoutFragment::cancelOnClick)
            with(webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            // Installed after the settings, so the redirect and cancel checks apply to the first
            // URL that showReference loads.
            webView.webViewClient = PaymentWebViewClient()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's static inflate method is looked up by reflection
        val method = PayFlexcheckoutStepBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // getMethod throws when the method does not exist. invoke gets a null receiver because
        // inflate is static. attachToParent is false, so the fragment manager adds the root
        // itself.
        updateBinding(method!!.invoke(null, inflater, container, false) as PayFlexcheckoutStepBinding)
        return binding.root
    }

    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        val isEdit = payFragment.isEditMode()
        if (isEdit) {
            AnalyticsTracker.trackEvent(
                    tracker = getTracker(),
                    category = "Selfcare",
                    action = "End",
                    name = SelfCareQuestion.UPDATE_PAYMENT_CARD.analyticsLabel.orEmpty()
            )
        }
        return presenter.registerCard(payFragment.getOrder().isEditCB, isEdit)
    }
}

// The listener the pay screen reports to, and the binding this step sets and clears.
private val PayFragment.payListener get() = getPayListener()
private fun FlexCheckoutFragment.updateBinding(stepBinding: PayFlexcheckoutStepBinding?) { binding = stepBinding }

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val PayFlexcheckoutStepBinding?.webView get() = this!!.webView
private val PayFlexcheckoutStepBinding?.root get() = this!!.root
private val PayFlexcheckoutStepBinding?.cancelLayout get() = this!!.cancelLayout
private val PayFlexcheckoutStepBinding?.cancelButton get() = this!!.cancelButton
/**
 * Used only for the parent PayFragment's binding in onRedirectSuccess.
 */
private val PayFragmentBinding?.stepperView get() = this!!.stepperView
