/*
 * Groups the choices attached to an offer: supplements with their items, promo code, subscription
 * start, birth date, payment method, delivery type, bike model id and renewal flag. All of them
 * are nullable, so a missing choice is null.
 */
package app.offer.model

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementWithItems
import java.util.Date

data class OfferSupplements(
        val supplements: List<SupplementWithItems>?,
        val promocode: String?,
        val subscriptionStart: Date?,
        val birthDate: Date?,
        val paymentMethod: PaymentMethod?,
        val deliveryType: Delivery.Type?,
        val bikeModelId: Long?,
        val renewal: Boolean?
)
