/*
 * Tells which kind of data a sale's additional info carries.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

enum class TypeInformation {
    TRIP,
    SUBSCRIPTION,
    PERIOD,
    OTHER
}
