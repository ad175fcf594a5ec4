/*
 * Holds a contract's reward balance for one account, with an autoSpend flag.
 */
package com.telmerio.cyclocity.vls.domain.model.rewards

import java.io.Serializable
import java.util.UUID

data class Reward(
        val contract: String?,
        val accountId: UUID?,
        val balance: Int,
        val autoSpend: Boolean
) : Serializable {
        companion object {
                @JvmStatic
                val EMPTY = Reward(null,null,0,false)
        }
}
