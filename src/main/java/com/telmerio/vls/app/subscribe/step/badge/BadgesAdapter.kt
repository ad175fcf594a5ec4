/*
 * Binds BadgeItem rows for the badge carousel. Each row shows name, description, a logo decoded
 * from base64, a currency price and an elevation that depends on selection. A row bound without a
 * logo asks the optional listener for one. showLogo stores a received document on the matching
 * item and rebinds only that row. The row then carries a logo, so it does not ask again.
 */
package com.telmerio.vls.app.subscribe.step.badge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.subscribe.badge.BadgeItem
import app.format.Formatting
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import com.telmerio.vls.databinding.BadgeItemBinding
import com.telmerio.vls.ljubljana.R
import app.report.ReportDocument

class BadgesAdapter : RecyclerViewAdapter<BadgeItem>() {

    /**
     * Optional; with none set, missing logos are never requested.
     */
    private var imageLoadListener: OnLoadImageListener? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val binding = BadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BadgeViewHolder(binding)
    }

    fun setOnLoadImageListener(listener: OnLoadImageListener) {
        imageLoadListener = listener
    }

    /**
     * Items are matched by equality of their origin badge; any position outside 0 until itemCount,
     * as when no item matches, returns without change.
     */
    fun showLogo(badge: Badge, document: ReportDocument) {
        val position = findPositionOf { it.origin == badge }
        if (position !in 0 until itemCount) return
        // The item is changed in place before notifyItemChanged, so the rebind sees a non-null
        // logo and does not request it again.
        getItem(position).logo = document
        notifyItemChanged(position)
    }

    inner class BadgeViewHolder(private val binding: BadgeItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: BadgeItem, position: Int) {
            val badge = item.origin
            val logo = item.logo

            binding.name.text = badge.name
            binding.description.text = badge.description
            // Any null link in the chain passes a null bitmap, which leaves the image view empty.
            binding.logo.setImageBitmap(logo?.documentLogo?.base64?.let { AndroidUtils.decodeBase64Bitmap(it) })
            binding.badgePrice.text = Formatting.Display.formatCurrency(badge.amountReedit)
            // The price shows only when the row is hosted in ChangeBadgeActivity.
            binding.badgePrice.setVisibility(itemView.context is ChangeBadgeActivity)

            // The logo is requested only when it hasn't been loaded yet.
            if (logo == null) imageLoadListener?.onLogoMissing(badge)

            // The selected row gets the focus elevation, so a change of selection needs a rebind
            // to update the shadows.
            ViewCompat.setElevation(binding.card, itemView.resources.getDimension(
                    if (isSelected(position)) R.dimen.badge_item_elevation_focus else R.dimen.badge_item_elevation
            ))
        }
    }

    interface OnLoadImageListener {
        fun onLogoMissing(badge: Badge)
    }
}
