/*
 * Remote rewards state of an account: its balance and auto-spend flag.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

import java.util.UUID

data class Reward(
    val contractName: String?,
    val accountId: UUID?,
    val balance: Int,
    val autoSpend: Boolean
)
