package cargo

/**
 * An item of a station's bike list: a docked bike or a cargo bike.
 */
interface AdapterItem {

    /** The item's own id, where it has one. */
    val id: String?
        get() = null
}
