package app.config

import contract.Contract as Contract2
import java.util.Locale

/**
 * Read-only app configuration; contract is the only member that can be reassigned.
 */
interface AppSettings {

    // App Contract
    val contract: Contract2
    fun setContract(contract: Contract2)

    // App Metadata
    val name: String
    val description: String
    val isInitialized: Boolean
    val baseUrl: String
    val apiKey: String
    val environment: String
    fun locale(): Locale
    val language2: String
    val country2: String
    val currency: String
    val timeZone: String
    val versionName: String
    val session: Repository
    val features: List<String>
    val fallbackContract: Contract2
    val userAgent: String
    val token: String
    val refreshToken: String
    val storeUrl: String
}
