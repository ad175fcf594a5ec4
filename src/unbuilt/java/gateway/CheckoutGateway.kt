package gateway

import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import fo.m_2
import java.util.UUID

/**
 * A [Gateway] for the checkout operations
 */
interface CheckoutGateway {
    /**
     * Takes no refresh flag, unlike most gateways here.
     */
    fun getCheckoutInfos(id: UUID): m_2<CheckoutInfos>
}
