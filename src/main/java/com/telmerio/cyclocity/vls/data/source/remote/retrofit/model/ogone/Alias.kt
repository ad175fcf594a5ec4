package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

/**
 * Status and storePermanently are required. Id and orderId may be null.
 */
data class Alias(
	val id: String?,
	val orderId: String?,
	val status: Status,
	val storePermanently: Boolean
)
