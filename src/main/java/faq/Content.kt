/*
 * Holds a question, its response and a language, each possibly null.
 */
package faq

data class Content(
    val question: String?,
    val response: String?,
    val language: String?
)
