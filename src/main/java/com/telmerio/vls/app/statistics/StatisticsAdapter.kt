/*
 * Shows trip statistics as a single-selection list of buttons, one per StatisticsItem.Type, that
 * starts with placeholder rows. updateStatistics turns a list of Statistics into rows: it keeps or
 * drops the electric and rewards rows, renames the duration total and appends a computed average.
 * setItems drops duplicate types, and the selection is restored by type after each refresh.
 * setHideValues makes the view holder show "0" in place of every value.
 */
package com.telmerio.vls.app.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.vls.databinding.StatisticsButtonItemBinding
import com.telmerio.vls.ljubljana.R
import androidx.core.content.ContextCompat as ResourceLoader

class StatisticsAdapter : RecyclerViewAdapter<StatisticsItem>() {

    /**
     * Placeholder rows with no value, so the list has buttons before any statistics arrive;
     * updateStatistics also uses them as the template for which types to look up.
     */
    private val defaultItems = listOf(
        StatisticsItem(StatisticsItem.Type.TRIPS_DURATION, null),
        StatisticsItem(StatisticsItem.Type.TRIPS_ELECTRICAL, null),
        StatisticsItem(StatisticsItem.Type.TRIPS_NUMBER, null),
        StatisticsItem(StatisticsItem.Type.TRIPS_DURATION_TOTAL, null),
        StatisticsItem(StatisticsItem.Type.TRIPS_REWARDS, null)
    )

    init {
        setSelectionMode(SelectionMode.SINGLE)
        setItems(defaultItems)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return StatisticsViewHolder(StatisticsButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * distinctBy keeps the first row of each type, so a later row of the same type is dropped.
     */
    override fun setItems(list: List<StatisticsItem>?) {
        super.setItems(list?.distinctBy { it.type })
    }

    /**
     * Orders rows by the declaration order of StatisticsItem.Type, not by their order in the list.
     */
    override fun compare(lhs: StatisticsItem, rhs: StatisticsItem): Int {
        return lhs.type.ordinal.compareTo(rhs.type.ordinal)
    }

    /**
     * Ids come from the type, so a row keeps its id when the list is rebuilt; !! throws if the
     * position holds no item.
     */
    override fun getItemId(position: Int): Long = getItem(position)!!.type.ordinal.toLong()

    /**
     * Throws if nothing is selected.
     */
    val selectedType get() = selectedItem!!.type

    private var rewardsEnabled = false

    private var hideValues = false

    /**
     * Only read in updateStatistics, so a change shows on the next call to it.
     */
    fun setRewardsEnabled(rewardsEnabled: Boolean) {
        this.rewardsEnabled = rewardsEnabled
    }

    /**
     * Rebinds every row so bind can swap the values for "0".
     */
    fun setHideValues(hideValues: Boolean) {
        this.hideValues = hideValues
        notifyDataSetChanged()
    }

    /**
     * A null list counts as empty, so every value falls back to 0 or null.
     */
    fun updateStatistics(list: List<Statistics>?) {
        val data = list ?: emptyList()

        val tripsDuration = data.firstOrNull { it.type == Statistics.Type.TRIPS_DURATIONS }?.value ?: 0
        val tripsNumber = data.firstOrNull { it.type == Statistics.Type.TRIPS_COUNTS }?.value ?: 0
        val tripsStatistics = defaultItems.mapNotNull { statisticsItem ->
            val statistics = data.firstOrNull { it.type == statisticsItem.type.statisticsType }
            when {
                // The electric row is kept only when a statistic is present with a non-zero value.
                statisticsItem.type.statisticsType == Statistics.Type.TRIPS_COUNTS_ELEC && (statistics == null || statistics.value == 0) -> {
                    // Remove zero electric trips
                    null
                }
                statisticsItem.type.statisticsType == Statistics.Type.TRIPS_REWARDS && !rewardsEnabled -> {
                    // Remove rewards trips
                    null
                }
                // Whichever template maps to TRIPS_DURATIONS is emitted as TRIPS_DURATION_TOTAL,
                // and its value stays null when the statistic is missing.
                statisticsItem.type.statisticsType == Statistics.Type.TRIPS_DURATIONS -> {
                    // Rename the duration trips
                    StatisticsItem(StatisticsItem.Type.TRIPS_DURATION_TOTAL, statistics?.value)
                }
                else -> {
                    StatisticsItem(
                        statisticsItem.type,
                        statistics?.value ?: 0
                    )
                }
            }
        }

        // Integer average that guards against division by zero: 600 over 4 trips gives 150, 7 over
        // 2 gives 3, and a zero on either side gives 0.
        val avgDuration = if (tripsDuration == 0 || tripsNumber == 0) 0 else tripsDuration / tripsNumber
        // The average goes last, and setItems keeps only the first row of each type.
        val statisticsList = tripsStatistics + StatisticsItem(StatisticsItem.Type.TRIPS_DURATION, avgDuration)

        // Selection is restored by type, falling back to position, because setItems replaces the rows.
        val selectedPos = selectedPosition
        val selectedRowType = selectedItem?.type
        setItems(statisticsList)
        // If the old type is gone (for example the electric row was removed), the old index is
        // selected again.
        select((0 until itemCount).firstOrNull { getItem(it)?.type == selectedRowType } ?: selectedPos)
    }

    inner class StatisticsViewHolder(private val binding: StatisticsButtonItemBinding) :
        ItemViewHolder(binding.root) {

        private val iconView = binding.icon
        private val titleView = binding.title
        private val valueView = binding.value
        private val unitView = binding.unit
        private val infoImageView = binding.infoImageView

        override fun bind(item: StatisticsItem, pos: Int) {
            val (type, itemAmount) = item
            // With hideValues on, amount is null and the value shows as "0".
            val amount = if (hideValues) null else itemAmount

            // The average-duration row can't be clicked or focused and is never shown as selected.
            if (item.type != StatisticsItem.Type.TRIPS_DURATION) {
                binding.root.isClickable = true
                binding.root.isFocusable = true
                itemView.isSelected = isSelected(pos)
            } else {
                binding.root.isClickable = false
                binding.root.isSelected = false
                binding.root.isFocusable = false
            }
            iconView.setImageDrawable(ResourceLoader.getDrawable(itemView.context, type.icon))
            titleView.setText(type.title)
            valueView.text = amount?.toString() ?: "0"
            // The unit text is set only when a label exists; otherwise the unit view is hidden
            // below.
            type.unit?.label?.let { unitView.setText(it) }

            // Selected rows draw the value in white, all others in the primary colour.
            valueView.setTextColor(ResourceLoader.getColor(itemView.context, if (binding.root.isSelected) android.R.color.white else R.color.colorPrimary))
            // The unit copies the value's colours so the two always match.
            unitView.setTextColor(valueView.textColors)

            unitView.setVisibility(type.unit?.label != null)
            infoImageView.setVisibility(type.hasInfo)
        }
    }
}

// The names this adapter reads, on the types that hold them under other names.

private val Statistics.type: Statistics.Type get() = statsType

/**
 * Values are period totals, so the average in updateStatistics is period total duration divided by
 * period trip count.
 */
private val Statistics.value: Int get() = periodTotal

private val <T> RecyclerViewAdapter<T>.selectedItem: T? get() = getSelectedItemOrNull()

private val RecyclerViewAdapter<*>.selectedPosition: Int get() = getSelectedPosition()
