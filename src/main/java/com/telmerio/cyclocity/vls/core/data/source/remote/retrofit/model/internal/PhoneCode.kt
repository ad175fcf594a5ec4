package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal

import java.util.Locale

/**
 * A calling code (33 for +33) with one region it serves (an ISO 3166 code such as FR).
 */
data class PhoneCode(
    val code: Int,
    val country: String
) {
    /**
     * The region's name in the default locale.
     */
    val countryDisplayName: String
        get() = Locale("", country).displayCountry
}
