/*
 * Declares the app-wide settings: a contract that can be replaced, plus a fallback contract and
 * read-only metadata such as URLs, API keys, tokens, locale, language and currency.
 */
package app.config

import contract.Contract as Contract2
import java.util.Locale

interface AppSettings {

    // App Contract
    val contract: Contract2
    /**
     * Only the contract has a setter here; every other member is read-only through this interface.
     */
    fun setContract(contract: Contract2)

    // App Metadata
    val countryCode: String
    val openIdClientId: String
    val isInitialized: Boolean
    val contractCode: String
    val apiKey: String
    val webUrl: String
    fun locale(): Locale
    val language: String
    val apiUrl: String
    val currency: String
    val openDataApiKey: String
    val appToken: String
    val partnerApi: Repository
    val preferredLanguages: List<String>
    val fallbackContract: Contract2
    val serviceUrl: String
    val token: String
    val refreshToken: String
    val openDataUrl: String
}
