/*
 * Collects the Int ids of the settings' string resources in one object, grouped by the service
 * they configure; a caller passes an id to Context.getString to get the text, so no entry holds a
 * value itself.
 */
package app

import com.telmerio.vls.ljubljana.R

/**
 * The string resources that hold the app's settings (res/values/strings_settings.xml), read by
 * CoreBehavior and LocalRepository.
 */
object AppStrings {
    // Backend
    val apiUrl = R.string.apiUrl
    val serviceUrl = R.string.serviceUrl
    val webUrl = R.string.webUrl
    val contractCode = R.string.contractCode
    val countryCode = R.string.countryCode
    val openIdClientId = R.string.openIdClientId
    val appToken = R.string.appToken
    val clientToken = R.string.clientToken
    val clientRefreshToken = R.string.clientRefreshToken

    // Open data
    val openDataUrl = R.string.openDataUrl
    val openDataApiKey = R.string.openDataApiKey

    // Pages and contact
    val dataUrl = R.string.dataUrl
    val faqUrl = R.string.faqUrl
    val customerServiceUrl = R.string.customerServiceUrl
    val fallbackEmail = R.string.fallbackEmail
    val defaultFallbackEmail = R.string.defaultFallbackEmail
    /**
     * Every entry is a string resource, this flag-like one too, so a caller gets text back, not a
     * Boolean.
     */
    val localizationEnabled = R.string.localizationEnabled

    // Routing service (ItineraryService)
    val itinerariesUrl = R.string.itinerariesUrl

    // Partner (cargo bikes) API
    val partnerUrl = R.string.partnerUrl
    /**
     * LocalRepository reads every entry of this partner block, one for each Repository member.
     */
    val partnerLegacyUrl = R.string.partnerLegacyUrl
    val partnerApiKey = R.string.partnerApiKey
    val partnerApiToken = R.string.partnerApiToken
    val partnerApiVersion = R.string.partnerApiVersion
    val partnerMaasId = R.string.partnerMaasId
    val partnerUsername = R.string.partnerUsername
    val partnerPassword = R.string.partnerPassword
}
