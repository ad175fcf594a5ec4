/*
 * Lists supplement items with title, description, price and an optional logo decoded from base64.
 * Binding a row whose item has no logo reports it to the missing-logo listener. The caller can
 * then hand the logo to showLogo, which stores it on the matching item and rebinds that row. Both
 * listeners are optional and are read when used.
 */
package com.telmerio.vls.app.subscribe.step.supplement

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.SupplementItemBinding
import app.report.ReportDocument
import app.format.Formatting
import app.supplement.SupplementItem
import app.ui.binding.setVisibility

class SupplementItemsAdapter : RecyclerViewAdapter<SupplementItem>() {

    private var itemClickListener: OnItemClickListener? = null
    private var missingLogoListener: OnMissingLogoListener? = null

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SupplementViewHolder {
        val binding = SupplementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupplementViewHolder(binding)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    fun setMissingLogoListener(listener: OnMissingLogoListener) {
        this.missingLogoListener = listener
    }

    fun showLogo(item: SupplementItem, document: ReportDocument) {
        // Matches on origin, not item identity; any position outside 0 until itemCount, such as a
        // not-found result, leaves the list unchanged.
        val position = findPositionOf { it.origin == item.origin }
        if (position !in 0 until itemCount) return
        // Mutates the stored item in place, then rebinds only that row so its image shows and its
        // description hides.
        getItem(position).logo = document
        notifyItemChanged(position)
    }

    interface OnItemClickListener {
        fun onItemClick(item: SupplementItem)
    }

    interface OnMissingLogoListener {
        fun onMissingLogo(item: SupplementItem)
    }

    inner class SupplementViewHolder(private val binding: SupplementItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: SupplementItem, position: Int) {
            val origin = item.origin
            val logo = item.logo

            binding.run {
                titleTextView.text = origin.label
                descriptionTextView.text = origin.description
                // The description shows only when it is non-empty and no logo exists.
                descriptionTextView.setVisibility(
                    origin.description
                        .isNotEmpty() && logo == null
                )
                // A null anywhere in the chain gives a null bitmap, which clears the image;
                // visibility below depends on logo alone.
                imageView.setImageBitmap(logo?.documentLogo?.content?.let { AndroidUtils.decodeBase64Bitmap(it) })
                imageView.setVisibility(logo != null)

                // Ask for the logo of items that do not have one yet
                if (logo == null) {
                    // bind runs on every rebinding, so the same item can be reported several times
                    // until showLogo fills in its logo.
                    missingLogoListener?.onMissingLogo(item)
                }
                // The listener is looked up at click time, so one set after binding still receives
                // clicks.
                itemLayout.setOnClickListener { itemClickListener?.onItemClick(item) }
                priceTextView.text = "+ " + Formatting.Display.formatCurrency(origin.basePrice)
            }
        }
    }
}
