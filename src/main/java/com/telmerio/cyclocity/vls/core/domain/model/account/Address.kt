/*
 * Serializable postal address; isComplete, fixed at construction, requires non-blank street, zip
 * code, city and country but never complement.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import java.io.Serializable

data class Address(
    val street: String?,
    val complement: String?,
    val city: String?,
    val zipCode: String?,
    val country: String?
) : Serializable {

    val isComplete = !street.isNullOrBlank() && !zipCode.isNullOrBlank() && !city.isNullOrBlank() && !country.isNullOrBlank()

}
