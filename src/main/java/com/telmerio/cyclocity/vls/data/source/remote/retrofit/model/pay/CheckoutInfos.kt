/*
 * A checkout session: its id and the URL to redirect to.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay

data class CheckoutInfos(
    val id: String,
    val redirectUrl: String
)
