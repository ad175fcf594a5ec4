/*
 * Supplies a spinner with every ISO country, named in the device's default language, lowercased
 * and sorted once at construction. getView and getDropDownView each reuse a recycled row by
 * reading its holder from the view tag, then bind the country at that position. Callers find a
 * position with indexOfIso and pass it to setSelectedPosition so the dropdown highlights that row.
 * The selection is just a field read at bind time, so a row changes colour only when it is next
 * bound.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.telmerio.vls.databinding.SpinnerDropdownItemBinding
import com.telmerio.vls.databinding.SpinnerItemBinding
import com.telmerio.vls.ljubljana.R
import app.country.Country
import java.text.Collator
import java.util.Locale
import utils.TextFormatter

class CountryAdapter(private val context: Context) : BaseAdapter() {
    private val countries = ArrayList<Country>()
    /**
     * The value -1 matches no position, so no dropdown row is highlighted until
     * setSelectedPosition is called.
     */
    private var selectedPosition = -1

    init {
        Locale.getISOCountries().forEach { iso ->
            countries += Country(iso, Locale("", iso).displayCountry.lowercase(Locale.getDefault()))
        }
        sortCountries()
    }

    private fun sortCountries() {
        val collator = Collator.getInstance().apply {
            // PRIMARY strength compares base letters only, so names that differ just in accents or
            // case compare as equal.
            strength = Collator.PRIMARY
        }
        countries.sortWith(Comparator { first, second -> collator.compare(first.display, second.display) })
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vh: DropDownViewHolder
        val view: View
        if (convertView == null) {
            val binding = SpinnerDropdownItemBinding.inflate(LayoutInflater.from(context))
            view = binding.root
            vh = DropDownViewHolder(binding)
            view.tag = vh
        } else {
            view = convertView
            vh = (view.tag as DropDownViewHolder)
        }
        vh.bind(countries[position], position)
        return view
    }

    override fun getItem(position: Int): Country = countries[position]

    fun indexOfIso(iso: String): Int {
        // Matching ignores case and returns the index in the sorted list, not in ISO order; for
        // example "si" finds the entry stored as "SI", and an unknown code gives -1.
        countries.forEachIndexed { index, item -> if (iso.equals(item.iso, true)) return index }
        return -1
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = countries.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vh: ViewHolder
        val view: View
        if (convertView == null) {
            val binding = SpinnerItemBinding.inflate(LayoutInflater.from(context))
            view = binding.root
            vh = ViewHolder(binding)
            view.tag = vh
        } else {
            view = convertView
            vh = (view.tag as ViewHolder)
        }
        vh.bind(countries[position])
        return view
    }

    inner class ViewHolder(private val binding: SpinnerItemBinding) {
        fun bind(item: Country) {
            binding.textView.text = TextFormatter.format(item.display)
        }
    }

    inner class DropDownViewHolder(private val binding: SpinnerDropdownItemBinding) {
        fun bind(item: Country, position: Int) {
            binding.textView.text = TextFormatter.format(item.display)
            // Only the row whose position equals selectedPosition gets the primary colour; each
            // other row is reset to the divider background, so a recycled row does not keep an old
            // highlight.
            binding.root.setBackgroundResource(when (position) {
                selectedPosition -> R.color.colorPrimary
                else -> R.drawable.horizontal_divider_background
            })
        }
    }
}
