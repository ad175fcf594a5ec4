/*
 * Request body for a reward update, holding only the optional autoSpend flag.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

data class UpdateReward(
    val autoSpend: Boolean?
)
