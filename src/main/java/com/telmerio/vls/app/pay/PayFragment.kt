/*
 * Holds the payment stepper and the data its steps share: the order and edit flag the activity
 * writes into its arguments, and a listener kept only in memory. Step fragments such as
 * AuthorizationFragment reach it as their parent. Through it they read the order, report the
 * outcome and drive the stepper. Step changes come back to onStepChanged once setupStepper has
 * registered this fragment.
 */
package com.telmerio.vls.app.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.LocaleListCompat
import app.bundle.getComeFromSelfcare
import app.bundle.getOrder
import app.util2.LocaleUtils
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone.CardBrand
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.ViewBindingFragment
import com.telmerio.vls.databinding.PayFragmentBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import stepper.StepConfig

class PayFragment : ViewBindingFragment<PayFragmentBinding>(), OnStepEvent.StepCallbacks {

    private var localeList: LocaleListCompat? = null

    /**
     * Set by PayActivity and not saved with the fragment, so after recreation it stays null until
     * set again; callers must use ?.
     */
    private var listener: PayListener? = null

    /**
     * The card brand the card-brand step picked; kept in memory like the listener.
     */
    var cardBrand: CardBrand? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PayFragmentBinding {
        return PayFragmentBinding::inflate
    }

    /**
     * False when there are no arguments.
     */
    fun isEditMode(): Boolean = arguments?.getComeFromSelfcare() ?: false

    /**
     * Without arguments, returns a placeholder order instead of failing.
     */
    fun getOrder(): Order = arguments?.getOrder() ?: Order(null, 0.0, "Contract Name", false)

    fun getPayListener(): PayListener? = listener

    fun setPayListener(listener: PayListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the !! extensions below then throw until the next onCreateView.
        binding = null
    }

    private fun setupStepper() {
        AndroidUtils.disableStrictMode()
        AndroidUtils.enableWebViewDebugging(hostActivity)
        localeList = LocaleListCompat.wrap(resources.configuration.locales)
        localeList?.let { LocaleUtils.applyCompatLocales(hostActivity, it) }
        // Registers this fragment so onStepChanged is called on each step change.
        binding.stepperView.setOnStepChangedListener(this)
    }

    fun selectAuthorizationStep() {
        binding.stepperView.startStepping(R.id.paymentAuthorization)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stepper is wired here, before PayActivity.onResume starts it at the authorization
        // step.
        setupStepper()
    }

    override fun onStepChanged(stepConfig: StepConfig) {
        super.onStepChanged(stepConfig)
        // Redraw the view of the new step
        binding.stepperView.getStepViewAt(stepConfig).invalidate()
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val PayFragmentBinding?.stepperView get() = this!!.stepperView
/**
 * binding is nullable, so binding.root and binding.stepperView above resolve to these extensions
 * rather than the members.
 */
private val PayFragmentBinding?.root get() = this!!.root
