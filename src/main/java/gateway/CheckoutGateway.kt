package gateway

import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * A [Gateway] for the checkout operations
 */
interface CheckoutGateway {
    /**
     * Takes no refresh flag, unlike most gateways here.
     */
    fun getCheckoutInfos(id: UUID): Observable<CheckoutInfos>
}
