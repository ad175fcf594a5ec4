package model

/**
 * Embedded postal address of an account.
 */
data class Address(
        val street: String?,
        val complement: String?,
        val city: String?,
        val zipCode: String?,
        val country: String?
)
