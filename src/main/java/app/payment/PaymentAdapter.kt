/*
 * Binds Payment records to list rows and supplies a separate row for the empty state. The base
 * RecyclerViewAdapter decides which holder kind to create. The item holder picks its text from the
 * payment's method. Its check mark comes from the base adapter's isSelected state for that
 * position, not from the payment.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.PaymentItemBinding
import com.telmerio.vls.ljubljana.R

class PaymentAdapter : RecyclerViewAdapter<Payment>() {

  override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter<Payment>.EmptyViewHolder {
    val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return EmptyPaymentViewHolder(binding)
  }

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
    val binding = PaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return PaymentViewHolder(binding)
  }

  inner class EmptyPaymentViewHolder(private val binding: EmptyItemBinding) : RecyclerViewAdapter<Payment>.EmptyViewHolder(binding.root) {
    override fun bind() {
      binding.emptyMessage.setText(R.string.payment_mode_invalid)
    }
  }

  inner class PaymentViewHolder(private val binding: PaymentItemBinding) : RecyclerViewAdapter<Payment>.ItemViewHolder(binding.root) {
    override fun bind(payment: Payment, position: Int) {
      // Set on every bind so that a reused row does not keep the previous row's check state.
      binding.paymentCheck.isChecked = isSelected(position)
      when (payment.method) {
        PaymentMethod.ADP -> {
          binding.paymentType.text = itemView.context.getString(R.string.payment_method_adp)
          binding.paymentNumber.text = payment.iban
          // Cleared rather than left alone because holders are reused, and a row that earlier
          // showed a card's expiry would otherwise keep it.
          binding.paymentExpiration.text = null
        }
        PaymentMethod.CB -> {
          binding.paymentType.text = itemView.context.getString(R.string.payment_method_cb)
          binding.paymentNumber.text = payment.cardNumber
          val date = payment.cardExpirationDate
          if (date != null) {
            // The MM/yy pattern gives a two-digit month and year, so a card expiring in March 2027
            // reads 03/27.
            binding.paymentExpiration.text = Formatting.Display.formatDate(date, "MM/yy")
          } else {
            binding.paymentExpiration.text = null
          }
        }
        else -> {
          // Any other method blanks all three fields, for the same reuse reason.
          binding.paymentType.text = null
          binding.paymentNumber.text = null
          binding.paymentExpiration.text = null
        }
      }
    }
  }
}
