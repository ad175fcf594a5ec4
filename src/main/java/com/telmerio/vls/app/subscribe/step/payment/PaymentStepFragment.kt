/*
 * Drives the payment step of the subscription flow as the view side of PaymentPresenter: the
 * presenter calls the show methods to fill the layout, and the fragment calls back into the
 * presenter on clicks and stepper events. onAttach binds the presenter to this view, and
 * onViewCreated builds the payment adapter that showAccountOffer, isPaymentValid and
 * updatePayButton read, so those calls need the view to exist first. The enabled state of p is
 * recomputed from the presenter's validatePayment after the account payment is shown and after
 * each list click. Stepper annotations send initialization to onStart2 and validation to
 * startSubscribe.
 */
package com.telmerio.vls.app.subscribe.step.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.offers2.OfferSelection
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.SubscribePaymentStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import app.report.ReportDocument
import app.util2.FileSaver
import io.reactivex.rxjava3.core.Completable
import app.format.Formatting
import javax.inject.Inject
import app.bundle.Navigator
import app.bundle.putError
import com.telmerio.vls.app.subscribe.step.error.SubscribeErrorActivity
import app.contract2.AppConfig
import androidx.appcompat.app.AppCompatActivity
import contract.Contract
import app.payment.PaymentAdapter
import app.payment.PaymentPresenter
import app.payment.PaymentStepListener
import app.payment.PaymentView
import app.config.AppSettings
import app.ui.binding.setVisibility

