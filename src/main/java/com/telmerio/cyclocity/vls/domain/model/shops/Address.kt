/*
 * The domain shop address, without coordinates.
 */
package com.telmerio.cyclocity.vls.domain.model.shops

import java.io.Serializable

data class Address(
    val street: String?,
    val complement: String?,
    val zip: String?,
    val city: String?,
    val country: String?
) : Serializable {

    /**
     * postalCode and zipCode both return zip, and additionalInfo returns complement.
     */
    val postalCode: String?
        get() = zip

    val zipCode: String?
        get() = zip

    val additionalInfo: String?
        get() = complement
}
