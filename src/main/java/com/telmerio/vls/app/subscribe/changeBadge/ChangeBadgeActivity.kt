/*
 * Runs a badge change for an existing subscription as a short wizard in a stepper above a payment
 * panel, using the same presenter and view contract as the subscribe wizard. onCreate builds the
 * header texts, stepper and pay container, places them and binds the presenter, whose callbacks
 * drive the screen. showPaymentResult adds the steps from the fixed STEPS list once, leaving out
 * the badge-number step unless the offer has an external badge. It then starts stepping and lets
 * enableChoiceSteps switch steps from the shared OfferSelection, and each validated step repeats
 * that switching.
 */
package com.telmerio.vls.app.subscribe.changeBadge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import app.api.CampaignApi
import app.format.Formatting
import app.offers2.OfferSelection
import app.subscribe2.SubscribeUseCase
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.subscribe.SubscribePresenter
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment
import com.telmerio.vls.app.subscribe.step.done.DoneStepFragment
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment
import com.telmerio.vls.app.subscribe.step.summary.SummaryStepFragment
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepView
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject
import stepper.StepConfig
import ui.extensions.putSourceClass

/**
 * The change-badge wizard: a new badge for a subscription, then its payment, over a payment panel.
 */
class ChangeBadgeActivity : ChangeBadgeActivityBase(), SubscribeView, OnStepEvent.StepCallbacks {

    @Inject
    lateinit var campaignRepository: CampaignApi

    @Inject
    override lateinit var presenter: SubscribePresenter

    /**
     * The choices read by enableChoiceSteps after each build and after each validated step.
     */
    @Inject
    lateinit var userChoices: OfferSelection

    private lateinit var titleText: TextView
    private lateinit var priceText: TextView
    private lateinit var stepperView: StepperView
    private lateinit var motionLayout: MotionLayout
    private lateinit var payFragment: FragmentContainerView
    /**
     * Guards the one-time adding of steps in showPaymentResult; it lives only in this instance, so
     * a recreated activity builds the steps again.
     */
    private var stepsBuilt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleText = TextView(this)
        priceText = TextView(this)
        stepperView = StepperView(this, null)
        // Uses the same container id as the subscribe wizard, so the PayFragment transaction below
        // targets it.
        payFragment = FragmentContainerView(this).apply { id = R.id.subscribePayFragment }
        motionLayout = setWizardContent(listOf(titleText, priceText), stepperView, payFragment)
        // Only on a fresh start, since a recreated activity gets its PayFragment back from the
        // fragment manager. commitNow makes the fragment present before the presenter is bound.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.subscribePayFragment, PayFragment()).commitNow()
        }
        stepperView.setOnStepChangedListener(this)
        // From here the presenter's view callbacks may arrive and drive the wizard.
        bindLifecycle(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // Each restore of the presenter starts its work again through onStart.
        presenter.onStart()
    }

    override fun onFinished() {
        // RESULT_OK tells the calling screen that the badge change completed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showSubscription(offer: Offer, period: PeriodItem?) {
        titleText.text = offer.title
    }

    override fun showNotEligible() {
        // Any close of the dialog ends the wizard, because the result listener ignores the action.
        hideProgress()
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
        // The payment step is in STEPS and is never filtered out, so it exists once the steps are
        // built.
        stepperView.showStep(R.id.subscribePaymentStep)
    }

    /**
     * The subscription data is loaded: the badge steps, then the payment step, which sends the
     * change, are started.
     */
    override fun showPaymentResult(response: SubscribeUseCase.Output) {
        hideProgress()
        if (!stepsBuilt) {
            stepsBuilt = true
            // Keeps every step except the badge-number one, which stays only if some offer badge
            // is EXTERNAL. For example, with badges of other types only, four steps are added:
            // badge, summary, payment and done.
            STEPS.filter { (stepId, _) -> stepId != R.id.subscribeBadgeNumberStep || response.offer.badges.any { it.type == Badge.Type.EXTERNAL } }
                .forEach { (stepId, fragment) -> stepperView.addView(StepView(this, stepId, fragment.name, intent.extras), FrameLayout.LayoutParams(-1, -1)) }
        }
        // The steps read the loaded data when they start, so they start once it is here. Each one is
        // created (its fragment added) now; those the choices so far don't call for are passed over.
        stepperView.startStepping()
        // Run after starting, so the enabled steps follow this response and the choices made so
        // far.
        enableChoiceSteps(stepperView, response, userChoices)
    }

    /** The badge chosen decides whether its number is asked. */
    @OnStepEvent(event = StepLifecycle.Event.ON_VALIDATE)
    fun onStepValidated() = enableChoiceSteps(stepperView, presenter.useCases.loadData.output, userChoices)

    /**
     * Each step change updates the header through showWizardStep, using the loaded offer.
     */
    override fun onStepChanged(step: StepConfig) = showWizardStep(stepperView, step, presenter.useCases.loadData.output.offer)

    override fun showPayment(order: Order, paymentListener: PayListener) {
        // Hands the order and its listener to the pay container inside the motion layout.
        showPaymentFragment(payFragment, motionLayout, order, paymentListener)
    }

    /**
     * The account must be completed before subscribing; the wizard starts again afterwards.
     */
    override fun showAccountIncomplete() {
        // The source class tells the complete-account screen which screen sent it; this wizard
        // finishes rather than staying behind it.
        startActivity(Intent(this, CompleteAccountActivity::class.java).putSourceClass(ChangeBadgeActivity::class.java))
        finish()
    }

    /**
     * Each step view receives the intent's extras as its arguments; when started from the
     * subscription details screen, these extras hold the offer and the period.
     */
    companion object {
        /**
         * The steps, in their order.
         */
        private val STEPS = listOf(
            R.id.subscribeBadgeStep to BadgeStepFragment::class.java,
            R.id.subscribeBadgeNumberStep to BadgeNumberStepFragment::class.java,
            R.id.subscribeSummaryStep to SummaryStepFragment::class.java,
            R.id.subscribePaymentStep to PaymentStepFragment::class.java,
            R.id.subscribeDoneStep to DoneStepFragment::class.java
        )
    }
}
