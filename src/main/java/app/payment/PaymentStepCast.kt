/*
 * Exposes the injected Fragment as PaymentStepFragment; the cast throws ClassCastException for any
 * other fragment type.
 */
package app.payment

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment
import dagger.Module
import dagger.Provides

@Module
object PaymentStepCast {
  @Provides
  fun castToPaymentStep(fragment: Fragment): PaymentStepFragment {
    return fragment as PaymentStepFragment
  }
}
