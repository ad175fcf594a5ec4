/*
 * Feeds a spinner with country calling codes built from libphonenumber, one entry per region. The
 * list is built and sorted once at construction, so positions stay fixed and the index lookups
 * below match what the spinner shows. The closed spinner shows only "+code" through getView.
 * Drop-down rows also show the country name and highlight the row whose position equals the one
 * given to setSelectedPosition.
 */
package app.phone

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.content.res.AppCompatResources
import app.resources.LayoutIds
import app.resources.SelectedIcons
import app.resources.UnselectedIcons
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.databinding.PhoneCodeSpinnerItemBinding
import java.text.Collator
import java.util.Locale

class PhoneCodeSpinnerAdapter(context: Context) : BaseAdapter() {

    /**
     * Position of the highlighted drop-down row; -1 matches no row, so nothing is highlighted
     * until it is set.
     */
    private var selectedPosition = -1
    /**
     * Countries moved to the top of the list; their order here has no effect, since
     * compareCountries orders them among themselves by display name.
     */
    private val priorityCountries = arrayListOf("FR", "US", "DE", "CA", "CN", "LU")

    /**
     * Each region code of each supported calling code becomes one entry, except region code "001",
     * which is dropped. A calling code shared by several regions yields one entry per region.
     */
    private val phoneCodes: MutableList<PhoneCode> = run {
        PhoneNumberUtil.getInstance().let { util ->
            util.supportedCallingCodes
                .flatMap { util.getRegionCodesForCountryCode(it).mapNotNull { s -> if (s != "001") s else null }.map { code -> PhoneCode(it, code) } }.toMutableList()
        }
    }

    init {
        val collator = Collator.getInstance(Locale.getDefault())
        // Sorting here, before any lookup, fixes the positions that getItem, getItemId and the
        // index searches rely on.
        phoneCodes.sortWith(Comparator { code1, code2 -> compareCountries(collator, code1, code2) })
    }

    fun setSelectedPosition(index: Int) {
        selectedPosition = index
    }

    // Choose the text to be displayed for one option
    inner class ViewHolder constructor(private val binding: PhoneCodeSpinnerItemBinding) {
        /**
         * Calls bindCode first, which hides the country name, then shows the name again. The
         * background depends on whether this row's position equals selectedPosition.
         */
        fun bind(phoneCode: PhoneCode, position: Int) {
            bindCode(phoneCode)
            binding.countryNameText.visibility = View.VISIBLE
            binding.countryNameText.text = phoneCode.countryDisplayName
            binding.root.background = AppCompatResources.getDrawable(
                    binding.root.context,
                    if (position == selectedPosition) SelectedIcons.background else UnselectedIcons.background
            )
        }

        /**
         * Hiding the name makes a reused row that showed it before show only the code, e.g. code
         * 33 appears as "+33".
         */
        fun bindCode(phoneCode: PhoneCode) {
            binding.countryNameText.visibility = View.GONE
            binding.phoneCodeText.text = "+${phoneCode.code}"
        }
    }

    override fun getItem(position: Int): PhoneCode {
        return phoneCodes[position]
    }

    override fun getItemId(position: Int): Long {
        // Positions double as ids, which holds because the list is not reordered after init.
        return position.toLong()
    }

    override fun getCount(): Int = phoneCodes.size

    /**
     * Reuses the ViewHolder tagged on a recycled view or creates and tags a new one, then binds
     * only the code.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vh: ViewHolder?
        val retval: View?
        if (convertView == null) {
            LayoutInflater.from(parent.context).inflate(LayoutIds.spinnerItem, parent, false)
            val binding = PhoneCodeSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view = binding.root
            view.tag = ViewHolder(binding)

            retval = view
            vh = retval.tag as ViewHolder
        } else {
            retval = convertView
            vh = retval.tag as ViewHolder
        }

        vh.bindCode(phoneCodes[position])

        return retval
    }

    /**
     * Same view reuse as getView, but binds the country name and the selection background too.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vh: ViewHolder?
        val retval: View?
        if (convertView == null) {
            val binding = PhoneCodeSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view = binding.root
            view.tag = ViewHolder(binding)

            retval = view
            vh = retval.tag as ViewHolder
        } else {
            retval = convertView
            vh = retval.tag as ViewHolder
        }

        vh.bind(phoneCodes[position], position)

        return retval
    }

    /**
     * A priority country always precedes a non-priority one. Two priority countries, or two
     * others, are ordered by display name with the locale-aware collator, so a priority country
     * whose name sorts last still comes before every other country.
     */
    private fun compareCountries(collator: Collator, code1: PhoneCode, code2: PhoneCode): Int {
        val code1Favorite = priorityCountries.contains(code1.country)
        val code2Favorite = priorityCountries.contains(code2.country)

        return when {
            code1Favorite && !code2Favorite -> -1
            !code1Favorite && code2Favorite -> 1
            else -> collator.compare(code1.countryDisplayName, code2.countryDisplayName)
        }
    }

    fun findByCountry(country: String?): PhoneCode {
        // Matches the region code ignoring case, so "fr" finds the "FR" entry.
        var retval = phoneCodes.firstOrNull { it.country.equals(country, ignoreCase = true) }

        if (retval == null) {
            // Falls back to the first sorted entry, which is a priority country if one is present;
            // first() throws if the list is empty.
            retval = phoneCodes.first()
            Log.w("PhoneCodes", "No phone code found for country '$country', returning default code $retval")
        }

        return retval
    }

    /**
     * Returns -1 for null or no match. A calling code shared by several regions resolves to
     * whichever of those regions sorts first.
     */
    fun indexOf(phoneCode: Int?): Int {
        var index = 0
        phoneCodes.forEach { code ->
            if (phoneCode != null && code.code == phoneCode) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Returns the position of the first entry whose region code equals country ignoring case, or
     * -1 when none does.
     */
    fun indexOfCountry(country: String?): Int {
        var index = 0
        phoneCodes.forEach { code ->
            if (code.country.equals(country, true)) {
                return index
            }
            index++
        }
        return -1
    }
}
