/*
 * Shows the order summary and an authorization checkbox, then hands the decision to the enclosing
 * PayFragment. It must be a child of PayFragment. onViewCreated takes the parent before
 * bindOrderDetails reads the order, and the lateinit payFragment throws if it was never set.
 * Cancel goes through the parent's listener to PayActivity, which finishes with RESULT_CANCELED;
 * authorize advances the parent's stepper.
 */
package com.telmerio.vls.app.pay.step.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.format.Formatting
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.databinding.PayFragmentBinding
import com.telmerio.vls.databinding.PayAuthorizationStepBinding
import com.telmerio.vls.databinding.PaymentHeaderBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepperView

/** Payment step in which the user authorizes the payment. */
class AuthorizationFragment : AuthorizationBaseFragment<PayAuthorizationStepBinding>() {

    private lateinit var payFragment: PayFragment
    /**
     * Bound to the same root as the step binding, so the header views live inside this step's
     * layout.
     */
    private lateinit var headerBinding: PaymentHeaderBinding

    private fun bindOrderDetails() {
        val headerBinding = headerBinding
        val order = payFragment.getOrder()
        headerBinding.itemOrderId.text = order.id
        headerBinding.itemPriceSubCost.text = Formatting.Display.formatCurrency(order.amount)
        headerBinding.itemInfoSubsIdentity.text = order.beneficent

        val warning = getString(R.string.payment_step_2_warning, Formatting.Display.formatCurrency(2.0))
        binding.warningAuthorizationTextView.text = warning

        // For example, an order with isEditCB true hides the order-type row; any other order shows
        // it.
        headerBinding.itemOrderType.visibility = if (order.isEditCB) View.GONE else View.VISIBLE
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PayAuthorizationStepBinding {
        return PayAuthorizationStepBinding::inflate
    }

    fun cancelPayment() {
        // Does nothing when the listener is null, for example after the parent was recreated.
        payFragment.getPayListener()?.onResult(PayListener.State.Cancel, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Placed after super.onCreateView because binding.root must already exist; the !!
        // extension throws otherwise.
        headerBinding = PaymentHeaderBinding.bind(binding.root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment != null && parentFragment is PayFragment) {
            payFragment = parentFragment as PayFragment
        }
        val authorizationBinding = binding
        bindOrderDetails()

        val productName = getString(R.string.product_name)
        authorizationBinding.acceptAuthorizationCheckBox.text = getString(R.string.payment_step_2_authorize, productName)

        // Checking clears the error background and enables authorize; unchecking marks the box
        // with the error background and disables the button. The listener fires only on changes,
        // so the button's starting state comes from the layout.
        authorizationBinding.acceptAuthorizationCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                buttonView.background = null
                authorizationBinding.authorizePaymentButton.isEnabled = true
            } else {
                buttonView.setBackgroundResource(R.drawable.error_background)
                authorizationBinding.authorizePaymentButton.isEnabled = false
            }
        }

        authorizationBinding.cancelAuthorizationButton.setOnClickListener { cancelPayment() }

        // Authorizing moves the stepper on without calling the listener.
        authorizationBinding.authorizePaymentButton.setOnClickListener { goToNextStep() }
    }

    /** Moves the stepper on to the next step. */
    fun goToNextStep() {
        // Reaches the parent's stepper through its binding, which throws if the parent's view is
        // gone.
        val stepperView: StepperView = payFragment.binding.stepperView
        stepperView.showNext()
    }

}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val PayAuthorizationStepBinding?.warningAuthorizationTextView get() = this!!.warningAuthorizationTextView
private val PayAuthorizationStepBinding?.root get() = this!!.root
private val PayAuthorizationStepBinding?.acceptAuthorizationCheckBox get() = this!!.acceptAuthorizationCheckBox
private val PayAuthorizationStepBinding?.authorizePaymentButton get() = this!!.authorizePaymentButton
private val PayAuthorizationStepBinding?.cancelAuthorizationButton get() = this!!.cancelAuthorizationButton
/**
 * Needed here too because the same-named extension in PayFragment.kt is private to that file.
 */
private val PayFragmentBinding?.stepperView get() = this!!.stepperView
