/*
 * Four payment methods, used by payment details, badges, package answers and offer package
 * requests.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model

enum class PaymentMethod {
    CB,
    ADP,
    CH,
    PARTENAIRE
}
