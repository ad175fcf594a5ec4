package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

/**
 * Every field is nullable, so any card detail may be missing.
 */
data class Card(
	val number: String?,
	val bin: String?,
	val brand: String?,
	val holderName: String?,
	val cvc: String?,
	val expiryDate: String?
)
