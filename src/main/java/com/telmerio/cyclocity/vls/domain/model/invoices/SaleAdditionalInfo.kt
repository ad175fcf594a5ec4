package com.telmerio.cyclocity.vls.domain.model.invoices

import java.io.Serializable

/**
 * What a sale is about. data is a trip for a TRIP sale, a subscription period once one is attached
 * to a PERIOD sale, else the raw values.
 */
class SaleAdditionalInfo(
    val id: String?,
    val type: TypeInformation?,
    additionalInfos: Any?
) : Serializable {

    var data: Any? = additionalInfos

    val content: Any?
        get() = data

    val details: Any?
        get() = data
}
