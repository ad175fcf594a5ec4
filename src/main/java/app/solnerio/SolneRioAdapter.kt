/*
 * Shows one row per BusinessHour. It inflates the item binding for each view holder and compares
 * items only by day. Binding a row fills in the day name and the morning and afternoon time
 * ranges, each formatted through Formatting.Display. Closed days replace the morning text with a
 * closed label.
 */
package app.solnerio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.vls.databinding.SolneRioItemBinding
import com.telmerio.vls.ljubljana.R
import org.threeten.bp.LocalTime

class SolneRioAdapter : RecyclerViewAdapter<BusinessHour>() {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val binding =
            SolneRioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SolneRioViewHolder(binding)
    }

    /**
     * Only day is compared, so two entries for the same day compare as equal.
     */
    override fun compare(lhs: BusinessHour, rhs: BusinessHour) = lhs.day.compareTo(rhs.day)

    inner class SolneRioViewHolder(private val binding: SolneRioItemBinding) :
        ItemViewHolder(binding.root) {

        override fun bind(item: BusinessHour, position: Int) {
            binding.dayTextView.text = Formatting.Display.formatDayOfWeek(item.day)
            binding.morningTextView.setHours(item.morning)
            binding.afternoonTextView.setHours(item.afternoon)
            // This must come after setHours, or the morning hours would overwrite the closed
            // label. The afternoon still shows its hours.
            if (item.isClosed) {
                binding.morningTextView.setText(R.string.shop_closed)
            }
        }

        private fun TextView.setHours(hours: Pair<LocalTime, LocalTime>?) {
            // A null pair sets the text to null, which clears any text left from an earlier item
            // in a recycled row. Otherwise the text reads "start-end".
            text = hours?.let {
                String.format(
                    "%s-%s",
                    Formatting.Display.formatLocalTime(it.first),
                    Formatting.Display.formatLocalTime(it.second)
                )
            }
        }
    }
}
