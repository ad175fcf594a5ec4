package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

/**
 * Written by its name into the CARD.PAYMENTMETHOD parameter. No caller picks one yet.
 */
enum class PaymentMethod
