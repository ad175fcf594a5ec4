package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

/**
 * Amounts in cents.
 */
data class Balance(
    val due: Int,
    val dueToControl: Int,
    val credit: Int
)
