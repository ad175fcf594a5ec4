package faq.content

import java.io.Serializable

/**
 * A question of the FAQ and its answer, in one language.
 */
data class FaqContent(
    val question: String?,
    val response: String?,
    val language: String?
) : Serializable
