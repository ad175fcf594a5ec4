package app.payment

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment

object PaymentStepCast {
  fun castToPaymentStep(fragment: Fragment): PaymentStepFragment {
    // Throws ClassCastException if the fragment is of any other type.
    return fragment as PaymentStepFragment
  }
}
