/*
 * Shows a popup above an anchor button with map filters for stations, banking stations and parks,
 * where several rows can be selected, and reports each selection change to a listener. invalidate
 * builds the rows from AppConfig flags, hides rows whose feature is off, preselects rows and shows
 * the anchor only when some row remains. show sizes the list, places the popup above the anchor
 * and marks the anchor selected; dismiss clears that mark. The selected types can be saved to a
 * Bundle and restored under one shared key.
 */
package com.telmerio.vls.app.map

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.contract2.AppConfig
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.map.adapter.FilterAdapter
import com.telmerio.vls.app.map.model.Filter
import com.telmerio.vls.app.map.model.Filter.Type.BANKING_STATIONS
import com.telmerio.vls.app.map.model.Filter.Type.PARKS
import com.telmerio.vls.app.map.model.Filter.Type.STATIONS
import com.telmerio.vls.databinding.LayoutFilterPopupBinding
import com.telmerio.vls.ljubljana.R
import decoration.ListDividerDecoration

class FilterPopup(private val context: Context, private val anchor: View) : PopupWindow(context) {

    private val adapter: FilterAdapter = FilterAdapter(context)
    /**
     * Inflated with no parent; init makes its root the popup's content view.
     */
    private var binding = LayoutFilterPopupBinding.inflate(LayoutInflater.from(context))

    /**
     * Recomputed on every read from the adapter's current selection, so the listener and the saved
     * state both see the selection as it is at that moment.
     */
    private val selectedTypes get() = adapter.getSelectedItems().map { it.type }
    /**
     * Receives the clicked row view, the selected types after the click, and the clicked position.
     */
    private var filterChangedListener: ((View, List<Filter.Type>, Int) -> Unit)? = null
    private var onShownListener: (() -> Unit)? = null

    /**
     * Window coordinates of the anchor, with x at index 0 and y at index 1. A new array is filled
     * on each read, so it follows the anchor's current layout.
     */
    private val anchorLocation: IntArray
        get() {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            return location
        }

    /**
     * Counts all listed items, not only selected ones. Example: anchor 48px, margin 8px, item 40px,
     * 2 listed gives 48 + 8 + 80 = 136px. The fraction is truncated by toInt.
     */
    private val popupHeight: Int
        get() {
            val resources = context.resources
            val itemHeight = resources.getDimension(R.dimen.filter_item_height)
            val anchorMargin = resources.getDimension(R.dimen.margin_filter_button_bubble)
            return (anchor.height + anchorMargin + itemHeight * adapter.itemCount).toInt()
        }

    /**
     * Makes the list as wide as the screen minus the anchor's x offset on both sides. Example: a
     * 1080px screen and anchor x 40 give a width of 1000. The list's existing params object is
     * changed and returned.
     */
    private val popupLayoutParams: ViewGroup.LayoutParams
        get() {
            val screenBounds = AndroidUtils.getScreenBounds(context)
            val anchorLocation = anchorLocation
            val layoutParams = binding.recyclerView.layoutParams
            layoutParams.width = screenBounds.width() - anchorLocation[0] * 2
            return layoutParams
        }

    init {
        contentView = binding.root
        isOutsideTouchable = true
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = android.R.style.Animation_Dialog
        // A default ColorDrawable is transparent; a background is set so touches outside the popup
        // can dismiss it.
        setBackgroundDrawable(ColorDrawable())
        initAdapter()
    }

    private fun initAdapter() {
        adapter.setSelectionMode(SelectionMode.MULTIPLE)
        // Toggles the clicked filter's opposite first, then reports the resulting selection.
        // STATIONS and BANKING_STATIONS name each other as opposite in invalidate, and PARKS names
        // none.
        adapter.setOnItemClickListener { view, filter, position ->
            adapter.reverseOppositeFilter(filter)
            filterChangedListener?.invoke(view, selectedTypes, position)
        }
        binding.recyclerView.addItemDecoration(ListDividerDecoration(context))
        binding.recyclerView.adapter = adapter

        adapter.selectWhere { it.type == STATIONS }
    }

    /**
     * Undoes the anchor selection that show sets, so the anchor looks pressed only while the popup
     * is open.
     */
    override fun dismiss() {
        super.dismiss()
        anchor.isSelected = false
    }

    /**
     * Builds a new list on every call. The last Filter argument is the opposite type that a click
     * on that row toggles.
     */
    fun invalidate(features: AppConfig) {
        val filters = ArrayList<Filter>()
        filters.add(Filter(STATIONS, R.string.filter_map_station_bike, R.drawable.ic_marker_open, BANKING_STATIONS))
        filters.add(Filter(BANKING_STATIONS, R.string.filter_map_station_banking, R.drawable.ic_cb, STATIONS))
        filters.add(Filter(PARKS, R.string.filter_map_station_parking, R.drawable.ic_pin_parking, null))

        adapter.setItems(filters)
        // Banking rows need the banking flag, and station and park rows need the stations flag.
        // Example: banking on and stations off leaves only the banking row.
        adapter.setFilter { filter: Filter ->
            val bankingVisible = filter.type == BANKING_STATIONS && features.isBankingEnabled
            val stationVisible = filter.type in arrayOf(STATIONS, PARKS) && features.isStationsEnabled
            stationVisible || bankingVisible
        }
        // With stations enabled, the STATIONS and PARKS rows match the predicate and banking does
        // not; with stations disabled, no row matches.
        adapter.selectWhere { features.isStationsEnabled && it.type != BANKING_STATIONS }
        // The anchor is visible only when the adapter is not empty, so an empty popup cannot be
        // opened from it.
        anchor.setVisibility(!adapter.isEmpty())
    }

    /**
     * A null state or a missing key leaves the current selection unchanged; otherwise rows whose
     * type is in the saved list are selected.
     */
    fun onRestoreInstanceState(state: Bundle?) {
        val types = state?.getSerializable("filterPopup:state") as ArrayList<Filter.Type>?
        types?.let { filtersToRestore ->
            adapter.selectWhere {filter ->  filter.type in filtersToRestore }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Copied into an ArrayList so it can be stored as Serializable, under the same key that
        // onRestoreInstanceState reads.
        outState.putSerializable("filterPopup:state", ArrayList(selectedTypes))
    }

    fun setFilterChangedListener(listener: ((View, List<Filter.Type>, Int) -> Unit)?) {
        filterChangedListener = listener
    }

    /**
     * Sets the list width before showing it. The popup's top-left goes at the anchor's x and at
     * the anchor's y minus popupHeight. Example: anchor y 1500 and height 136 place it at y 1364.
     * The height counts the items that invalidate loaded into the adapter.
     */
    fun show() {
        binding.arrow.setArrowTo(anchor)
        binding.recyclerView.layoutParams = popupLayoutParams
        val anchorLocation = anchorLocation
        val popupHeight = popupHeight
        showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - popupHeight)
        anchor.isSelected = true
        onShownListener?.invoke()
    }

    companion object
}

// The names this popup reads, on the types that hold them under other names.

private val FilterAdapter.selectedCount: Int get() = getSelectedCount()

/**
 * Stations where bikes can be paid by card.
 */
private val AppConfig.isBankingEnabled: Boolean get() = emoneyStationsEnabled

/**
 * Drives both the visibility and the preselection of the STATIONS and PARKS rows.
 */
private val AppConfig.isStationsEnabled: Boolean get() = stationsPaymentEnabled
