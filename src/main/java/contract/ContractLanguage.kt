/*
 * Describes one locale of a contract and whether it is the default.
 */
package contract

data class ContractLanguage(val id: Double, val contract: String, val locale: String, val defaultLanguage: Boolean) {

    /**
     * Int ids widen to Double.
     */
    constructor(id: Int, contract: String, locale: String, defaultLanguage: Boolean) : this(id.toDouble(), contract, locale, defaultLanguage)

    val isDefaultLanguage: Boolean
        get() = defaultLanguage
}
