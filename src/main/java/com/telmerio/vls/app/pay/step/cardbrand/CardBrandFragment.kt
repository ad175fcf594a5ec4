/*
 * Runs the card-brand step of the payment flow, where the user picks Visa or MasterCard before
 * paying. Once the view exists, the two brand buttons are registered with the parent pay screen's
 * stepper, and a tap stores the chosen brand in this fragment. The stepper's initialize event asks
 * the presenter to load the order, and the presenter calls back showOrder to fill the header. The
 * stepper's validate work returns the presenter's Completable, which reads the stored brand and
 * either hands it to the pay screen or shows the invalid dialog. The parent pay screen is also
 * where the order is read and where a cancel is reported.
 */
package com.telmerio.vls.app.pay.step.cardbrand

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone.CardBrand
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.databinding.PayFragmentBinding
import com.telmerio.vls.databinding.PayCardbrandStepBinding
import com.telmerio.vls.databinding.PaymentHeaderBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle as Step
import io.reactivex.rxjava3.core.Completable
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.base.BaseFragment as StepFragment
import paystep.StepPresenter
import paystep.StepView
import com.telmerio.cyclocity.vls.domain.model.Order
import app.format.Formatting
import javax.inject.Inject

class CardBrandFragment : StepFragment(), StepView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as CardBrandFragmentInjector).inject(this)

    /**
     * Bound to this fragment's lifecycle in onAttach, so the binding is in place before any view
     * exists.
     */
    @Inject lateinit var presenter: StepPresenter

    /**
     * Set in onViewCreated only when the parent is a PayFragment; getOrder, selectCardBrand and
     * cancelStep read it, so calling them before that, or under another parent, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payFragment: PayFragment

    /**
     * Stays null until one of the two buttons is tapped; a null value here makes validation fail.
     */
    private var cardBrand: CardBrand? = null

    /**
     * Holds the binding only from onCreateView to onDestroyView, so the view tree is not kept
     * after the view is destroyed.
     */
    private var cardBrandBinding: PayCardbrandStepBinding? = null

    /**
     * Throws NullPointerException if read outside the view's lifetime.
     */
    val binding: PayCardbrandStepBinding
        get() = cardBrandBinding!!

    private lateinit var headerBinding: PaymentHeaderBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        handlePresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cardBrandBinding = PayCardbrandStepBinding.inflate(inflater, container, false)
        // The header views are bound from the same root as the step layout.
        headerBinding = PaymentHeaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.cardBrandBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? PayFragment)?.let {
            payFragment = it
            // A tap on either button reaches onCardBrandSelected with the tapped view.
            it.binding.stepperView.setSelectableViews(
                binding.visaCardButton,
                binding.masterCardButton
            ) { view -> onCardBrandSelected(view) }
        }

        binding.cancelPaymentStep1Button.setOnClickListener { cancelStep() }
    }

    private fun onCardBrandSelected(view: View) {
        // Matches by view identity; any other view leaves the current choice unchanged.
        if (view == binding.visaCardButton) {
            cardBrand = CardBrand.VISA
        } else if (view == binding.masterCardButton) {
            cardBrand = CardBrand.MASTER_CARD
        }
    }

    override fun showOrder(order: Order) {
        headerBinding.orderTitle.text = order.title()
        headerBinding.orderAmount.text = Formatting.Display.formatCurrency(order.amount)
        headerBinding.orderDescription.text = order.description()
        // Only an amount of exactly 0.0 counts as free: 0.0 hides the payment notice, and 1.5
        // shows it.
        if (order.isFree()) {
            headerBinding.paymentNotice.visibility = View.GONE
        } else {
            headerBinding.paymentNotice.visibility = View.VISIBLE
        }
    }

    override fun showInvalidMessage() {
        // Shown by the presenter's validate when no brand has been chosen.
        AndroidUtils.showDialogFromResource(requireContext(), R.string.payment_cardbrand_invalid_message)
            .setTitle(R.string.payment_cardbrand_invalid_title)
    }

    override fun getOrder(): Order {
        return payFragment.order
    }

    override fun getSelectedCardBrand(): CardBrand? {
        return cardBrand
    }

    /**
     * Called by the presenter only after validation finds a brand, and stores it on the parent pay
     * screen.
     */
    override fun selectCardBrand(cardBrand: CardBrand) {
        payFragment.cardBrand = cardBrand
    }

    fun cancelStep() {
        // With no listener set, the safe call makes cancel do nothing.
        payFragment.getPayListener()?.onResult(PayListener.State.Cancel, null)
    }

    /**
     * The stepper calls this on its initialize event, and the presenter answers by calling
     * showOrder.
     */
    @OnStepEvent(event = Step.Event.ON_INITIALIZE)
    fun initializeStep() {
        presenter.loadOrder()
    }

    /**
     * The stepper runs this as the validate work; the Completable fails with
     * StepException.Validation when no brand is chosen.
     */
    @OnStepWork(work = Step.Work.VALIDATE)
    fun validateStep(): Completable = presenter.validate()
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val PayFragmentBinding?.stepperView get() = this!!.stepperView

// The order header of this step: the beneficiary as title, the order id as description, and a
// zero amount as a free order.
private fun Order.title() = beneficent
private fun Order.description() = id
/**
 * Compares the amount for exact equality with 0.0.
 */
private fun Order.isFree() = amount == 0.0

// The step binds its presenter to its lifecycle, and reads the order the pay screen carries.
private fun CardBrandFragment.handlePresenter(presenter: StepPresenter, owner: androidx.lifecycle.LifecycleOwner) = bindLifecycle(presenter, owner)
/**
 * Each read calls the pay screen's getOrder again.
 */
private val PayFragment.order get() = getOrder()
