/*
 * Dialog that shows the account's payment details. onCreate inflates the binding, wires the OK
 * button, then fills the views from account.payment. The valid and invalid layouts are toggled
 * against each other. The method label and number depend on the payment method, and the expiry
 * date is shown only when one is present. Pressing OK sets the OK result and closes the dialog.
 */
package app.payment2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.format.Formatting
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.vls.databinding.DialogPaymentInfosBinding
import com.telmerio.vls.ljubljana.R

class PaymentInfosDialog(context: Context, private val account: Account) : VLSDialog(context) {
    /**
     * Assigned only in onCreate, so setupListeners and bindPayment must not run before it.
     */
    private lateinit var binding: DialogPaymentInfosBinding

    private fun bindPayment() {
        val pd = account.payment
        binding.paymentInfosValidLayout.setVisibility(pd.isValid)
        binding.paymentInfosInvalidLayout.setVisibility(pd.isValid.not())

        // ADP shows the IBAN and CB shows the card number. Any other method shows its enum name
        // with no number, and a null method leaves both fields empty.
        if (pd.method == PaymentMethod.ADP) {
            binding.paymentInfosMethod.text = context.getString(R.string.payment_method_adp)
            binding.paymentInfosNumber.text = pd.iban
        } else if (pd.method == PaymentMethod.CB) {
            binding.paymentInfosMethod.text = context.getString(R.string.payment_method_cb)
            binding.paymentInfosNumber.text = pd.cardNumber
        } else {
            binding.paymentInfosMethod.text = pd.method?.name
            binding.paymentInfosNumber.text = null
        }

        // A null date is mapped to null, and a null result clears the expiry text.
        pd.cardExpirationDate.let {
            if (it != null) {
                Formatting.Display.formatDate(it)
            } else {
                null
            }
        }.let {
            if (it != null) {
                binding.paymentInfosExpireDate.text = context.getString(R.string.credit_card_expire_date, it)
            } else {
                binding.paymentInfosExpireDate.text = null
            }
        }
    }

    private fun setupListeners() {
        binding.paymentInfosOkButton.setOnClickListener {
            onOkClicked(it)

        }
    }

    private fun onOkClicked(v: View) {
        // The result is set before dismiss so it is already stored when the dialog closes.
        setResult(VLSDialog.Action.OK)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPaymentInfosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        bindPayment()
    }
}
