/*
 * Turns Delivery items into list rows: each row shows a label and an icon picked by the delivery
 * type, plus a price line, while a separate holder fills an empty-state row with a fixed message.
 * Both holders inflate their bindings with the attach flag false, so the list attaches the rows
 * itself. Only HOME and SHOP are mapped in the two when blocks.
 */
package delivery.step

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.vls.databinding.DeliveryItemBinding
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting

class DeliveryAdapter : RecyclerViewAdapter<Delivery>() {

    override fun createEmptyViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewAdapter<Delivery>.EmptyViewHolder {
        val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyDeliveryViewHolder(binding)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {
        val binding = DeliveryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryViewHolder(binding)
    }

    inner class EmptyDeliveryViewHolder(private val binding: EmptyItemBinding) : RecyclerViewAdapter<Delivery>.EmptyViewHolder(binding.root) {
        override fun bind() {
            binding.emptyMessage.setText(R.string.subscribe_step_delivery_empty)
        }
    }

    inner class DeliveryViewHolder(private val binding: DeliveryItemBinding) : RecyclerViewAdapter<Delivery>.ItemViewHolder(binding.root) {
        override fun bind(item: Delivery, position: Int) {
            val context = itemView.context

            // Any type other than HOME or SHOP sets the label to null rather than leaving a
            // recycled row's old text.
            binding.deliveryName.text = when (item.type) {
                Delivery.Type.HOME -> context.getString(R.string.subscribe_delivery_home)
                Delivery.Type.SHOP -> context.getString(R.string.subscribe_delivery_shop)
                else -> null
            }
            // Unmapped types get a null drawable, which clears the icon the same way.
            binding.deliveryIcon.setImageDrawable(when (item.type) {
                Delivery.Type.HOME -> ContextCompat.getDrawable(context, R.drawable.ic_delivery_home)
                Delivery.Type.SHOP -> ContextCompat.getDrawable(context, R.drawable.ic_delivery_shop)
                else -> null
            })
            // The comparison is exact: only a price of 0.0 shows the free text. Any other value,
            // negative ones included, gets a leading "+ " before formatCurrency's output, so 2.5
            // shows as "+ " followed by formatCurrency(2.5).
            binding.deliveryPrice.text = when {
                item.price == 0.0 -> context.getString(R.string.park_free)
                else -> "+ ${Formatting.Display.formatCurrency(item.price)}"
            }
        }
    }
}
