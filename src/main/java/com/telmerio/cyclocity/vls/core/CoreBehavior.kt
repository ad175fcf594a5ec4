/*
 * Supplies app settings read from string resources and tracks the active contract, from which
 * currency, web URL and language preferences derive. setContract must run before contract or
 * currency are read. It sets the initialized flag unless given the fallback contract.
 * preferredLanguages builds an ordered language list from the custom or default locale, filtered
 * by the contract's languages once initialized and always ending with a wildcard.
 */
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
 * String resources are read once at construction. Only contract, currency and web URL change
 * later, through setContract.
 */
class CoreBehavior @Inject constructor(
    context: Context
) : AppSettings {
    override val apiUrl = context.getString(AppStrings.apiUrl)
    override val serviceUrl = context.getString(AppStrings.serviceUrl)
    override var webUrl: String = context.getString(AppStrings.webUrl)
        private set
    override val openDataUrl = context.getString(AppStrings.openDataUrl)
    override val openDataApiKey = context.getString(AppStrings.openDataApiKey)
    override val openIdClientId = context.getString(AppStrings.openIdClientId)
    override val appToken = context.getString(AppStrings.appToken)
    override val countryCode = context.getString(AppStrings.countryCode)
    override val contractCode = context.getString(AppStrings.contractCode)
    private val dataUrl = context.getString(AppStrings.dataUrl)
    private val clientToken = context.getString(AppStrings.clientToken)
    private val clientRefreshToken = context.getString(AppStrings.clientRefreshToken)
    private val faqUrl = context.getString(AppStrings.faqUrl)
    private val customerServiceUrl = context.getString(AppStrings.customerServiceUrl)
    /**
     * Built on the first read of fallbackContract from Contract2.EMPTY, stubbed with the
     * configured contract code.
     */
    private val defaultContractLazy =
        lazy { Contract2.EMPTY.stub(contractCode) }
    /**
     * Any string other than a case-insensitive "true" yields false.
     */
    private val localizationEnabled =
        context.getString(AppStrings.localizationEnabled).toBoolean()
    private val repository: Repository = LocalRepository(context)
    private val appContext = context
    private var customLocale: Locale? = null
    private var initialized: Boolean = false
    /**
     * Reading contract or currency before the first setContract throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencyUnit: Currency
    private lateinit var currentContract: Contract2
    /**
     * A blank configured email falls back to the default fallback email resource.
     */
    private val fallbackEmail =
        context.getString(AppStrings.fallbackEmail).takeIf { it.isNotBlank() }
            ?: context.getString(AppStrings.defaultFallbackEmail)

    /**
     * English is prepended only when localization is enabled, a contract is set, and the
     * contract's feature languages include the current language; the initialized check
     * short-circuits before contract is read, so the lateinit field is never touched early.
     */
    private fun prependEnglishIfSupported(list: List<String>): List<String> {
        val enabled = localizationEnabled
        val supported = enabled &&
                initialized &&
                contract.features.languages.map { it.locale }.contains(language)
        return when (supported) {
            true -> arrayListOf<String>().apply {
                add(Locale.ENGLISH.language)
                addAll(list)
            }
            else -> list
        }
    }

    fun isLocalizationEnabled() = localizationEnabled

    override val contract: Contract2 get() = currentContract

    /**
     * The API key is the country code string.
     */
    override val apiKey: String get() = countryCode

    override val language: String get() = locale().language

    override val currency: String get() = currencyUnit.symbol

    override val partnerApi: Repository get() = repository

    override fun setContract(contract: Contract2) {
        // Uses the first space-separated token of the contract currency, so "EUR €" gives EUR; a
        // null or blank value falls back to the locale's currency. Currency.getInstance throws
        // IllegalArgumentException for unknown codes or unsupported locales.
        val c = contract.currency?.takeIf { it.isNotBlank() }?.let { currency ->
            Currency.getInstance(currency.split(' ').first())
        } ?: Currency.getInstance(locale())

        // Formatting receives the same Currency instance that is stored in currencyUnit.
        Formatting.setCurrency(c)
        this.currentContract = contract
        this.currencyUnit = c
        // webUrl keeps its previous value when the contract has no URL.
        contract.url?.let {
            webUrl = it
        }

        // Passing the fallback contract leaves this uninitialized, so preferredLanguages keeps using
        // locale defaults.
        initialized = contract != fallbackContract
    }

    /**
     * Example: locale fr_FR with contract languages fr-FR and a default en gives fr-FR, en, *;
     * before initialization the list is fr-FR, *. English may then be prepended.
     */
    override val preferredLanguages: List<String> get() {
        val locale = locale()
        val list = arrayListOf<String>()
        when {
            isInitialized -> {
                if (contract.languages.map { it.locale }
                        .contains("${locale.language}-${locale.country}")
                ) {
                    list.add("${locale.language}-${locale.country}")
                }
                if (contract.languages.map { it.locale }.contains(locale.language)) {
                    list.add(locale.language)
                }

                // The default is the language flagged as default, else contract.language; it is
                // added only if not already in the list.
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
        // The wildcard is added last in both branches.
        list.add("*")

        return prependEnglishIfSupported(list = list)
    }

    override val fallbackContract: Contract2 get() = defaultContractLazy.value

    override val token: String get() = clientToken

    override val refreshToken: String get() = clientRefreshToken

    override val isInitialized: Boolean get() = initialized

    /**
     * customLocale is checked first; otherwise the JVM default locale at call time is used.
     */
    override fun locale(): Locale =
        customLocale ?: Locale.getDefault()
}
