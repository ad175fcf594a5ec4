/*
 * Hosts a payment step that renders redirect HTML in a WebView and leaves each decision to the
 * injected presenter. The presenter is attached in onAttach, the binding lives from onCreateView
 * to onDestroyView, and the parent PayFragment is captured in onViewCreated. The presenter then
 * calls back to load decoded HTML, move the parent's stepper forward or back, or report the result
 * through the parent's payListener. Meanwhile, the WebView client passes each URL load to
 * presenter.handleUrl.
 */
package com.telmerio.vls.app.pay.step.directlink

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.databinding.Pay3dsStepBinding
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.OnStepWork
import fh.BaseStepFragment
import fh.DirectLinkPresenterContract
import fh.DirectLinkViewContract
import pi.ReflectionInflater
import javax.inject.Inject

/**
 * Payment step that shows the 3DS redirect page in a WebView.
 */
public class DirectLinkFragment : BaseStepFragment(), DirectLinkViewContract {

    @Inject
    override lateinit var presenter: DirectLinkPresenterContract

    private var _binding: Pay3dsStepBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws because _binding is null.
     */
    val binding: Pay3dsStepBinding get() = _binding!!

    /**
     * Set only when the parent fragment is a PayFragment; the navigation and result callbacks
     * below read it, so they need that parent.
     */
    private lateinit var payFragment: PayFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentFragment.let { fragment ->
            if (fragment is PayFragment) {
                payFragment = fragment
            }
        }

        binding.webView.settings.javaScriptEnabled = true

        // Page loads go through the presenter so it can catch the payment redirects.
        binding.webView.webViewClient = PaymentWebViewClient()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the presenter is attached before any view exists.
        attachPresenter(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // From API level N the binding's static method is found by reflection and invoked through
        // ReflectionInflater; on older versions the same method is called directly, and both paths
        // pass attachToRoot false.
        _binding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val inflateMethod = Pay3dsStepBinding::class.java
                .getMethod("c", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            ReflectionInflater.inflate(inflater, inflateMethod, container, false) as Pay3dsStepBinding
        } else {
            Pay3dsStepBinding.c(inflater, container, false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // A plain WebViewClient replaces PaymentWebViewClient so that later loads from this
        // WebView no longer reach the presenter once the view is torn down.
        binding.webView.webViewClient = WebViewClient()
        super.onDestroyView()

        // Cleared after super so the binding is not held past the view's lifetime.
        _binding = null
    }

    /**
     * Pay 3DS step initialization.
     */
    @OnStepEvent(event = StepLifecycle.Event.ON_INITIALIZE)
    public fun initializeStep() {
        presenter.start()
    }

    /**
     * Pay 3DS step validation.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    public fun validateStep(): Completable = presenter.register()

    override fun loadHtml(html: String) {
        // The presenter passes Base64 text; it is decoded as UTF-8 and wrapped in a minimal html
        // and body shell before loading.
        val encoded = Base64.decode(html, Base64.DEFAULT)
        val redirect = String(encoded, Charsets.UTF_8)
        binding.webView.loadDataWithBaseURL(
            "",
            "<html><body>$redirect</body></html>",
            "text/html",
            "UTF-8",
            ""
        )
    }

    override fun proceedToNextStep() {
        // Advances the parent's stepper; the presenter calls this for the accept redirect and when
        // there is no HTML to show.
        payFragment.binding.stepperView.showNext()
    }

    override fun showDeclinedStep() {
        // Sends the parent's stepper back one step; the presenter calls this for decline and
        // exception redirects.
        payFragment.binding.stepperView.showPrevious()
    }

    override fun notifyPaymentSucceeded() {
        payFragment.payListener?.onResult(PayListener.State.OK, null)
    }

    override fun notifyPaymentFailed(error: Throwable) {
        payFragment.payListener?.onResult(PayListener.State.RESULT_PROCESSES_FAILED, error)
    }

    inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // True means the presenter matched a known redirect and the WebView does not load it;
            // false lets the WebView load the URL as usual.
            return presenter.handleUrl(url)
        }
    }

}
