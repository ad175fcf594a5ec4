package contract

import com.telmerio.cyclocity.vls.core.domain.model.map.Location

data class Contract(val id: Int, val name: String?, val commercialName: String?, val language: String?, val kiwiName: String?, val currency: String?,
                     val timezone: String?, val url: String?, val createdAt: String?, val updatedAt: String?, val aliases: List<Alias>,
                     val languages: List<ContractLanguage>, val location: Location?, val features: AppConfig) {
    companion object ContractFactory {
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
