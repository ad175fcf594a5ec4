/*
 * Groups a list's items into sections, each led by an optional header position, and maps adapter
 * positions to item indexes and section headers. fillItemPositions rebuilds everything: it hands
 * each item to the first spec that matches it, creates one SectionState per spec, and records an
 * adapter position for every visible item. The view type, item id, count and binding overrides all
 * read the section states and the sectionsHidden flag it leaves behind. Collapsing a section flips
 * its spec's isExpanded between a before and an after snapshot, and the SectionDiffCallback
 * compares those snapshots to dispatch changes.
 */
package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import recycler.SectionSpec

/**
 * This adapter supports defining sections that will group items together.
 * Sections cannot be nested.
 *
 *
 * To add a section, you need to call the
 * {@link SectionedRecyclerViewAdapter#addSectionSpec(SectionSpec)} method
 *
 * If you don't add any sections, all items are put into a single default section.
 */
abstract class SectionedRecyclerViewAdapter<T>(
        private val canCollapseSection: Boolean = false,
        private val hideSectionIfSingle: Boolean = false
) : RecyclerViewAdapter<T>(!canCollapseSection) {

    /**
     * Matches every item and always creates a section. With no specs added, every item lands in
     * one section, and that section exists even when the list is empty.
     */
    private class MatchAllSectionSpec<T> : SectionSpec<T>() {
        override fun createSection(): Section2 = Section2()

        override fun matches(item: T): Boolean = true
    }

    private val defaultSpec: SectionSpec<T> = MatchAllSectionSpec()

    /**
     * Only read when fillItemPositions runs, in insertion order, so an item belongs to the first
     * spec added that matches it.
     */
    private val sectionSpecs: MutableList<SectionSpec<T>> = mutableListOf()

    /**
     * Set by each fillItemPositions run. While true, no header positions are counted and section
     * states apply no header offset.
     */
    private var sectionsHidden: Boolean = false

    /**
     * Rebuilt on every fillItemPositions run, with at most one state per spec. The linked map
     * keeps spec order, which getSectionForItem and the position lookups rely on.
     */
    private val sectionStates: HashMap<SectionSpec<T>, SectionState> = linkedMapOf()

    /**
     * Add a new {@link SectionSpec} to the adapter
     *
     * @param sectionSpec the spec for the section
     */
    fun addSectionSpec(sectionSpec: SectionSpec<T>) {
        sectionSpecs.add(sectionSpec)
    }

    abstract fun createSectionViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder

    open fun createEmptyViewHolder2(parent: ViewGroup, viewType: Int): EmptyViewHolder =
            EmptyViewHolder(View(parent.context))

    /**
     * Empty holders have nothing to bind. Section holders resolve their section from the header
     * position, which throws if the position is not a section start.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {
            }
            is SectionViewHolder -> {
                val section = getSectionForPosition(position)
                holder.bindSection(section)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Types 0 and 1 are claimed here before the base class sees them, so item types from
        // super.getItemViewType must avoid those values. They pair with the values returned by
        // getItemViewType below.
        return when (viewType) {
            // view type of a section without header
            0 -> {
                createEmptyViewHolder2(parent, viewType)
            }
            // view type of a section header
            1 -> {
                createSectionViewHolder(parent, viewType)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * will return the section that starts at the given position
     */
    protected fun getSectionForPosition(position: Int): Section2 {
        // Linear scan over all states. Only exact header positions match, never a position inside
        // a section.
        for ((_, section) in sectionStates) {
            if (section.firstPosition == position) {
                return section.section
            }
        }
        throw SectionedRecyclerViewException("Section position does not match")
    }

    /**
     * will return the section of the first spec, in the order added, that matches the item
     */
    protected fun getSectionForItem(item: T): Section2 {
        // Specs that got no state, having neither a section nor items, are absent here. An item
        // matched by no spec throws.
        for ((spec, section) in sectionStates) {
            if (spec.matches(item)) {
                return section.section
            }
        }
        throw SectionedRecyclerViewException("Section of item does not exist")
    }

    override fun fillItemPositions(filteredItemList: Iterable<IndexedValue<T>>, itemPositions: SparseIntArray) {
        var remainingItems = filteredItemList
        sectionStates.clear()
        val allSpecs = if (sectionSpecs.isEmpty()) listOf(defaultSpec) else sectionSpecs
        // Each spec only sees what earlier specs left, so an item goes to the first matching spec
        // alone. Items matched by no spec get no position and are never shown.
        val itemsBySpec = allSpecs.map { spec ->
            val section = spec.createSection()
            val (matching, rest) = remainingItems.partition { spec.matches(it.value) }
            remainingItems = rest
            Triple(spec, section, matching)
        }
        // A spec counts when it creates a section up front or has items. For example, one spec
        // with a null section and 3 items plus another with a null section and none gives 1, so
        // hideSectionIfSingle hides the header.
        val sectionCount = itemsBySpec.count { (_, section, items) -> section != null || items.isNotEmpty() }
        val hidden = hideSectionIfSingle && sectionCount <= 1
        this.sectionsHidden = hidden
        val allowCollapse = canCollapseSection && !hidden
        var previous: SectionState? = null
        for ((spec, section, items) in itemsBySpec) {
            // Uses the eagerly created section if there is one. Otherwise the state is made lazily
            // from the first item, so all items of a spec share a single state.
            var state = section?.let { addSectionState(it, spec, hidden, previous) }
            // When collapsing is not allowed, every spec is treated as expanded.
            val expanded = !allowCollapse || spec.isExpanded
            for ((i, item) in items) {
                if (state == null) state = addSectionState(spec.createSectionFor(item), spec, hidden, previous)
                // Counted even when collapsed, so the section's count covers all its items. Only
                // expanded items get positions, appended in increasing order.
                state.incrementCount()
                if (expanded)
                    itemPositions.append(state.nextPosition(), i)
            }
            // A spec left without a state does not become previous, so it takes no positions.
            if (state != null) {
                previous = state
            }

        }

    }

    private fun addSectionState(section: Section2, sectionSpec: SectionSpec<T>, alwayVisible: Boolean, previous: SectionState?): SectionState {
        // Section ids must be unique across the whole pass; a repeated id throws.
        val duplicate = sectionStates.values.find { it.sectionId == section.id }
        if (duplicate != null) {
            throw SectionedRecyclerViewException("duplicate section ID: " + section.id)
        } else {
            val sectionState = SectionState(section, sectionSpec, alwayVisible, previous)
            sectionStates[sectionSpec] = sectionState
            return sectionState
        }
    }

    final override fun getItemCount(): Int {
        // Adds one header position per section state unless sections are hidden.
        return super.getItemCount() + if (sectionsHidden) 0 else sectionStates.size
    }

    final override fun getItemId(position: Int): Long {
        // Header positions return the marked section id; every other position is handed to
        // getItemIdForItem.
        if (!sectionsHidden) {
            for ((_, section) in sectionStates) {
                if (section.firstPosition == position) {
                    // section ids are marked with a fixed high bit pattern
                    return section.sectionId.toLong() or 0x5ec7100100000000L
                }
            }
        }
        return getItemIdForItem(position, getItem(position))
    }

    open fun getItemIdForItem(position: Int, item: T): Long {
        return super.getItemId(position)
    }

    final override fun getItemViewType(position: Int): Int {
        if (!sectionsHidden) {
            for ((_, section) in sectionStates) {
                if (section.firstPosition == position) {
                    // A header-less section still occupies its first position, as view type 0,
                    // which creates an empty holder.
                    return if (section.isHeaderless()) 0 else 1
                }
            }
        }
        return super.getItemViewType(position)
    }

    override fun createSnapshot(): SectionSnapshot<T> {
        return SectionSnapshot(this)
    }

    override fun createDiffCallback(oldSnapshot: Snapshot<T>): SectionDiffCallback<T> {
        // The cast requires oldSnapshot to have come from this adapter's createSnapshot.
        return SectionDiffCallback(this, oldSnapshot as SectionSnapshot<T>, createSnapshot())
    }

    abstract inner class SectionViewHolder(view: View) : BaseViewHolder(view) {
        abstract fun bindSection(section: Section2)
    }

    inner class EmptyViewHolder(view: View) : BaseViewHolder(view) {
    }

    abstract inner class ItemViewHolder(view: View) : RecyclerViewAdapter<T>.ItemViewHolder(view) {

        /**
         * The section is looked up on every bind by matching specs, so an item no spec matches
         * throws here.
         */
        final override fun bind(item: T, position: Int) =
                onBindItem(item, position, getSectionForItem(item))

        final override fun bindWithPayloads(item: T, position: Int, payloads: List<Any>) {
            onBindItemWithPayloads(item, position, getSectionForItem(item), payloads)
        }

        abstract fun onBindItem(item: T, position: Int, section: Section2)

        open fun onBindItemWithPayloads(item: T, position: Int, section: Section2, payloads: List<Any>) = onBindItem(item, position, section)

    }

    /**
     * Example without hiding, where A has 2 items and B has 3, all expanded: A's header is 0 and
     * its items are 1 and 2. B's firstPosition is offsetPosition(2) = 3, and its items are 4, 5
     * and 6.
     */
    private class SectionState(val section: Section2, private val sectionSpec: SectionSpec<*>, private val alwaysVisible: Boolean, previous: SectionState?) : Section2.Delegate {
        /**
         * True when sections are hidden or the spec is expanded.
         */
        override fun isEmpty() = alwaysVisible || sectionSpec.isExpanded

        private fun offsetPosition(position: Int): Int = if (alwaysVisible) position else position + 1

        val firstPosition: Int = when {
            previous == null -> 0
            else -> when {
                // The previous section assigned no positions, because it was collapsed or had no
                // items, so this header directly follows the previous header.
                previous.lastPosition == -1 -> offsetPosition(previous.firstPosition)
                else -> offsetPosition(previous.lastPosition)
            }
        }
        val sectionId = section.id
        private var count = 0
        override fun getItemCount(): Int
            = count
        private val headerless: Boolean = section.isDefault

        fun isHeaderless(): Boolean = headerless

        private var cachedPosition: Int = -1
        private var lastPosition = -1

        init {
            section.delegate = this
        }

        /**
         * The first call returns the position right after the header, or the header's own position
         * when alwaysVisible. Later calls count up by one.
         */
        fun nextPosition(): Int {
            return if (lastPosition == -1) {
                cachedPosition = offsetPosition(firstPosition)
                cachedPosition.also { lastPosition = it }
            } else (lastPosition + 1).also { lastPosition = it }
        }


        fun incrementCount() {
            count++
        }
    }

    protected open class SectionDiffCallback<T>(adapter: SectionedRecyclerViewAdapter<T>, oldSnapshot: SectionSnapshot<T>, newSnapshot: SectionSnapshot<T>) : DiffCallback<T>(adapter, oldSnapshot, newSnapshot) {

        private val oldSnapshot2: SectionSnapshot<T> = oldSnapshot

        private val newSnapshot2: SectionSnapshot<T> = newSnapshot

        private fun getSectionPair(oldPosition: Int, newPosition: Int): Pair<Section2?, Section2?> {
            // Null for item positions, or for any position when that snapshot had sections hidden.
            val oldSection = oldSnapshot2.sectionsByPosition.get(oldPosition)?.takeUnless { oldSnapshot2.isHidden }
            val newSection = newSnapshot2.sectionsByPosition.get(newPosition)?.takeUnless { newSnapshot2.isHidden }
            return oldSection to newSection
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val (oldSection, newSection) = getSectionPair(oldPosition, newPosition)
            return when {
                // Two headers count as the same when their isEmpty flags and item counts match. A
                // header paired with an item never matches, and two items defer to the base class.
                oldSection != null && newSection != null -> {
                    oldSection.isEmpty() == newSection.isEmpty() && oldSection.itemCount == newSection.itemCount
                }
                oldSection == newSection -> {
                    super.areItemsTheSame(oldPosition, newPosition)
                }
                else -> {
                    false
                }
            }
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val (oldSection, newSection) = getSectionPair(oldPosition, newPosition)
            return when {
                oldSection != null && newSection != null -> {
                    // Header contents are equal only when the section ids are equal.
                    oldSection.id == newSection.id
                }
                oldSection == newSection -> {
                    super.areContentsTheSame(oldPosition, newPosition)
                }
                else -> {
                    false
                }
            }
        }

        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            val (oldSection, newSection) = getSectionPair(oldPosition, newPosition)
            return when {
                oldSection != null && newSection != null -> {
                    null
                }
                oldSection == newSection -> {
                    super.getChangePayload(oldPosition, newPosition)
                }
                else -> {
                    // areItemsTheSame returns false for a header paired with an item, so this
                    // branch is treated as unreachable.
                    throw AssertionError("unreachable statement")
                }
            }
        }
    }

    protected open class SectionSnapshot<T>(adapter: SectionedRecyclerViewAdapter<T>) : RecyclerViewAdapter.Snapshot<T>(adapter) {
        /**
         * Captured when the snapshot is made, so later fillItemPositions runs do not change it.
         */
        private val sectionsHidden: Boolean = adapter.sectionsHidden

        val isHidden: Boolean
            get() = sectionsHidden

        /**
         * Keys each header's firstPosition to its section as of this snapshot.
         */
        val sectionsByPosition: SparseArray<Section2> = adapter.sectionStates.entries.fold(SparseArray<Section2>()) { acc, (_, state) ->
            acc.also { acc.put(state.firstPosition, state.section) }
        }
    }

    companion object

    /**
     * Returns the new expanded value. With collapsing allowed, an expanded spec becomes collapsed
     * and vice versa; otherwise the spec is forced to expanded. The snapshot is taken before
     * isExpanded changes so that dispatchUpdates compares the old state with the new one.
     */
    private fun updateSectionCollapsed(sectionSpec: SectionSpec<T>): Boolean {
        val expanded = sectionSpec.isExpanded
        val result  = if (canCollapseSection && !sectionsHidden) !expanded else true
        if (result != expanded) {
            val oldSnapshot = createSnapshot()
            sectionSpec.isExpanded = result
            dispatchUpdates(oldSnapshot)
        }
        return result
    }

    /**
     * When collapsing applies, each call flips the matching spec's expanded state and dispatches
     * updates before answering, so this is not a read-only query.
     */
    fun isSectionVisible(section: Section2): Boolean = when {
        !canCollapseSection || sectionsHidden -> true
        else -> sectionStates.asSequence().find { it.value.sectionId == section.id }?.let { (spec, _) ->
            updateSectionCollapsed(spec)
            section.isEmpty()
        } ?: run {
            Log.w("SectionedAdapter", "Could not fin section with ID ${section.id}")
            section.isEmpty()
        }
    }


}
