/*
 * Feeds a Spinner four fixed resolution options, with EMPTY first, then THEFT, ROBBERY and
 * BREAKING_AND_ENTERING. Inflated rows are reused through holders kept in each view's tag. getView
 * draws the closed spinner with the plain item layout, while getDropDownView uses the dropdown
 * layout and highlights the row at selectedPosition. The caller must push the choice through
 * setSelectedPosition, since both getSelectedResolution and the highlight read only that field.
 * indexOf maps a resolution back to its position for preselection.
 */
package app.selfcare.resolution

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.vls.databinding.SpinnerDropdownItemBinding
import com.telmerio.vls.databinding.SpinnerItemBinding
import com.telmerio.vls.ljubljana.R

class ResolutionSpinnerAdapter(val context: Context) :
    BaseAdapter() {

    /**
     * Indices in this list are the positions used by getItem, getItemId, indexOf and
     * selectedPosition. EMPTY at index 0 renders as blank text.
     */
    private val resolutions: ArrayList<SelfCareCreateCase.Resolution> =
        arrayListOf(
            SelfCareCreateCase.Resolution.EMPTY,
            SelfCareCreateCase.Resolution.THEFT,
            SelfCareCreateCase.Resolution.ROBBERY,
            SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING
        )

    /**
     * -1 means nothing has been chosen yet: getSelectedResolution returns EMPTY and no dropdown
     * row is highlighted.
     */
    private var selectedPosition: Int = -1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val outView: View
        val viewHolder: DropDownViewHolder

        // A fresh row stores its holder in the view tag. A recycled row casts the tag back, which
        // assumes the view was created by this same method.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            val binding = SpinnerDropdownItemBinding.inflate(inflater, parent, false)
            viewHolder = DropDownViewHolder(binding)

            outView = binding.root
            outView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as DropDownViewHolder
            outView = convertView
        }

        // The position is passed so the holder can compare it with selectedPosition.
        viewHolder.bind(resolutions[position], position)

        return outView
    }

    override fun getCount() = resolutions.count()

    /**
     * Positions serve as ids because the list never changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItem(position: Int) = resolutions[position]

    fun indexOf(resolution: SelfCareCreateCase.Resolution): Int {
        // Returns -1 for a resolution not in the list; for example, indexOf(ROBBERY) is 2.
        return resolutions.indexOfFirst { it == resolution }
    }

    /**
     * Any value other than -1 is used as an index without a range check, so a position outside
     * 0..3 throws here.
     */
    fun getSelectedResolution(): SelfCareCreateCase.Resolution {
        if (selectedPosition == -1) {
            return SelfCareCreateCase.Resolution.EMPTY
        }
        return resolutions[selectedPosition]
    }

    /**
     * Uses the same recycling pattern as getDropDownView, but with the closed-spinner layout and
     * no selection styling.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val outView: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            val binding = SpinnerItemBinding.inflate(inflater, parent, false)
            viewHolder = ViewHolder(binding)

            outView = binding.root
            outView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            outView = convertView
        }

        viewHolder.bind(resolutions[position])

        return outView
    }

    /**
     * This only stores the value and triggers no redraw, so the highlight appears the next time
     * dropdown rows are bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class DropDownViewHolder(private val binding: SpinnerDropdownItemBinding) {
        fun bind(item: SelfCareCreateCase.Resolution, position: Int) {
            // EMPTY falls to the else branch and shows empty text.
            when (item) {
                SelfCareCreateCase.Resolution.THEFT -> {
                    binding.textView.text = context.getString(R.string.selfcare_simple_theft)
                }
                SelfCareCreateCase.Resolution.ROBBERY -> {
                    binding.textView.text = context.getString(R.string.selfcare_theft_violence)
                }
                SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING -> {
                    binding.textView.text = context.getString(R.string.selfcare_anti_theft_burglary)
                }
                else -> {
                    binding.textView.text = ""
                }
            }

            // With selectedPosition 1, only the THEFT row gets white text on colorPrimary, and the
            // others get colorSecondary text over the divider background. Both branches always set
            // a value, which clears any highlight left on a recycled row.
            val itemSelectedPosition = selectedPosition == position
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (itemSelectedPosition) {
                        android.R.color.white
                    } else
                        R.color.colorSecondary
                )
            )

            binding.textView.setBackgroundResource(
                if (itemSelectedPosition) {
                    R.color.colorPrimary
                } else {
                    R.drawable.horizontal_divider_background
                }
            )
        }
    }

    inner class ViewHolder(private val binding: SpinnerItemBinding) {
        /**
         * The closed spinner always uses colorSecondary text, whatever is selected.
         */
        fun bind(item: SelfCareCreateCase.Resolution) {
            when (item) {
                SelfCareCreateCase.Resolution.THEFT -> {
                    binding.textView.text = context.getString(R.string.selfcare_simple_theft)
                }
                SelfCareCreateCase.Resolution.ROBBERY -> {
                    binding.textView.text = context.getString(R.string.selfcare_theft_violence)
                }
                SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING -> {
                    binding.textView.text = context.getString(R.string.selfcare_anti_theft_burglary)
                }
                else -> {
                    binding.textView.text = ""
                }
            }

            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
        }
    }
}