class PaymentStepFragment:
    PaymentStepBaseFragment<SubscribePaymentStepBinding>(), PaymentView {

    /**
     * Built in setupAdapter from onViewCreated; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PaymentAdapter

    @Inject
    override lateinit var presenter: PaymentPresenter

    @Inject
    lateinit var userChoices: OfferSelection

    @Inject
    lateinit var behavior: AppSettings

    private var listener: PaymentStepListener? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribePaymentStepBinding =
        SubscribePaymentStepBinding::inflate

    fun getPaymentPresenter(): PaymentPresenter = presenter

    fun getPromoCode() = requireBinding.l.text

    override fun showSubscribeDetails(
        account: Account,
        displayedOffer: Offer,
        offerPack: Offer,
        pkg: PackageInfo2
    ) {

        showAccountOffer(account, displayedOffer, pkg)

        val firstPaymentOffer = offerPack ?: displayedOffer
        // The future-payment text is shown for battery offers or whenever the injected selection
        // reports selected; otherwise it is still filled in but hidden.
        when {
            displayedOffer.type == Offer.Type.BATTERY ||
            userChoices.isSelected -> showFuturePayment(firstPaymentOffer, true)
            else -> showFuturePayment(firstPaymentOffer, false)
        }
    }

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(requireContext(),
            R.string.subscribe_step_1_fail)
            .setTitle(R.string.subscribe_step_1_title)
    }

    override fun showLoadingState() {
        showProgress(getString(R.string.download_in_progress))
    }

    /**
     * Reads the same view h that showAccountSummary checks from the partner opt-in.
     */
    override fun isSaveCardChecked(): Boolean = binding.h.isChecked

    override fun showLoadedData(document: ReportDocument) {
        FileSaver.save(requireContext(), document)
    }

    override fun showNetworkError() {
        // Navigates to the subscriptions screen before finishing the host, so the host closes
        // after the navigation is started.
        catalog.navigate(R.id.nav_subscriptions)
        catalog.finish()
    }

    override fun showAccountOffer(account: Account, offer: Offer, pkg: PackageInfo2) {

        binding.f.visibility = View.GONE
        binding.j.visibility = View.VISIBLE

        val payment = account.payment
        val method = payment.method

        val acceptedMethods = pkg.paymentMethods
        // A stored payment is reused only if it is valid and its method is in the package's
        // accepted list; a stored CB payment against a package that does not accept CB is not
        // added to the list.
        val validPayment = payment.isValid && acceptedMethods.contains(method)

        if (validPayment) {
            // Replaces the list with the single stored payment and selects position 0, which
            // isPaymentValid then reports through hasSelection.
            mAdapter.setItems2(listOf(payment))
            mAdapter.selectItem(0)
        }

        setupCardButton(validPayment, acceptedMethods)

        if (offer.type == Offer.Type.ST) {
            if (method != null && method != PaymentMethod.CB) {
                VLSDialog.Builder(requireContext())
                    .setTitle3(R.string.alert_payment)
                    .setMessage(R.string.you_cant_use_your_payment_method)
                    .setPositiveButton(R.string.ok)
                    .create()

            }
        }

        showPrice(pkg.finalPrice)

        // Runs last so the enabled state reflects the selection made just above.
        updatePayButton()
    }

    private fun setupCardButton(validPayment: Boolean, acceptedMethods: List<PaymentMethod>) {

        val isCardAccepted = acceptedMethods.contains(PaymentMethod.CB)

        // Case order matters: with CB accepted, no valid payment gives the new-card label and a
        // valid one the change-card label; without CB the text is cleared, yet the click listener
        // below is still attached.
        when {
            isCardAccepted && !validPayment -> binding.b.setText(R.string.subscribe_new_creditcard)
            isCardAccepted -> binding.b.setText(R.string.subscribe_change_creditcard)
            else -> binding.b.text = null
        }

        binding.b.setOnClickListener(::onCardButtonClick)
    }

    private fun onCardButtonClick(view: View) {
        // The clicked view is ignored; every click just submits the order through the presenter.
        presenter.submitOrder()
    }

    private fun showPrice(price: Double) {
        binding.p.text = getString(R.string.pay,
            Formatting.Display.formatCurrency(price))
        // Clearing the transformation method means no text transformation, such as all-caps, is
        // applied to the formatted label.
        binding.p.transformationMethod = null

    }

    override fun showOffer(offer: Offer) {

        // The promo-code area shows only when the offer has campaigns.
        binding.n.setVisibility(offer.isPromoCodeEnabled)

    }

    private fun showFuturePayment(offer: Offer, show: Boolean) {

        val frequency = offer.frequency
        // IMMEDIATE maps to the annual label and every other frequency to the monthly one.
        val frequencyLabel = if (frequency == PaymentFrequency.IMMEDIATE)
            resources.getString(R.string.annually)
        else
            resources.getString(R.string.monthly)

        binding.g.setVisibility(show)

        // When invoicingLag is null the let yields null and the text is cleared; otherwise the
        // count both picks the plural form and fills the first argument, e.g. 3 selects the form
        // for 3 and is followed by 3, the formatted price, the title and the frequency label.
        binding.g.text = offer.firstChargeDays?.let {
            resources.getQuantityString(
                R.plurals.first_charge_payment_days,
                it,
                it,
                Formatting.Display.formatCurrency(offer.price),
                offer.label,
                frequencyLabel
            )
        }

    }

    override fun showSubscriptionSuccess() {
        // j and f are toggled as a pair here, in showChangeBadge and in showAccountOffer, so after
        // any of these calls exactly one of them is visible.
        binding.j.visibility = View.GONE
        binding.f.visibility = View.VISIBLE
        binding.f.setText(R.string.no_paiment_for_this_offer)
    }

    override fun showChangeBadge() {
        binding.n.visibility = View.GONE
        binding.j.visibility = View.GONE
        binding.f.visibility = View.VISIBLE
        binding.f.setText(R.string.no_paiment_for_this_badge)
    }

    override fun showPackage(pkg: PackageInfo2) {

        // The reduction is negated before formatting, so a reduction of 2.0 is displayed as minus
        // 2.0 in the validity message.
        val discount = Formatting.Display.formatCurrency(-pkg.reductionAmount)

        // Locks l and swaps its action icon to backspace; showNoOffer reverses each of these
        // steps.
        binding.l.setEditable(false)
        binding.l.setActionButtonBackground(R.drawable.ic_backspace)

        binding.o.text = getString(R.string.subscribe_promocode_valid, discount)
        binding.o.visibility = View.VISIBLE

        binding.m.visibility = View.GONE
    }

    override fun showError(error: Error) {
        // Starts SubscribeErrorActivity with the error put in its intent, then finishes the host.
        catalog.showError(error)
        catalog.finish()
    }

    override fun showSubmitting() {
        binding.l.setReadOnly()
    }

    override fun showPaymentLoading() {
        binding.l.onTextEdited()
    }

    /**
     * True only while the adapter holds a selected item.
     */
    override fun isPaymentValid(): Boolean = mAdapter.hasSelection()

    private fun updatePayButton() {
        binding.p.isEnabled = getPaymentPresenter().validateStep()
    }

    private fun setupAdapter() {
        mAdapter = PaymentAdapter()
        mAdapter.setSelectionMode2(SelectionMode.SINGLE)
        // Every item click re-evaluates p; the click arguments are ignored.
        mAdapter.setOnItemClickListener { _, _, _ ->
            updatePayButton()
        }
        binding.k.adapter = mAdapter
    }

    override fun showNoOffer() {
        // m is shown only when l already holds text.
        val enableApplyButton = binding.l.isNotEmpty()

        binding.o.visibility = View.GONE

        binding.m.setVisibility(enableApplyButton)

        binding.l.setEditable(true)
        binding.l.setActionButtonBackground(R.drawable.ic_ok)
    }

    @OnStepEvent(event = StepLifecycle.Event.ON_INITIALIZE)
    fun initializeStep() {
        // Runs when the stepper raises ON_INITIALIZE, starting the presenter through onStart2.
        getPaymentPresenter().onStart2()
    }

    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        // The presenter's startSubscribe Completable is returned as the result of the VALIDATE
        // work.
        return getPaymentPresenter().startSubscribe()
    }

    override fun showOrder(order: Order) {
        val activity = catalog

        // Only a host implementing SubscribeView can take the order; any other host makes this a
        // no-op.
        when (activity) {
            is SubscribeView -> activity.showPayment(order, object :
                PayListener {
                override fun onResult(state: PayListener.State, e: Throwable?) {
                    when (state) {
                        // On OK the account is reloaded; on any other state the throwable's
                        // message is shown as an error, and a null throwable shows nothing.
                        PayListener.State.OK -> getPaymentPresenter().loadAccount()
                        else -> {
                            e?.let { showError(Error(it.message)) }
                        }
                    }
                }
            })
        }
    }

    override fun showSelectedPackage(pkg: PackageInfo2) {
        // Uses the fragment's nullable activity rather than catalog; a null or non-SubscribeView
        // host skips both steps.
        val activity = activity

        when (activity) {
            is SubscribeView -> {
                activity.showOffer(pkg)
                showPrice(pkg.finalPrice)
            }
        }
    }

    override fun showAccountSummary(account: Account) {
        val offer = behavior.contract.appConfig

        val systemOptIn = account.optInSystem
        val partnerOptIn = account.optInPartner

        // && binds tighter than ||, so the box is checked when ACTIVATED, or when UNSEEN and the
        // config default is on; UNSEEN with the default off stays unchecked.
        binding.i.isChecked = systemOptIn == Account.OptIn.ACTIVATED || systemOptIn == Account.OptIn.UNSEEN && offer.isOptInSystemDefault

        binding.h.isChecked = partnerOptIn == Account.OptIn.ACTIVATED || partnerOptIn == Account.OptIn.UNSEEN && offer.isOptInPartnerDefault

        // Opt-ins are shown only while UNSEEN; the partner one can also be hidden by config.
        binding.i.setVisibility(systemOptIn == Account.OptIn.UNSEEN)

        binding.h.setVisibility(partnerOptIn == Account.OptIn.UNSEEN && !offer.isOptInPartnerHidden)
    }

    /**
     * Terms acceptance is read from i, the view whose check state comes from the system opt-in.
     */
    override fun isTermsAccepted(): Boolean = binding.i.isChecked

    override fun setStepVisibility(visible: Boolean, visibleCgau: Boolean) {
        // Three texts: visible with visibleCgau, visible alone, and, whenever visible is false,
        // the cgau text regardless of visibleCgau.
        binding.c.setText(
            if (visible) {
                if (visibleCgau) {
                    R.string.account_details_cgau_and_info
                } else {
                    R.string.account_details_info
                }
            } else {
                R.string.account_details_cgau
            }
        )
    }

    fun setListener(listener: PaymentStepListener?) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binds the presenter to this view as soon as the fragment is attached, before its view
        // exists.
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinding) {
            super.onViewCreated(view, savedInstanceState)
            setupAdapter()

            // Both the action button of l and m apply the promo code through onPromoApply.
            l.setActionButtonClickListener({ onPromoApply(this) })
            m.setOnClickListener { onPromoApply(this) }

            val productName = getString(R.string.product_name)
            // Inserts the product name into the system opt-in text.
            i.text = getString(R.string.account_details_optin_system, productName)

            e.setOnClickListener(::onAccountDetailsClick)
        }
    }

    private fun onAccountDetailsClick(view: View) {
        presenter.loadData()
    }

    private fun onPromoApply(stepBinding: SubscribePaymentStepBinding) {
        // Focus is dropped only when the presenter reports a package available; the code is then
        // applied from the current text and payment submitted, in that order.
        if (presenter.isPackageAvailable()) {
            stepBinding.l.clearFocus()
        }
        presenter.applyPromoCode(getPromoCode())

        presenter.submitPayment()
    }

}

