/*
 * Copies a source Extras' entries into its own map once, then lets callers read and write them by
 * key.
 */
package extras

class MutableExtras(initialExtras: Extras = Extras.EmptyExtras): Extras() {

    init {
        getValues().putAll(initialExtras.getValues())
    }

    override operator fun <T> get(key: ExtrasKey<T>): T? = getValues()[key] as? T

    operator fun <T> set(key: ExtrasKey<T>, value: T) {
        getValues()[key] = value
    }
}
