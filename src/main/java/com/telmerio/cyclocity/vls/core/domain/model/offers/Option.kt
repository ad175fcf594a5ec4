/*
 * Holds an add-on to an offer with its category, price, payment place and frequency; validity must
 * start but may have no end.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable
import java.util.Date

data class Option(
        val id: Long,
        val name: String,
        val description: String,
        val type: Type?,
        val subType: SubType?,
        val amount: Double,
        val paymentPlace: PaymentPlace?,
        val paymentFrequency: PaymentFrequency?,
        val validityStart: Date,
        val validityEnd: Date?) : Serializable {

    enum class Type { EQUIPMENT, SERVICE, INSURANCE, DELIVERY }
    enum class SubType { DELIVERY_SHOP, DELIVERY_HOME }
    enum class PaymentPlace { SHOP, ONLINE }

    /**
     * True only when type is DELIVERY and subType is DELIVERY_SHOP.
     */
    private val isShopDelivery: Boolean = type == Type.DELIVERY && SubType.DELIVERY_SHOP == subType
}
