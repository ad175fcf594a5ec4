/*
 * Shows a sorted list of items through a RecyclerView, with an optional filter and one placeholder
 * row when no item is visible. The visible rows come from itemPositions, which maps each visible
 * position to an index in the sorted list. Every change (setItems and the add and remove helpers,
 * or setFilter) first takes a Snapshot of the visible rows and then calls dispatchUpdates.
 * dispatchUpdates rebuilds the map and lets DiffUtil compare the old and new snapshots to post
 * fine-grained notifications. Selection is a SparseBooleanArray keyed by visible position; clicks
 * and select calls change it according to SelectionMode, and it shows as each row view's activated
 * state. Subclasses supply the item view holders and may override ordering, the equality checks
 * and the change payloads that the diff callback uses.
 */
package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.extensions.minusIndex
import com.telmerio.vls.ljubljana.R

/**
 * Base class for [RecyclerView.Adapter]s.
 *
 * @param T the type of item
 */
abstract class RecyclerViewAdapter<T>(private val emptyItemEnabled: Boolean = true) :
    RecyclerView.Adapter<RecyclerViewAdapter<T>.BaseViewHolder>() {

    /**
     * Called after every click on an item row, once the selection has been toggled, with the row
     * view, its item and its visible position.
     */
    private var onItemClick: ((view: View, item: T, position: Int) -> Unit)? = null
    /**
     * Called when a clicked row was not selected before the click, ahead of onItemClick.
     */
    private var onItemSelected: ((view: View, item: T, position: Int) -> Unit)? = null
    /**
     * Predicate applied in dispatchUpdates; null shows every item.
     */
    private var filter: ((T) -> Boolean)? = null
    /**
     * With NONE, select and selectSilently return false, so clicks never mark a row until
     * setSelectionMode is called.
     */
    private var selectionMode = SelectionMode.NONE

    /**
     * Used by setItems to sort; with the default compare returning 0, the stable sort keeps the
     * given order.
     */
    private val comparator: Comparator<T> = Comparator { o1, o2 -> compare(o1, o2) }

    /**
     * Forwards DiffUtil results to this adapter's notifyItemRangeInserted, Removed, Moved and
     * Changed calls.
     */
    private val updateCallback by lazy {
        AdapterListUpdateCallback(this)
    }

    /**
     * Keys are visible positions and values are indexes into items. For example, items [a, b, c]
     * with a filter keeping a and c gives 0→0 and 1→2.
     */
    private val itemPositions = SparseIntArray() // N -> i mapping

    /**
     * Visible position to selected state map
     */
    private var selectedItems = SparseBooleanArray()

    /**
     * Always sorted with comparator and includes items hidden by the filter.
     */
    private var items: List<T> = listOf()

    protected open fun compare(o1: T, o2: T): Int = 0

    /**
     * Decides which old and new rows DiffUtil treats as the same row. With the default reference
     * check, an equal but distinct instance counts as a removal plus an insertion.
     */
    protected open fun areItemsTheSame(o1: T, o2: T): Boolean = o1 === o2

    /**
     * Checked only for rows that areItemsTheSame matched; false makes DiffUtil post a change with
     * getChangePayload's result.
     */
    protected open fun areContentsTheSame(o1: T, o2: T): Boolean = o1 == o2

    protected fun inflate(layoutId: Int, root: ViewGroup, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(root.context).inflate(layoutId, root, attachToRoot)
    }

    protected open fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        // Inflated with parent for layout params but not attached, because RecyclerView adds the
        // view itself.
        val view = inflate(R.layout.empty_item, parent)
        return EmptyViewHolder(view)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder

    /**
     * A position with no mapping yields index -1, so items[-1] throws; getItemAtOrNull returns
     * null instead.
     */
    open fun getItem(position: Int): T {
        val index = itemPositions.get(position, -1)
        return items[index]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_EMPTY) createEmptyViewHolder(parent, viewType) else createItemViewHolder(
            parent,
            viewType
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> holder.bind()
            is ItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item, position)

                // Refreshed when select, deselect and deselectAll call notifyItemChanged, which
                // rebinds the row.
                holder.itemView.isActivated = selectedItems.get(position)
                // A click deselects a selected row (refused in MANDATORY mode) and otherwise
                // selects it. onItemSelected fires whenever the row was unselected, even if select
                // refused in NONE mode.
                holder.itemView.setOnClickListener {
                    // The holder's current position; a holder outside a list keeps its bound one.
                    val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position
                    // Reads the item again at click time because the list may have changed since
                    // this holder was bound.
                    val item = getItem(position)
                    if (selectedItems.get(position)) {
                        deselect(position)
                    } else {
                        select(position)
                        onItemSelected?.invoke(holder.itemView, item, position)
                    }
                    onItemClick?.invoke(holder.itemView, item, position)
                }
            }
        }
    }

    /**
     * Payloads come from getChangePayload. With an empty list, super calls the two-argument
     * onBindViewHolder and the row is fully rebound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder !is ItemViewHolder || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bindWithPayloads(item, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        // Empty means no visible row after filtering. A non-empty list whose items are all
        // filtered out still gives one placeholder row when emptyItemEnabled is set.
        return if (isEmpty()) {
            if (emptyItemEnabled) 1 else 0
        } else {
            itemPositions.size()
        }
    }

    /**
     * Ids follow the position, so they identify rows rather than items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * When empty, the only row is the placeholder at position 0.
     */
    override fun getItemViewType(position: Int): Int = if (isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM

    /**
     * The full sorted list, including items the filter hides.
     */
    protected val itemList: List<T> get() = items

    fun isEmpty(): Boolean = itemPositions.size() == 0

    /**
     * oldSnapshot must be taken before items or filter change, because it reads itemPositions,
     * which is rebuilt here.
     */
    protected fun dispatchUpdates(oldSnapshot: Snapshot<T>) {
        itemPositions.clear()

        // Apply filter
        val filteredItemList: Iterable<IndexedValue<T>> = items.withIndex().let { list ->
            filter?.let { predicate ->
                list.filter { predicate(it.value) }
            } ?: list
        }

        fillItemPositions(filteredItemList, itemPositions)

        // Adjust selected items
        var isSelectionChanged = false
        // Keeps only selection keys below the new visible item count. When any key is dropped,
        // notifyDataSetChanged runs after the diff so every row rebinds its activated state.
        if (selectedItems.hasKeysAbove(itemPositions.size() - 1)) {
            // For example, selection {1, 4} with 3 visible rows has max 2, which leaves {1}. With
            // no visible rows, max is -1 and every key is dropped.
            selectedItems = selectedItems.copyKeysUpTo(itemPositions.size() - 1)
            isSelectionChanged = true
        }

        // The new snapshot is built here from the rebuilt map. Passing false turns off move
        // detection, so reordered items come out as removals plus insertions.
        val result = DiffUtil.calculateDiff(createDiffCallback(oldSnapshot), false)
        result.dispatchUpdatesTo(updateCallback)

        if (isSelectionChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Copy of this array keeping only the keys not greater than [max].
     */
    fun SparseBooleanArray.copyKeysUpTo(max: Int): SparseBooleanArray {
        val result = SparseBooleanArray()
        for (i in 0 until size()) {
            val key = keyAt(i)
            if (key <= max) {
                result.put(key, get(key))
            }
        }
        return result
    }

    /**
     * Whether this array has any key greater than [max].
     */
    fun SparseBooleanArray.hasKeysAbove(max: Int): Boolean {
        for (i in 0 until size()) {
            if (keyAt(i) > max) return true
        }
        return false
    }

    /**
     * The base version gives visible position i to the i-th item that passed the filter. append
     * expects keys in ascending order, which the index i provides.
     */
    protected open fun fillItemPositions(filteredItemList: Iterable<IndexedValue<T>>, itemPositions: SparseIntArray) {
        filteredItemList.forEachIndexed { i, (index, _) ->
            itemPositions.append(i, index)
        }
    }

    protected open fun createSnapshot(): Snapshot<T> = Snapshot(this)

    /**
     * Null clears the list. sortedWith builds a new list, so later changes to the caller's list do
     * not reach the adapter. Selection stays keyed by position, not by item.
     */
    open fun setItems(list: List<T>?) {
        val oldSnapshot = createSnapshot()
        this.items = list?.sortedWith(comparator).orEmpty()

        dispatchUpdates(oldSnapshot)
    }

    /**
     * Remove item at the position in current visible list
     *
     * @param position the position of item in current visible list
     */
    fun removeAtPosition(position: Int) {
        // Positions with no mapping are ignored.
        val index = itemPositions.get(position, -1)
        if (index != -1) {
            removeAt(index)
        }
    }

    fun removeItem(item: T) {
        // Removes the first element equal to item by equals, not by areItemsTheSame.
        setItems(items - item)
    }

    fun clearItems() = setItems(null)

    fun addItem(item: T) {
        // The new item is sorted into place by setItems, so its position depends on compare.
        setItems(items + item)
    }

    fun addItems(newItems: Collection<T>) {
        setItems(items + newItems)
    }

    fun addItemsArray(newItems: Array<T>) {
        setItems(items + newItems)
    }

    open fun setOnItemClickListener(listener: ((view: View, item: T, position: Int) -> Unit)?) {
        onItemClick = listener
    }

    fun setSelectionMode(mode: SelectionMode) {
        selectionMode = mode
    }

    fun isSelected(position: Int): Boolean = selectedItems.get(position, false)

    /**
     * Select an item in the list
     *
     * @return TRUE if the selection has succeeded, FALSE if the item is already selected.
     */
    fun select(position: Int): Boolean {
        // Returns false if the row is already selected or the mode is NONE.
        return if (!selectedItems.get(position)) {
            if (selectionMode == SelectionMode.SINGLE || selectionMode == SelectionMode.MANDATORY) {
                // deselect the already selected item
                val lastIndex = selectedItems.size() - 1

                // Walks backwards so deleting an entry does not shift entries not yet visited.
                // Each cleared row is notified so it drops its activated state.
                for (i in lastIndex downTo 0) {
                    val selectedPosition = selectedItems.keyAt(i)
                    val isSelected = selectedItems.get(selectedPosition)
                    if (selectedPosition != position && isSelected) {
                        selectedItems.delete(selectedPosition)
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
            if (selectionMode != SelectionMode.NONE) {
                selectedItems.put(position, true)
                notifyItemChanged(position)
                true
            } else false
        } else false
    }

    /**
     * Same rules as select, but it posts no notifications, so rows already shown keep their old
     * activated state until rebound.
     */
    fun selectSilently(position: Int): Boolean {
        return if (!selectedItems.get(position)) {
            if (selectionMode == SelectionMode.SINGLE || selectionMode == SelectionMode.MANDATORY) {
                // deselect the already selected item
                val lastIndex = selectedItems.size() - 1

                for (i in lastIndex downTo 0) {
                    val selectedPosition = selectedItems.keyAt(i)
                    val isSelected = selectedItems.get(selectedPosition)
                    if (selectedPosition != position && isSelected) {
                        selectedItems.delete(selectedPosition)
                    }
                }
            }
            if (selectionMode != SelectionMode.NONE) {
                selectedItems.put(position, true)
                true
            } else false
        } else false
    }

    /**
     * Deselect the item at [position]
     */
    fun deselect(position: Int): Boolean = if (selectionMode != SelectionMode.MANDATORY && selectedItems.get(position)) {
        selectedItems.delete(position)
        notifyItemChanged(position)
        true
    } else {
        false
    }

    /**
     * Deselect all the selected items.
     */
    fun deselectAll() {
        // Ignores the mode, so it also clears a MANDATORY selection; it walks backwards for the
        // same reason as select.
        for (i in (selectedItems.size() - 1) downTo 0) {
            if (selectedItems.valueAt(i)) {
                val position = selectedItems.keyAt(i)
                selectedItems.delete(position)
                notifyItemChanged(position)
            }
        }
    }

    fun getSelectedCount(): Int = itemPositions.size()

    /**
     * Payload for rows whose contents differ; null leads to a full rebind.
     */
    protected open fun getChangePayload(o1: T, o2: T): Any? = null

    protected open fun createDiffCallback(oldSnapshot: Snapshot<T>): DiffCallback<T> {
        return DiffCallback(this, oldSnapshot, createSnapshot())
    }

    /**
     * Set the filter applied on this recycler view.
     */
    fun setFilter(filter: ((T) -> Boolean)?) {
        // The snapshot is taken before the filter is replaced. Null removes filtering; the sort
        // order is left unchanged.
        val oldSnapshot = createSnapshot()
        this.filter = filter
        dispatchUpdates(oldSnapshot)
    }

    /**
     * Get the position of the first item that matches the predicate.
     *
     * @param predicate filter to apply on the items
     * @return the position of the found item, or -1 if none found
     */
    fun findPositionOf(predicate: (T) -> Boolean): Int {
        // Returns a visible position; items hidden by the filter never match.
        for (i in 0 until itemPositions.size()) {
            val index = itemPositions.valueAt(i)
            if (predicate(items[index])) return itemPositions.keyAt(i)
        }
        return -1
    }

    fun findPositionsOf(predicate: (T) -> Boolean): List<Int>  = buildList {
        for (i in 0 until itemPositions.size()) {
            val index = itemPositions.valueAt(i)
            if (predicate(items[index])) add(itemPositions.keyAt(i))
        }
    }

    /**
     * Remove the item at [index]
     */
    protected fun removeAt(index: Int) {
        // index points into the full sorted list, not a visible position.
        setItems(items.minusIndex(index))
    }

    /**
     * Get the currently visible items as a list.
     */
    fun getVisibleItems(): List<T> = buildList {
        for (i in 0 until itemPositions.size()) {
            val position = itemPositions.keyAt(i) // Visible position
            val index = itemPositions.get(position, -1)
            if (index != -1) {
                add(items[index])
            } else {
                throw AssertionError("unreachable statement")
            }
        }
    }

    /**
     * Check whether any item matches the given predicate.
     */
    fun anyItemMatches(predicate: (T) -> Boolean): Boolean {
        for (i in 0 until itemPositions.size()) {
            val index = itemPositions.valueAt(i)
            if (predicate(items[index]))
                return true
        }
        return false
    }

    fun getItemAtOrNull(position: Int): T? {
        // An unmapped position gives -1, for which getOrNull returns null.
        val index = itemPositions.get(position, -1)
        return items.getOrNull(index)
    }

    fun getSelectedPosition(): Int {
        // Keys are kept in ascending order, so this finds the lowest selected position.
        val position = selectedItems.indexOfValue(true)
        return if (position != -1) selectedItems.keyAt(position) else -1
    }

    /**
     * Select all items where predicate matches, or only the first matching item in case of
     * single selection mode.
     *
     * @param predicate a [function][Function1] that takes an item and returns a [Boolean].
     * The items for which the [predicate] function returns true are selected.
     */
    fun selectWhere(predicate: Function1<T, Boolean>) {
        // Only SINGLE stops at the first match. In MANDATORY each match replaces the previous one,
        // so matches at 1 and 3 leave 3 selected; MULTIPLE selects all of them.
        val isSingle = selectionMode == SelectionMode.SINGLE
        var doBreak = false

        for (i in 0 until itemPositions.size()) {
            if (doBreak) break
            val key = itemPositions.keyAt(i)
            val index = itemPositions.get(key, -1)
            if (index != -1) {
                val item = items[index]
                if (predicate(item)) {
                    select(key)
                    if (isSingle) doBreak = true
                }
            }
        }
    }

    /**
     * With no selection this calls getItem(-1), which throws.
     */
    fun getSelectedItem(): T = getItem(getSelectedPosition())
    fun getSelectedItemOrNull(): T? = getItemAtOrNull(getSelectedPosition())

    /**
     * Keys are visible positions, so each item is looked up through the current filter map.
     */
    fun getSelectedItems(): List<T> {
        val result: MutableList<T> = mutableListOf()
        for (i in 0 until selectedItems.size()) {
            val value: Boolean = selectedItems.valueAt(i)
            val key = selectedItems.keyAt(i)
            if (value) {
                result.add(getItem(key))
            }
        }
        return result
    }

    fun hasSelection(): Boolean {
        return getSelectedPosition() != -1
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    open inner class EmptyViewHolder(view: View) : BaseViewHolder(view) {
        open fun bind() {
        }
    }

    abstract inner class ItemViewHolder(view: View) : BaseViewHolder(view) {
        abstract fun bind(item: T, position: Int)
        open fun bindWithPayloads(item: T, position: Int, payloads: List<Any>) {
            bind(item, position)
        }
    }

    /**
     * Copies the visible rows as position→item when it is constructed. itemCount includes the
     * placeholder row, so an empty snapshot has size 1 or 0 depending on emptyItemEnabled.
     */
    protected open class Snapshot<T>(adapter: RecyclerViewAdapter<T>) {
        val isEmpty: Boolean = adapter.isEmpty()
        val items: SparseArray<T> = run {
            val itemPositions = adapter.itemPositions
            val size = itemPositions.size()

            val items = adapter.items
            val array = SparseArray<T>(size)

            repeat(size) { i ->
                val key = itemPositions.keyAt(i)
                val itemIndex = itemPositions.get(key, -1)
                if (itemIndex == -1) {
                    throw AssertionError("unreachable statement")
                }

                array.put(key, items[itemIndex])
            }
            array
        }
        val itemCount: Int = adapter.itemCount
    }

    /**
     * Compares two snapshots for DiffUtil. Two empty sides match the placeholder with itself as
     * unchanged; one empty side makes the placeholder a removal or insertion.
     */
    protected open class DiffCallback<T>(
        private val adapter: RecyclerViewAdapter<T>,
        private val oldSnapshot: Snapshot<T>,
        private val newSnapshot: Snapshot<T>
    ) : DiffUtil.Callback() {
        final override fun getOldListSize(): Int = oldSnapshot.itemCount
        final override fun getNewListSize(): Int = newSnapshot.itemCount

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItemEmpty = oldSnapshot.isEmpty
            val newItemEmpty = newSnapshot.isEmpty

            return if (oldItemEmpty && newItemEmpty) {
                true
            } else if (oldItemEmpty || newItemEmpty) {
                false
            } else {
                // SparseArray returns null for a key it does not hold.
                val oldItem: T? = oldSnapshot.items[oldItemPosition]
                val newItem: T? = newSnapshot.items[newItemPosition]

                when {
                    oldItem != null && newItem != null -> adapter.areItemsTheSame(oldItem, newItem)
                    oldItem == null && newItem == null -> true
                    else -> throw AssertionError()
                }
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItemEmpty = oldSnapshot.isEmpty
            val newItemEmpty = newSnapshot.isEmpty

            return if (oldItemEmpty && newItemEmpty) {
                true
            } else if (oldItemEmpty || newItemEmpty) {
                // Should not happen, verified at #areItemsTheSame
                oldItemEmpty == newItemEmpty
            } else {
                val oldItem: T? = oldSnapshot.items[oldItemPosition]
                val newItem: T? = newSnapshot.items[newItemPosition]

                when {
                    oldItem != null && newItem != null -> adapter.areContentsTheSame(oldItem, newItem)
                    oldItem == null && newItem == null -> true
                    else -> false
                }
            }
        }

        /**
         * DiffUtil calls this only for matched rows whose contents differ, so the one-empty case
         * cannot reach it.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItemEmpty = oldSnapshot.isEmpty
            val newItemEmpty = newSnapshot.isEmpty

            return if (oldItemEmpty && newItemEmpty) {
                null
            } else if (oldItemEmpty || newItemEmpty) {
                throw AssertionError("unreachable statement")
            } else {
                val oldItem: T? = oldSnapshot.items[oldItemPosition]
                val newItem: T? = newSnapshot.items[newItemPosition]

                if (oldItem == null || newItem == null) {
                    throw AssertionError()
                }

                adapter.getChangePayload(oldItem, newItem)
            }
        }
    }

    companion object {
        /**
         * onCreateViewHolder creates the placeholder holder for this type and an item holder for
         * every other type.
         */
        protected const val VIEW_TYPE_EMPTY = -1
        protected const val VIEW_TYPE_ITEM = 2
    }
}
