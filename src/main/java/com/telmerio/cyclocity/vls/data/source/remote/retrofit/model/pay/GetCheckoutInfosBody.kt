/*
 * Request body asking for checkout details in a named environment.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay

data class GetCheckoutInfosBody(
    val environment: String
)
