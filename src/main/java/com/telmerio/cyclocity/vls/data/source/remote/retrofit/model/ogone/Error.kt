package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

/**
 * The NCError codes of a FlexCheckout answer; null or 0 means no error.
 */
data class Error(
    val ncCode: Int?,
    val ncErrorCardNo: Int?,
    val ncErrorCN: Int?,
    val ncErrorCVC: Int?,
    val ncErrorED: Int?
)
