package com.telmerio.cyclocity.vls.domain.model.shops

import java.io.Serializable
import java.util.Locale

/**
 * A text about the shop in one language.
 */
data class Content(
    val content: String?,
    val language: String?
) : Serializable {

    val text: String?
        get() = content

    val locale: Locale?
        get() = language?.let { Locale(it) }
}
