/*
 * Carries an optional numeric station id for creating a subscription.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

data class CreateVia(
    val stationId: Long?
)
