/*
 * The four categories a complaint can be filed under.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email

enum class ComplaintType {
    TRIP,
    SUBSCRIPTION,
    PAYMENT,
    PARKING
}
