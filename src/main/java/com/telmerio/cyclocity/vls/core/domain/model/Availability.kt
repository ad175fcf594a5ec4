/*
 * Serializable pair of total and free counts, either possibly unknown (null).
 */
package com.telmerio.cyclocity.vls.core.domain.model

import java.io.Serializable

data class Availability(
        val total: Int?,
        val free: Int?
) : Serializable
