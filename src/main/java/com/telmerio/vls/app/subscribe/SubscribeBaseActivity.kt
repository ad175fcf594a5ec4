package com.telmerio.vls.app.subscribe

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import app.delivery.DeliveryOfferSelector
import app.offers2.OfferSelection
import app.subscribe2.SubscribeUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.vls.app.subscribe.step.summary.SummaryStepFragment
import com.telmerio.vls.widget.stepper.StepperView
import deliveries.DeliverySelection
import stepper.StepConfig
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.databinding.SubscribeBasketButtonBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.putOrder

/**
 * Shared base for subscription screens that host a payment panel and a basket menu item.
 */
abstract class SubscribeBaseActivity : BaseActivity() {

    var basketMenuItem: MenuItem? = null
    var basketBinding: SubscribeBasketButtonBinding? = null

    /**
     * Wraps the caller's PayListener so the layout is switched to hideNewPayment first. The
     * wrapped listener is called only from the block passed to transitionToEnd, never directly from onResult.
     */
    private class MotionPayListener(
        private val layout: MotionLayout,
        private val listener: PayListener
    ) : PayListener {

        override fun onResult(state: PayListener.State, throwable: Throwable?) {
            // hide the payment panel, then forward the result
            layout.transitionToState(R.id.hideNewPayment)
            layout.transitionToEnd { notifyListener(listener, state, throwable) }
        }

        private fun notifyListener(
            listener: PayListener,
            state: PayListener.State,
            throwable: Throwable?
        ) {
            listener.onResult(state, throwable)
        }
    }

    /**
     * Lays the wizard out under a toolbar: [header] and the steps with their Next button, and the
     * payment panel, which covers them while it is shown (showPaymentFragment). Returns the panel's
     * MotionLayout.
     */
    fun setWizardContent(header: List<View>, stepperView: StepperView, payFragment: FragmentContainerView): MotionLayout {
        val toolbar = Toolbar(this)
        setSupportActionBar(toolbar)
        val nextButton = Button(this).apply { setText(R.string.ok) }
        val steps = LinearLayout(this).apply {
            id = R.id.subscribeSteps
            orientation = LinearLayout.VERTICAL
            header.forEach { addView(it) }
            addView(stepperView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(nextButton)
        }
        val motionLayout = MotionLayout(this).apply {
            addView(steps)
            addView(payFragment)
            loadLayoutDescription(R.xml.subscribe_payment_motion_scene)
            jumpToState(R.id.hideNewPayment)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(motionLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        stepperView.setNextClickListeners(nextButton)
        return motionLayout
    }

    /**
     * Enables the steps that follow from the choices made so far: the badge number for an external
     * badge, the delivery when the offer or a chosen supplement is delivered, then the address or the
     * shop the delivery asks for. The steps the offer can't need were never added.
     */
    fun enableChoiceSteps(stepperView: StepperView, data: SubscribeUseCase.Output, userChoices: OfferSelection) {
        val enabled = mapOf(
            R.id.subscribeBadgeNumberStep to userChoices.hasExternalBadge(),
            R.id.subscribeDeliveryStep to DeliveryOfferSelector.DefaultDeliveryPolicy().accepts(DeliverySelection.Input(data, userChoices)),
            R.id.subscribeDeliveryAddressStep to userChoices.isHomeDelivery(),
            R.id.subscribeShopsStep to userChoices.isShopDelivery()
        )
        enabled.forEach { (stepId, on) -> runCatching { stepperView.getStepAt(stepId) }.getOrNull()?.isEnabled = on }
    }

    /**
     * A step is shown: the summary shows the offer, and the payment step's Pay button moves on as
     * Next does.
     */
    fun showWizardStep(stepperView: StepperView, step: StepConfig, offer: Offer) {
        stepperView.getStepViewAt(step).findViewById<View>(R.id.payButton)?.let { stepperView.setNextClickListeners(it) }
        (supportFragmentManager.findFragmentById(step.viewId) as? SummaryStepFragment)?.showSummary(offer)
    }

    fun showPaymentFragment(
        payFragment: FragmentContainerView,
        motionLayout: MotionLayout,
        order: Order,
        listener: PayListener
    ) {
        motionLayout.transitionToState(R.id.showNewPayment)
        val fragment = payFragment.getFragment<PayFragment>()
        // Reuses the fragment's existing arguments bundle when present, so adding the order keeps
        // any other arguments.
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putOrder(order)
        fragment.setPayListener(MotionPayListener(motionLayout, listener))
        // The order and listener are set before selectAuthorizationStep is called.
        fragment.selectAuthorizationStep()
    }

    /**
     * Both fields stay null until the menu is first prepared. basketBinding keeps its old value if
     * the item has no action view.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        basketMenuItem = menu.findItem(R.id.action_subscribe_basket)
        basketMenuItem?.actionView?.let { basketBinding = SubscribeBasketButtonBinding.bind(it) }
        return super.onPrepareOptionsMenu(menu)
    }
}
