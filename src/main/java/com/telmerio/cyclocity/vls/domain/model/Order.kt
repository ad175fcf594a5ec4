/*
 * Serializable order record; every field has a default, so Order() gives a null id, amount 0.0 and
 * isEditCB false.
 */
package com.telmerio.cyclocity.vls.domain.model

import java.io.Serializable

data class Order(
        val id: String? = null,
        val amount: Double = 0.0,
        val beneficent: String = "",
        val isEditCB: Boolean = false
) : Serializable
