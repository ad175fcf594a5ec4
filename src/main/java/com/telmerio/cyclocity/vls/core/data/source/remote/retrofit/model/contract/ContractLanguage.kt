/*
 * A locale a contract offers; defaultLanguage marks the contract's default one.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

data class ContractLanguage(
    val id: Int,
    val contract: String,
    val locale: String,
    val defaultLanguage: Boolean
)
