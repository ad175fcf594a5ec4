/*
 * Shows attachments in a RecyclerView built on the shared RecyclerViewAdapter base. The base calls
 * createEmptyViewHolder when there is nothing to list and createItemViewHolder for each
 * attachment. Each row shows the attachment name and a delete icon, and a tap on the icon goes to
 * the one stored click listener. totalSize lets callers add up the sizes of all listed
 * attachments.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.SelfCareJoinItemBinding
import com.telmerio.vls.ljubljana.R

class AttachmentsAdapter : RecyclerViewAdapter<Attachment>() {

    private var itemClickListener: ((View, Attachment, Int) -> Unit)? = null

    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The empty row always shows the fixed "no document" message from string resources.
        binding.emptyText.text = binding.root.context.getString(R.string.self_care_deposit_join_no_document)

        return EmptyViewHolder(binding.root)
    }

    /**
     * Each size is widened to Long before summing, so a large total stays in range. For example,
     * sizes 3 and 4 give 7, and an empty list gives 0.
     */
    fun totalSize(): Long {
        return itemList.map { it.size.toLong() }.sum()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = SelfCareJoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AttachmentViewHolder(binding)
    }

    /**
     * Replaces any earlier listener. Passing null turns off the delete callbacks.
     */
    override fun setOnItemClickListener(listener: ((View, Attachment, Int) -> Unit)?) {
        itemClickListener = listener
    }


    inner class AttachmentViewHolder(
        private val binding: SelfCareJoinItemBinding
    ) : RecyclerViewAdapter<Attachment>.ItemViewHolder(binding.root) {

        override fun bind(item: Attachment, position: Int) {
            binding.apply {
                title.text = item.name
                // The listener receives the delete icon view, the bound item and the position that
                // was given to bind.
                deleteItemImage.setOnClickListener { _ ->
                    itemClickListener?.invoke(deleteItemImage, item, position)
                }
            }
        }
    }

}
