package extras

/**
 * Extras is a key-value map used to pass arbitrary, typed data among
 * different scopes.
 *
 */
abstract class Extras {

    private val values: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    interface ExtrasKey<T>

    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    /**
     * Shared access to values
     */
    fun getValues(): MutableMap<ExtrasKey<*>, Any?> = values

    object EmptyExtras: Extras() {
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
