package com.telmerio.cyclocity.vls.core

import android.content.Context
import app.AppStrings
import app.LocalRepository
import contract.Contract as Contract2
import app.format.Formatting
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import app.config.AppSettings
import app.config.Repository

/**
 * String resources are read once at construction. Only contract, currency and language tag change
 * later, through setContract.
 */
class CoreBehavior @Inject constructor(
    context: Context
) : AppSettings {
    private val brandName = context.getString(AppStrings.brandName)
    private val helpUrl = context.getString(AppStrings.helpUrl)
    private var languageTag = context.getString(AppStrings.languageTag)
    private val privacyUrl = context.getString(AppStrings.privacyUrl)
    private val termsUrl = context.getString(AppStrings.termsUrl)
    private val contactUrl = context.getString(AppStrings.contactUrl)
    private val aboutUrl = context.getString(AppStrings.aboutUrl)
    private val loginUrl = context.getString(AppStrings.loginUrl)
    private val contractCode = context.getString(AppStrings.contractCode)
    private val dataUrl = context.getString(AppStrings.dataUrl)
    private val feedbackUrl = context.getString(AppStrings.feedbackUrl)
    private val imprintUrl = context.getString(AppStrings.imprintUrl)
    private val faqUrl = context.getString(AppStrings.faqUrl)
    private val customerServiceUrl = context.getString(AppStrings.customerServiceUrl)
    /**
     * Created on first use, then the same value is reused. setContract compares against it to
     * decide initialization.
     */
    private val defaultContractLazy =
        lazy { Contract2.EMPTY.stub(getBaseUrl()) }
    private val localizationEnabled =
        context.getString(AppStrings.localizationEnabled).toBoolean()
    private val repository: Repository = LocalRepository(context)
    private val appContext = context
    private var customLocale: Locale? = null
    private var initialized: Boolean = false
    /**
     * Calling getContract before the first setContract throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currency: Currency
    private lateinit var contract: Contract2
    /**
     * A blank configured email falls back to the default resource.
     */
    private val fallbackEmail =
        context.getString(AppStrings.fallbackEmail).takeIf { it.isNotBlank() }
            ?: context.getString(AppStrings.defaultFallbackEmail)

    /**
     * Checking initialized before contract short-circuits, so the lateinit contract is never read
     * before setContract.
     */
    private fun prependEnglishIfSupported(list: List<String>): List<String> {
        val enabled = localizationEnabled
        val supported = enabled &&
                initialized &&
                contract.features.languages.map { it.locale }.contains(getLanguage3())
        return when (supported) {
            true -> arrayListOf<String>().apply {
                add(Locale.ENGLISH.language)
                addAll(list)
            }
            else -> list
        }
    }

    fun isLocalizationEnabled() = localizationEnabled

    fun getLanguage3() = locale().language

    override fun getContract(): Contract2 = contract

    override fun getName(): String = faqUrl

    override fun getDescription(): String = contactUrl

    override fun getBaseUrl(): String = loginUrl

    override fun getApiKey(): String = locale().country

    override fun getEnvironment(): String = languageTag

    override fun getLanguage2(): String = dataUrl

    override fun getCountry2(): String = brandName

    override fun getCurrency(): String = fallbackEmail

    override fun getTimeZone(): String = termsUrl

    override fun getVersionName(): String = aboutUrl

    override fun getSession(): Repository = repository

    override fun setContract(contract: Contract2) {
        // Only the text before the first space is used as the currency code, so "EUR €" gives EUR.
        // A blank or missing value falls back to the locale's currency. Unknown codes throw
        // IllegalArgumentException.
        val c = contract.currency?.takeIf { it.isNotBlank() }?.let { currency ->
            Currency.getInstance(currency.split(' ').first())
        } ?: Currency.getInstance(locale())

        Formatting.instance.currency = c
        this.contract = contract
        this.currency = c
        contract.url?.let {
            languageTag = it
        }

        // Passing the fallback contract leaves this uninitialized, so getFeatures keeps using
        // locale defaults.
        initialized = contract != getFallbackContract()
    }

    /**
     * Builds a language preference list. For fr_FR with contract languages fr-FR, fr and default
     * en, the result is [fr-FR, fr, en, *]. Before initialization the result is [fr-FR, *].
     * English may then be put first.
     */
    override fun getFeatures(): List<String> {
        val locale = locale()
        val list = arrayListOf<String>()
        when {
            isInitialized() -> {
                if (contract.languages.map { it.locale }
                        .contains("${locale.language}-${locale.country}")
                ) {
                    list.add("${locale.language}-${locale.country}")
                }
                if (contract.languages.map { it.locale }.contains(locale.language)) {
                    list.add(locale.language)
                }

                // Prefers the language flagged as default, otherwise contract.language, which may
                // be null and is then skipped.
                val default = contract.languages.firstOrNull { it.isDefaultLanguage }
                    ?.locale ?: contract.language

                if (default != null && default !in list) {
                    list.add(default)
                }
            }
            else -> {
                val formatted = "${locale.language}-${locale.country}"
                list.add(formatted)
            }
        }
        list.add("*")

        return prependEnglishIfSupported(list = list)
    }

    override fun getFallbackContract(): Contract2 = defaultContractLazy.value

    override fun getUserAgent(): String = helpUrl

    override fun getToken() = feedbackUrl

    override fun getRefreshToken() = imprintUrl

    override fun getStoreUrl() = privacyUrl

    override fun isInitialized() = initialized

    /**
     * Falls back to the device default locale when no custom locale is set.
     */
    override fun locale(): Locale =
        customLocale ?: Locale.getDefault()
}
