package app.config

/**
 * Where and how the app reaches the partner (cargo bikes) API: its base URLs, the keys sent in the
 * Api, Api-Version and maas-id headers, and the credentials of its token. Empty credentials turn
 * the token off.
 */
interface Repository {
    val url: String
    fun legacyUrl(): String
    val apiKey: String
    val apiToken: String
    val apiVersion: String
    val maasId: String
    val username: String
    val password: String
}
