/*
 * Runs a subscription purchase as a wizard of step views inside a stepper, above a payment panel.
 * onCreate builds the title, price, stepper and pay container views, places them through
 * setWizardContent and binds the injected presenter to this view, whose callbacks then drive the
 * screen. The step list is built once, in showPaymentResult, from the loaded offer data and
 * guarded by stepsBuilt. After each build or reload the stepper starts, and enableChoiceSteps
 * switches steps on or off from the choices in the shared OfferSelection. Validated steps rerun
 * that switching, and the basket dialog reads the same selection and loaded data.
 */
package com.telmerio.vls.app.subscribe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import app.api.CampaignApi
import app.bundle.putSupplement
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
import com.telmerio.vls.app.subscribe.basket.BasketDialog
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
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepView
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject
import stepper.StepConfig
import ui.extensions.putSourceClass

/**
 * The subscribe wizard: one step per choice the offer needs, then payment, over a payment panel.
 */
class SubscribeActivity : SubscribeActivityBase(), SubscribeView, OnStepEvent.StepCallbacks {

    /**
     * Read only by the basket dialog, which receives it in showBasket.
     */
    @Inject
    lateinit var campaignRepository: CampaignApi

    @Inject
    override lateinit var presenter: SubscribePresenter

    /**
     * The choices made so far, read by the basket dialog and by enableChoiceSteps to decide which
     * steps are enabled.
     */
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
        stepperView = StepperView(this, null)
        // The pay container needs this id so that the PayFragment transaction below can target it.
        payFragment = FragmentContainerView(this).apply { id = R.id.subscribePayFragment }
        // setWizardContent arranges the header texts, the stepper and the pay container, and
        // returns the MotionLayout that is later handed to showPaymentFragment.
        motionLayout = setWizardContent(listOf(titleText, priceText), stepperView, payFragment)
        // Only on a fresh start: after recreation the fragment manager restores the PayFragment
        // itself. commitNow adds it synchronously, before the presenter is bound.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.subscribePayFragment, PayFragment()).commitNow()
        }
        // This activity receives each step change through onStepChanged, which forwards it to
        // showWizardStep.
        stepperView.setOnStepChangedListener(this)
        // From here the presenter's view callbacks, such as showSubscription, showOffer and
        // showPaymentResult, may arrive.
        bindLifecycle(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_subscribe, menu)
        return true
    }

    /**
     * basketBinding may be null, in which case no listener is set; each menu preparation sets the
     * listener again, replacing the previous one.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = super.onPrepareOptionsMenu(menu).also {
        basketBinding?.root?.setOnClickListener { showBasket() }
    }

    /**
     * The basket: what the choices made so far come to, once the offer's data is loaded.
     */
    private fun showBasket() {
        // stepsBuilt turns true only in showPaymentResult, once the subscription data has arrived;
        // before that, a click on the basket does nothing.
        if (!stepsBuilt) return
        val data = presenter.useCases.loadData.output
        BasketDialog(this, data, campaignRepository).apply {
            setOffer(true, userChoices.quantity)
            // Second argument: whether a badge was chosen; third: whether that badge has a reedit
            // amount.
            setBadge(userChoices.badge, userChoices.badge != null, userChoices.badge?.amountReedit != null)
            setSupplements(userChoices.supplements)
            // The delivery line counts as applicable when any loaded supplement offers at least
            // one delivery.
            setDelivery(userChoices.delivery, data.supplements.any { it.deliveries.isNotEmpty() })
            setPark(userChoices.park, userChoices.park != null)
            // The proof count comes from the documents to display; the proof counts as done once
            // at least one proof document id is chosen.
            setProof(data.proofsToDisplay.size, userChoices.proofDocumentIds.isNotEmpty())
            setPayment(data.account.payment, data.account.payment.isValid)
            setPromotion(presenter.useCases.loadPackage.offer)
            setPositiveButton(R.string.ok)
        }.show()
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // Each restore of the presenter starts its work again through onStart.
        presenter.onStart()
    }

    override fun onFinished() {
        // RESULT_OK tells the calling screen that the wizard completed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showSubscription(offer: Offer, period: PeriodItem?) {
        titleText.text = offer.title
    }

    override fun showNotEligible() {
        // The dialog ends the wizard whichever way it is closed, because the result listener
        // ignores the action and always finishes.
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
        // The payment step is added in showPaymentResult for every offer, so it exists here once
        // the steps are built.
        stepperView.showStep(R.id.subscribePaymentStep)
    }

    /**
     * The subscription data is loaded: the steps the offer needs are added, then started.
     */
    override fun showPaymentResult(response: SubscribeUseCase.Output) {
        hideProgress()
        // The steps are added only once; later results only restart stepping and re-run the step
        // enabling.
        if (!stepsBuilt) {
            stepsBuilt = true
            val offer = response.offer
            // Delivery steps are needed for a battery offer or when any supplement has deliveries.
            // For example, a non-battery offer with one supplement listing two deliveries still
            // gets all three delivery steps.
            val delivered = offer.type == Offer.Type.BATTERY || response.supplements.any { it.deliveries.isNotEmpty() }
            // Each step view fills the stepper (-1 is MATCH_PARENT) and, unless other arguments
            // are given, receives the activity's own extras as its fragment arguments.
            fun add(stepId: Int, fragment: Class<*>, arguments: Bundle? = intent.extras) =
                stepperView.addView(StepView(this, stepId, fragment.name, arguments), FrameLayout.LayoutParams(-1, -1))
            // The order of adding is the wizard's order: offer, then the optional badge, badge
            // number, supplements, park, delivery and proofs steps, then summary, payment and
            // done.
            add(R.id.subscribeOfferStep, OfferStepFragment::class.java)
            // The badge step is added only when the response says a period item is required.
            if (response.periodItemRequired) add(R.id.subscribeBadgeStep, BadgeStepFragment::class.java)
            // The badge number is asked only when the offer has at least one external badge.
            if (offer.badges.any { it.type == Badge.Type.EXTERNAL }) add(R.id.subscribeBadgeNumberStep, BadgeNumberStepFragment::class.java)
            // One step per supplement, all sharing the same step id and told apart by the
            // supplement put into a copy of the extras; copying leaves the intent's own extras
            // untouched.
            response.supplements.forEach { supplement ->
                add(R.id.subscribeSupplementStep, SupplementStepFragment::class.java, Bundle(intent.extras).apply { putSupplement(supplement) })
            }
            if (offer.isPark) add(R.id.subscribeParkStep, ParkStepFragment::class.java)
            if (delivered) {
                add(R.id.subscribeDeliveryStep, DeliveryStepFragment::class.java)
                add(R.id.subscribeDeliveryAddressStep, DeliveryAddressStepFragment::class.java)
                add(R.id.subscribeShopsStep, ShopsStepFragment::class.java)
            }
            if (response.showProofs) add(R.id.subscribeProofsStep, ProofsStepFragment::class.java)
            // Summary, payment and done end every wizard; the payment step's id is the one
            // showPaymentRequest jumps to.
            add(R.id.subscribeSummaryStep, SummaryStepFragment::class.java)
            add(R.id.subscribePaymentStep, PaymentStepFragment::class.java)
            add(R.id.subscribeDoneStep, DoneStepFragment::class.java)
        }
        // The steps read the loaded data when they start, so they start once it is here. Each one is
        // created (its fragment added) now; those the choices so far don't call for are passed over.
        stepperView.startStepping()
        // Run after starting, so the enabled steps follow both this response and the current
        // choices.
        enableChoiceSteps(stepperView, response, userChoices)
    }

    /** Each validated step may change which of the following steps its choice calls for. */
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
        // then finishes rather than staying behind it.
        startActivity(Intent(this, CompleteAccountActivity::class.java).putSourceClass(SubscribeActivity::class.java))
        finish()
    }

    /**
     * Kept only in the instance, not across recreation: a recreated activity starts at false and
     * builds its steps again on the next result.
     */
    private var stepsBuilt = false
}
