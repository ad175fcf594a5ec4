package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.identities

/**
 * The context passed, Base64-encoded JSON, in a link's "context" query parameter.
 */
data class OpenIDContext(
    val action: Action?
) {
    enum class Action {
        ACCOUNT_MIGRATION,
        ACCOUNT_MIGRATION_LOGIN
    }
}
