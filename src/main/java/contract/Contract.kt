package contract

import app.contract2.AppConfig
import com.telmerio.cyclocity.vls.core.domain.model.map.Location

data class Contract(val id: Int, val name: String?, val commercialName: String?, val language: String?, val kiwiName: String?, val currency: String?,
                     val timezone: String?, val url: String?, val createdAt: String?, val updatedAt: String?, val aliases: List<Alias>,
                     val languages: List<ContractLanguage>, val location: Location?, val features: AppConfig) {

    /** Built by the contracts mapper, which names the languages contractLanguages and the features settings. */
    constructor(settings: AppConfig, id: Int, name: String?, commercialName: String?, language: String?, kiwiName: String?, currency: String?,
                timezone: String?, url: String?, createdAt: String?, updatedAt: String?, aliases: List<Alias>,
                contractLanguages: List<ContractLanguage>, location: Location?) :
            this(id, name, commercialName, language, kiwiName, currency, timezone, url, createdAt, updatedAt, aliases, contractLanguages, location, settings)

    val settings: AppConfig
        get() = features

    val options: AppConfig
        get() = features

    fun features(): AppConfig = features

    fun finalScreenTexts(): AppConfig = features

    /** A contract carrying only the given name, as create builds it. */
    fun stub(name: String?): Contract = create(name)

    companion object ContractFactory {
        /** The contract with no name and nothing else. */
        val EMPTY: Contract = create(null)

        /**
         * Builds a contract carrying only a name: id 0, every other optional field null, empty
         * aliases and languages, and AppConfig.empty() features.
         */
        fun create(name: String?): Contract {
            return Contract(0, name, null, null, null, null,
                    null, null, null, null, emptyList(),
                    emptyList(), null, AppConfig.empty())
        }
    }
}
