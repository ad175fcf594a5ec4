/*
 * A name a contract goes by in a given context; Contract holds a list of them.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

data class Alias(
    val name: String,
    val context: String
)
