/*
 * Package options where every field defaults to null, so callers can pass only the ones they need
 * by name.
 */
package app.offer.model

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import java.util.Date

/**
 * optionIds holds plain Long ids rather than supplement objects.
 */
data class PackageOptions constructor(
        val promocode: String? = null,
        val subscriptionStart: Date? = null,
        val birthDate: Date? = null,
        val bikeModelId: Long? = null,
        val paymentMethod: PaymentMethod? = null,
        val optionIds: List<Long>? = null
)
