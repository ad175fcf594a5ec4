package app.model

/**
 * Which terms of use the account has accepted, one flag per service.
 */
data class AccountCgau(
    val vls: Boolean,
    val vcub: Boolean,
    val parking: Boolean
)
