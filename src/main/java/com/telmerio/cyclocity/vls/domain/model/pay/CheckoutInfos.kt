/*
 * Pairs a checkout id with its redirect URL in a Serializable data class; both are non-null.
 */
package com.telmerio.cyclocity.vls.domain.model.pay

import java.io.Serializable

data class CheckoutInfos(
        val id: String,
        val redirectUrl: String
) : Serializable
