/*
 * Shows one row per proof and passes the row buttons to listeners that the host sets. An attach or
 * remove click first stores the row's position in attachPosition or removePosition and then calls
 * the listener. When the result arrives, the host calls setAttachment or clearPendingRemove. These
 * update the item at the stored position, redraw that row and reset the position, so each click
 * must come before its result call. When a row has an attachment, it shows the file name given by
 * the content provider and offers a dialog that previews the image.
 */
package com.telmerio.vls.app.subscribe.step.proofs

import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.databinding.ProofItemBinding
import com.telmerio.vls.ljubljana.R
import app.proofs.ProofItem
import java.util.UUID

class ProofsAdapter : RecyclerViewAdapter<ProofItem>() {

    /**
     * All three are null until the host sets them. A click with no listener set still stores its
     * position but triggers nothing else.
     */
    private var attachmentClickListener: AttachmentClickListener? = null
    private var removeClickListener: RemoveClickListener? = null
    private var downloadClickListener: DownloadClickListener? = null

    // Positions of the items waiting for an attachment result or a removal result
    private var attachPosition = NO_POSITION
    private var removePosition = NO_POSITION

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ProofViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProofViewHolder(ProofItemBinding.inflate(inflater, parent, false))
    }

    /**
     * If getItemAtOrNull gives null for attachPosition, the block is skipped, so no item changes
     * and the stored position is kept.
     */
    fun setAttachment(attachment: Attachment, documentId: UUID) {
        getItemAtOrNull(attachPosition)?.run {
            this.attachment = attachment
            this.documentId = documentId
            notifyItemChanged(attachPosition)
            // Resetting here means each attach click is used up by one result.
            attachPosition = NO_POSITION
        }

    }

    /**
     * Setting documentId to null makes the redrawn row hide its remove button. Setting attachment
     * to null hides the file layout and the view-photo button.
     */
    fun clearPendingRemove() {
        getItemAtOrNull(removePosition)?.run {
            this.attachment = null
            this.documentId = null
            notifyItemChanged(removePosition)
            removePosition = NO_POSITION
        }
    }

    fun setOnAttachmentClickListener(listener: AttachmentClickListener) {
        attachmentClickListener = listener
    }

    fun setOnRemoveClickListener(listener: RemoveClickListener) {
        removeClickListener = listener
    }

    fun setOnDownloadClickListener(listener: DownloadClickListener) {
        downloadClickListener = listener
    }

    inner class ProofViewHolder(private val binding: ProofItemBinding) :
        ItemViewHolder(binding.root) {

        /**
         * The click lambdas are rebuilt on every bind and capture the position passed to this
         * call.
         */
        override fun bind(item: ProofItem, position: Int) {
            binding.proofName.text = item.proof.name

            binding.btnAttach.setOnClickListener {
                // This must be stored before the listener runs, so that the later setAttachment
                // call updates this row.
                attachPosition = position
                attachmentClickListener?.onAttachClick(item, position)
            }

            binding.btnViewPhoto.setOnClickListener {
                with(VLSDialog.Builder(itemView.context)) {
                    val imageView = ImageView(itemView.context).apply {
                        // With no attachment, the image is cleared instead of loaded.
                        item.attachment?.apply {
                            setImageURI(Uri.parse(uri))
                        } ?: run {
                            setImageURI(null)
                        }
                    }

                    setTitle(item.proof.name)
                    setContentView(imageView)
                    setPositiveButton(R.string.ok)
                    create()
                }
            }

            binding.btnDownload.setOnClickListener {
                downloadClickListener?.onDownloadClick(item, position)
            }

            val attachment = item.attachment
            if (attachment != null) {
                val uriAttachment = Uri.parse(attachment.uri)

                binding.btnViewPhoto.visibility = View.VISIBLE
                // The query can return null, and the else branch below handles that by using the
                // attachment's own name.
                val cursor = itemView.context.contentResolver.query(uriAttachment, null, null, null, null)

                // Prefer the provider's display name, fall back to the attachment's own name
                try {
                    // On a new cursor, moveToNext moves to the first row, so only the first row's
                    // name is read.
                    if (cursor != null && cursor.moveToNext()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val name = cursor.getString(nameIndex)
                        binding.documentName.text = name
                        cursor.close()
                    } else {
                        binding.documentName.text = attachment.name
                    }
                    binding.fileLayout.visibility = View.VISIBLE
                } finally {
                    // The cursor is already closed on the display-name path. This check closes it
                    // on the other paths, including when an exception is thrown.
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                }
            } else {
                binding.fileLayout.visibility = View.GONE
                binding.btnViewPhoto.visibility = View.GONE
            }

            // The remove button appears only after a documentId is set, which happens in
            // setAttachment.
            if (item.documentId == null) {
                binding.btnRemove.visibility = View.GONE
            } else {
                binding.btnRemove.visibility = View.VISIBLE
                binding.btnRemove.setOnClickListener {
                    removePosition = position
                    removeClickListener?.onRemoveClick(item, position)
                }
            }
        }
    }


    /**
     * Each listener receives the item and the position captured when the row was bound.
     */
    interface AttachmentClickListener {
        fun onAttachClick(item: ProofItem, position: Int)
    }

    interface RemoveClickListener {
        fun onRemoveClick(item: ProofItem, position: Int)
    }

    interface DownloadClickListener {
        fun onDownloadClick(item: ProofItem, position: Int)
    }
}
