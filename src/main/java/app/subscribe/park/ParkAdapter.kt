/*
 * Feeds park entries to a spinner by keeping the full park list and an optional predicate, and
 * exposing only the matching subset through the count, item and view lookups. setParks and
 * setFilter each store their input and then call applyFilter, so they can be called in either
 * order and the visible list always reflects the latest of both. applyFilter rebuilds the subset
 * and notifies the spinner. Closed and drop-down rows are each inflated once and then reused
 * through a holder kept in the row's tag, and both show the park number, name and manager name.
 */
package app.subscribe.park

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.databinding.SpinnerDropdownItemBinding
import com.telmerio.vls.databinding.SpinnerItemBinding

class ParkAdapter(private val context: Context) : BaseAdapter() {

    /**
     * The list that getCount, getItem and both view methods read, so positions always refer to
     * this subset, never to allParks.
     */
    private var filteredParks = emptyList<Park>()
    private var allParks = emptyList<Park>()
    /**
     * Null means no filtering, and every park is shown.
     */
    private var filter: ((Park) -> Boolean)? = null

    fun setFilter(filter: ((Park) -> Boolean)?) {
        this.filter = filter
        applyFilter()
    }

    fun applyFilter() {
        // With no filter this is the same list as allParks; with 5 parks and a predicate matching
        // 2, getCount becomes 2 and positions 0 and 1 map to those two parks.
        filteredParks = filter?.let { f ->
            allParks.filter(f)
        } ?: allParks
        notifyDataSetChanged()
    }

    fun setParks(parks: List<Park>) {
        this.allParks = parks
        applyFilter()
    }

    override fun getCount(): Int = filteredParks.size

    override fun getItem(position: Int): Park = filteredParks[position]

    /**
     * The id is the position within the filtered list, so the same park can get a different id
     * after the filter or park list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
        // A new row is inflated only when the spinner has no view to recycle, and its holder is
        // stored in the tag so later calls can skip inflation.
        val (possibleView, holder) = if (v == null) {
            val stepBinding = SpinnerItemBinding.inflate(LayoutInflater.from(context))
            val viewHolder = ViewHolder(stepBinding)
            stepBinding.root.tag = viewHolder
            Pair(stepBinding.root, viewHolder)
        }
        else {
            Pair(v, v.tag as ViewHolder)
        }

        holder.bind(filteredParks[position])

        return possibleView
    }

    override fun getDropDownView(position: Int, v: View?, parent: ViewGroup?): View {
        // Same reuse scheme as getView but with the drop-down layout and its own holder type, so
        // closed and open rows never share holders.
        val (possibleView, holder) = if (v == null) {
            val stepBinding = SpinnerDropdownItemBinding.inflate(LayoutInflater.from(context))
            val viewHolder = DropDownViewHolder(stepBinding)
            stepBinding.root.tag = viewHolder
            Pair(stepBinding.root, viewHolder)
        }
        else {
            Pair(v, v.tag as DropDownViewHolder)
        }

        holder.bind(filteredParks[position])

        return possibleView
    }

    inner class ViewHolder(private val binding: SpinnerItemBinding) {

        fun bind(item: Park) {
            val string = "${item.number} ${item.name} ${item.managerName}"
            binding.label.text = string
        }
    }

    inner class DropDownViewHolder(private val binding: SpinnerDropdownItemBinding) {

        fun bind(item: Park) {
            val string = "${item.number} ${item.name} ${item.managerName}"
            binding.label.text = string
        }
    }

}
