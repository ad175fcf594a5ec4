/*
 * One nullable flag per CGAU.Type constant; a null means the answer carried no value for that
 * terms type.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

data class AccountCgausValidated(
    val vlsCgauValidated: Boolean?,
    val vldCgauValidated: Boolean?,
    val parkingCgauValidated: Boolean?
)
