/*
 * Lists attachments in a RecyclerView, each row showing a preview loaded from the attachment's URI
 * string, a display name resolved from that URI and a readable size, while totalSize adds up the
 * byte sizes of every row held.
 */
package app.email

import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.databinding.AttachmentItemBinding
import content.UriNameResolver

class AttachmentAdapter : RecyclerViewAdapter<Attachment>() {

    /**
     * Each size is widened to Long before summing, so many large attachments can't overflow Int;
     * an empty list gives 0.
     */
    fun totalSize() = itemList.sumOf { it.size.toLong() }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    inner class AttachmentViewHolder(private val binding: AttachmentItemBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: Attachment, position: Int) = with(itemView) {
            val uri = Uri.parse(item.uri)
            binding.imageView.setImageURI(uri)
            // The context here comes from with(itemView), the row's own view.
            binding.nameText.text = UriNameResolver.resolveDisplayName(context, uri)
            binding.sizeText.text = Formatter.formatFileSize(itemView.context, item.size.toLong())
        }
    }
}
