package com.telmerio.cyclocity.vls.domain.model.email

/**
 * What a complaint is about.
 */
enum class ComplaintType {
    TRIP,
    SUBSCRIPTION,
    PAYMENT,
    PARK
}
