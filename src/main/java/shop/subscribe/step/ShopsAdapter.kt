/*
 * Recycler adapter that draws each shop as a checkable row with its name and a comma-joined
 * address, and reports row taps through an optional listener.
 */
package shop.subscribe.step

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bundle.appendAll
import app.bundle.appendLine
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.databinding.ShopItemBinding

class ShopsAdapter : RecyclerViewAdapter<Shop>() {

    /**
     * When null, taps do nothing. Otherwise it receives the tapped shop and its position.
     */
    private var onShopClick: ((Shop, Int) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val view = ShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopViewHolder(view)
    }

    fun setOnShopClickListener(listener: ((Shop, Int) -> Unit)?) {
        onShopClick = listener
    }

    inner class ShopViewHolder(private val binding: ShopItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: Shop, index: Int) {
            // The check mark follows the base adapter's selection for this position.
            binding.shopCheck.isChecked = isSelected(index)
            // Stays null when the shop has no address. Otherwise street, extra info, postal code,
            // city and country are joined with ", ".
            val address = item.address?.let {
                StringBuilder().appendAll(it.street, it.additionalInfo, it.postalCode, it.city, it.country, delimiter = ", ")
            }

            binding.shopDetails.text = StringBuilder().appendLine(item.name).appendLine(address)

            // The listener is set again on every bind, so it always captures the item and index of
            // the current binding.
            binding.shopContainer.setOnClickListener {
                onShopClick?.invoke(item, index)
            }
        }
    }
}