// The host activity, and what this step asks of it.
private val PaymentStepFragment.catalog: AppCompatActivity get() = hostActivity
/**
 * Delegates to Navigator.navigateTo with the host as context.
 */
private fun AppCompatActivity.navigate(navigationItem: Int) = Navigator.navigateTo(this, navigationItem)
/**
 * Launches SubscribeErrorActivity with the error added through putError; the caller finishes the
 * host afterwards.
 */
private fun AppCompatActivity.showError(error: Error) = startActivity(Intent(this, SubscribeErrorActivity::class.java).putError(error))

// The offer and account settings this step reads, under the names it reads them.
private val OfferSelection.isSelected get() = selected
private val Offer.isPromoCodeEnabled get() = hasCampaigns
private val Offer.frequency get() = paymentFrequency
private val Offer.firstChargeDays get() = invoicingLag
private val Offer.label get() = title
private val Contract.appConfig get() = features
private val AppConfig.isOptInSystemDefault get() = optinCommunicationVlsDefault
private val AppConfig.isOptInPartnerDefault get() = optinCommunicationPartnerDefault
private val AppConfig.isOptInPartnerHidden get() = optinCommunicationPartnerHidden

// The payment list, the presenter and the document saver, under the names this step calls.
private fun PaymentAdapter.setItems2(payments: List<Payment>) = setItems(payments)
private fun PaymentAdapter.selectItem(position: Int) = select(position)
private fun PaymentAdapter.setSelectionMode2(mode: SelectionMode) = setSelectionMode(mode)
private fun PaymentPresenter.validateStep() = validatePayment()
private fun FileSaver.save(context: Context, document: ReportDocument) = openDocument(context, document)

// The views of the step's binding, read through the nullable binding property; they exist from
// onCreateView to onDestroyView.
private val SubscribePaymentStepBinding?.b get() = this!!.b
private val SubscribePaymentStepBinding?.c get() = this!!.c
private val SubscribePaymentStepBinding?.f get() = this!!.f
private val SubscribePaymentStepBinding?.g get() = this!!.g
private val SubscribePaymentStepBinding?.h get() = this!!.h
private val SubscribePaymentStepBinding?.i get() = this!!.i
private val SubscribePaymentStepBinding?.j get() = this!!.j
private val SubscribePaymentStepBinding?.k get() = this!!.k
private val SubscribePaymentStepBinding?.l get() = this!!.l
private val SubscribePaymentStepBinding?.m get() = this!!.m
private val SubscribePaymentStepBinding?.n get() = this!!.n
private val SubscribePaymentStepBinding?.o get() = this!!.o
private val SubscribePaymentStepBinding?.p get() = this!!.p
