package recycler

import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2

/**
 * Groups the items of a SectionedRecyclerViewAdapter: the items it matches, not claimed by an
 * earlier spec, go under its section.
 */
abstract class SectionSpec<T> {

    /** Whether the section shows its items; a collapsible adapter toggles it. */
    var isExpanded: Boolean = true

    abstract fun matches(item: T): Boolean

    /** The section made before any item is seen; null makes it from the first matching item. */
    open fun createSection(): Section2? = null

    /** The section made from the first matching item. */
    open fun createSection(item: T): Section2 = Section2()

    fun createSectionFor(item: T): Section2 = createSection(item)
}
