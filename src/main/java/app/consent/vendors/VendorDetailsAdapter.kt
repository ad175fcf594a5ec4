/*
 * Shows one vendor's legal details in a RecyclerView as a fixed three-row list: a header, a row
 * with the vendor name and the legal description for the given legal type, and a row with the
 * legal text. refreshItems builds these rows from VendorDetailsViewModel. The adapter maps each
 * row class to a view type, creates the matching holder, and binds the two rows that carry data.
 */
package app.consent.vendors

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.HeaderViewHolder
import io.didomi.sdk.TextItemViewHolder
import io.didomi.sdk.TitleDescriptionViewHolder
import io.didomi.sdk.VendorDetailsViewModel
import io.didomi.sdk.vendors.VendorLegalType
import listitem.ListItem

class VendorDetailsAdapter(
    private val model: VendorDetailsViewModel,
    private val legalType: VendorLegalType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every adapter callback indexes this list by position, and only refreshItems rebuilds it.
     */
    private val items: ArrayList<ListItem> = arrayListOf()

    init {
        // The rows are filled at construction, so getItemCount is already 3 before the adapter is
        // attached.
        refreshItems()
        setHasStableIds(true)
    }

    /**
     * The rows are cleared and re-added without any notify call, so a caller that refreshes after
     * display must tell the RecyclerView itself.
     */
    fun refreshItems() {
        items.clear()

        items.add(ListItem.HeaderItem())
        items.add(
            ListItem.TitleDescriptionItem(
                model.vendorLiveData?.value?.name.orEmpty(),
                model.getLegalDescription(legalType)
            )
        )
        items.add(ListItem.TextItem(model.getLegalText(legalType)))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Stable ids are the hash of each item's id, as enabled in init.
        return items[position].getId().hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while these branches cover every
        // ListItem subtype. A new subtype needs a branch here and in onCreateViewHolder.
        return when (items[position]) {
            is ListItem.TitleDescriptionItem -> ListItem.typeTitleDescription
            is ListItem.TextItem -> ListItem.typeText
            is ListItem.HeaderItem -> ListItem.typeHeader
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders match no branch and get nothing bound. The casts hold because the holder
        // type was chosen from the item at this same position.
        when (holder) {
            is TitleDescriptionViewHolder -> {
                val item = items[position] as ListItem.TitleDescriptionItem
                holder.bind(item.title, item.description)
            }
            is TextItemViewHolder -> {
                val item = items[position] as ListItem.TextItem
                holder.bind(item.text)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListItem.typeTitleDescription -> TitleDescriptionViewHolder.create(parent)
            ListItem.typeText -> TextItemViewHolder.create(parent)
            ListItem.typeHeader -> HeaderViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
}
