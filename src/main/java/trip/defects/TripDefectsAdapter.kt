/*
 * Lists defect types in a RecyclerView, each row showing an icon and a label chosen from the
 * type's code string. Types rank by descending order value, and codes without a dedicated entry
 * fall back to a generic icon and label.
 */
package trip.defects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.databinding.DefectItemBinding
import com.telmerio.vls.ljubljana.R
import vellabex.DefectType as DefectType2

/**
 * The adapter which displays the defect list.
 *
 */
class TripDefectsAdapter : RecyclerViewAdapter<DefectType2>(){

    /**
     * Reversed operands give descending order: with orders 1 and 3, compare(a1, a3) is
     * 3.compareTo(1), which is positive, so the order-3 type ranks first.
     */
    override fun compare(lhs: DefectType2, rhs: DefectType2): Int {
        return rhs.order.compareTo(lhs.order)
    }

    /**
     * Ids follow position, not item, so an item keeps no stable id once the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return DefectViewHolder(DefectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The [ItemViewHolder] which displays the icon and the name of a defect.
     *
     */
    inner class DefectViewHolder(private val binding: DefectItemBinding): ItemViewHolder(binding.root) {

        override fun bind(item: DefectType2, position: Int) {
            binding.icon.setImageResource(item.cdrCode.iconRes())
            binding.name.setText(item.cdrCode.nameRes())
        }
    }

    /**
     * Lists the same seven codes as nameRes; a code added to one mapping needs adding to the
     * other, or its icon and label will disagree.
     */
    @DrawableRes
    private fun String.iconRes(): Int =
        when (this) {
            "DT_DECLARED_312" ->  R.drawable.ic_defect_feu
            "DT_DECLARED_313" ->  R.drawable.ic_defect_roue
            "DT_DECLARED_314" ->  R.drawable.ic_defect_frein
            "DT_DECLARED_315" ->  R.drawable.ic_defect_pedale
            "DT_DECLARED_316" ->  R.drawable.ic_defect_guidon
            "DT_DECLARED_317" ->  R.drawable.ic_defect_selle
            "DT_DECLARED_441" ->  R.drawable.ic_defect_electric_assistance
            else ->  R.drawable.ic_defect_other
        }

    /**
     * The name of each code that has an icon; any other code is named as the generic defect.
     */
    @StringRes
    private fun String.nameRes(): Int =
        when (this) {
            "DT_DECLARED_312" ->  R.string.layout_defect_lights
            "DT_DECLARED_313" ->  R.string.layout_defect_wheel
            "DT_DECLARED_314" ->  R.string.layout_defect_brakes
            "DT_DECLARED_315" ->  R.string.layout_defect_pedal
            "DT_DECLARED_316" ->  R.string.layout_defect_handlebar
            "DT_DECLARED_317" ->  R.string.layout_defect_saddle
            "DT_DECLARED_441" ->  R.string.layout_defect_electric_assistance
            else ->  R.string.layout_defect_other
        }
}
