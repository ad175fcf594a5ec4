package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

/**
 * equals and hashCode use only id, so sections with the same id are equal whatever their title or
 * isDefault. The default section has id -1.
 */
class Section2
private constructor(
    /** Whether this section is the default section. */
    val isDefault: Boolean,
    /** The identifier of this section. */
    val id: Int,
    /** The title of this section. */
    val title: CharSequence
) {

    /** The delegate providing this section's data. */
    lateinit var delegate: Delegate

    /**
     * Constructs the default section.
     */
    constructor() : this(true, -1, "")

    /**
     * Builds a new section with the given data.
     *
     * @param id the identifier of this section
     * @param title the title of this section
     */
    constructor(id: Int, title: CharSequence) : this(false, id, title)

    /** Whether this section has no data. */
    fun isEmpty(): Boolean {
        // delegate must be set before this or itemCount is read, or an
        // UninitializedPropertyAccessException is thrown.
        return delegate.isEmpty()
    }

    /**
     * Gets the number of items in this section.
     */
    val itemCount: Int
        get() = delegate.getItemCount()

    /**
     * Whether this [Section2] is equal to another object.
     *
     * @param other the object this [Section2] will be compared to
     * @return `true` if [other] is a [Section2] with the same identifier
     */
    override fun equals(other: Any?): Boolean {
        // super.equals covers the same instance. Otherwise any Section2 with the same id is equal.
        return super.equals(other) || (other is Section2 && other.id == id)
    }

    /**
     * Gets the hash code of this section.
     *
     * @return the identifier of this section
     */
    override fun hashCode(): Int {
        // Matches equals, which also looks only at id.
        return id
    }

    /** The delegate of this section. */
    interface Delegate {

        /** Whether there is no data in the section. */
        fun isEmpty(): Boolean

        /** Gets the number of items in this section. */
        fun getItemCount(): Int
    }
}
