/*
 * A purchasable option with its amount, type and delivery subtype, where and how often it is paid,
 * and its validity window.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import java.util.Date

/**
 * amount is in cents.
 */
data class Option(
    val id: Long,
    val name: String,
    val description: String,
    val type: Type?,
    val subType: SubType?,
    val amount: Long,
    val paymentPlace: PaymentPlace?,
    val paymentFrequency: PaymentFrequency?,
    val validityStart: Date,
    val validityEnd: Date?
) {
    /**
     * Option category; the type field may be null.
     */
    enum class Type {
        EQUIPMENT,
        SERVICE,
        INSURANCE,
        DELIVERY
    }

    /**
     * Subtype that sets delivery to shop or to home.
     */
    enum class SubType {
        DELIVERY_SHOP,
        DELIVERY_HOME
    }

    /**
     * Separate from supplement.PaymentPlace, which lists the same two values in the other order.
     */
    enum class PaymentPlace {
        SHOP,
        ONLINE
    }
}
