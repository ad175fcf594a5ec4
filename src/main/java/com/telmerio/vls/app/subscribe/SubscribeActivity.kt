package com.telmerio.vls.app.subscribe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import app.api.CampaignApi
import app.format.Formatting
import app.offers2.OfferSelection
import app.subscribe2.SubscribeUseCase
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment
import com.telmerio.vls.app.subscribe.step.done.DoneStepFragment
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment
import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment
import com.telmerio.vls.app.subscribe.step.proofs.ProofsStepFragment
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment
import com.telmerio.vls.app.subscribe.step.summary.SummaryStepFragment
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.StepView
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject
import ui.extensions.putSourceClass

/**
 * The subscribe wizard: one step per choice the offer needs, then payment, over a payment panel.
 */
class SubscribeActivity : SubscribeActivityBase(), SubscribeView, OnStepEvent.StepCallbacks {

    @Inject
    lateinit var campaignRepository: CampaignApi

    @Inject
    override lateinit var presenter: SubscribePresenter

    @Inject
    lateinit var userChoices: OfferSelection

    private lateinit var titleText: TextView
    private lateinit var priceText: TextView
    private lateinit var stepperView: StepperView
    private lateinit var motionLayout: MotionLayout
    private lateinit var payFragment: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleText = TextView(this)
        priceText = TextView(this)
        stepperView = StepperView(this, null).apply {
            STEPS.forEach { (stepId, fragment) -> addView(StepView(context, stepId, fragment.name, intent.extras)) }
        }
        val nextButton = Button(this).apply { setText(R.string.ok) }
        payFragment = FragmentContainerView(this).apply { id = R.id.subscribePayFragment }
        motionLayout = MotionLayout(this).apply {
            loadLayoutDescription(R.xml.subscribe_payment_motion_scene)
            addView(payFragment)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleText)
            addView(priceText)
            addView(stepperView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(nextButton)
            addView(motionLayout)
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.subscribePayFragment, PayFragment()).commitNow()
        }
        stepperView.setNextClickListeners(nextButton)
        stepperView.setOnStepChangedListener(this)
        bindLifecycle(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        presenter.onStart()
    }

    override fun onFinished() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showSubscription(offer: Offer, period: PeriodItem?) {
        titleText.text = offer.title
    }

    override fun showNotEligible() {
        VLSDialog.Builder(this)
            .setMessage(R.string.offer_eligibility_age_invalid)
            .setPositiveButton(R.string.ok)
            .setResultListener { _, _ -> finish() }
            .create()
    }

    override fun showOffer(response: PackageInfo2) {
        priceText.text = Formatting.Display.formatCurrency(response.finalPrice)
    }

    /**
     * The subscription is requested: the payment step follows.
     */
    override fun showPaymentRequest(response: SubscribeUseCase.Output) {
        stepperView.showStep(R.id.subscribePaymentStep)
    }

    /**
     * The subscription request is answered: the payment step stays only when payment is needed.
     */
    override fun showPaymentResult(response: SubscribeUseCase.Output) {
        stepperView.setStepEnabled(R.id.subscribePaymentStep, presenter.isPaymentRequired())
        stepperView.refreshSteps()
        // The steps read the loaded data when they start, so they start once it is here.
        stepperView.startStepping()
    }

    override fun showPayment(order: Order, paymentListener: PayListener) {
        showPaymentFragment(payFragment, motionLayout, order, paymentListener)
    }

    /**
     * The account must be completed before subscribing; the wizard starts again afterwards.
     */
    override fun showAccountIncomplete() {
        startActivity(Intent(this, CompleteAccountActivity::class.java).putSourceClass(SubscribeActivity::class.java))
        finish()
    }

    companion object {
        /**
         * The steps, in their order.
         */
        private val STEPS = listOf(
            R.id.subscribeOfferStep to OfferStepFragment::class.java,
            R.id.subscribeBadgeStep to BadgeStepFragment::class.java,
            R.id.subscribeBadgeNumberStep to BadgeNumberStepFragment::class.java,
            R.id.subscribeSupplementStep to SupplementStepFragment::class.java,
            R.id.subscribeParkStep to ParkStepFragment::class.java,
            R.id.subscribeDeliveryStep to DeliveryStepFragment::class.java,
            R.id.subscribeDeliveryAddressStep to DeliveryAddressStepFragment::class.java,
            R.id.subscribeShopsStep to ShopsStepFragment::class.java,
            R.id.subscribeProofsStep to ProofsStepFragment::class.java,
            R.id.subscribeSummaryStep to SummaryStepFragment::class.java,
            R.id.subscribePaymentStep to PaymentStepFragment::class.java,
            R.id.subscribeDoneStep to DoneStepFragment::class.java
        )
    }
}
