/*
 * Lets the user collect up to five files for a stolen-bike deposit, validates each one, and hands
 * the list back to the previous screen as a fragment result. onAttach injects dependencies and
 * registers the picker contract. onViewCreated builds the adapter, loads any URIs passed in the
 * arguments, then wires the buttons. Both picked and preloaded URIs are read into an Attachment
 * and checked for total size, count and extension before they reach the adapter. Submit puts the
 * adapter's visible items in a Bundle under REQUEST_KEY and navigates up.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResult

import androidx.activity.result.ActivityResultLauncher

import app.attachments.AttachmentsAdapter
import attachments.BaseAttachmentFragment
import app.bundle.getAttachmentUris
import app.bundle.putAttachments
import app.mapper3.MailMapper

import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.databinding.FragmentSelfCareDepositAttachmentBinding
import com.telmerio.vls.ljubljana.R

import java.util.Locale

import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject

import androidx.navigation.fragment.NavHostFragment

import app.util2.FileSaver.AttachmentPickerActivityContract
import app.util2.FileSaver.AttachmentPickerActivityContract.PickedAttachmentInput

class SelfCareDepositAttachmentFragment : BaseAttachmentFragment() {

    @Inject
    lateinit var mPermissionChecker: PermissionChecker
    private lateinit var adapter: AttachmentsAdapter
    private lateinit var binding: FragmentSelfCareDepositAttachmentBinding
    private var hasInitialAttachments = false

    private lateinit var mPickAttachment: ActivityResultLauncher<PickedAttachmentInput>
    private val mailMapper = MailMapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The base is a plain Fragment, so this screen asks its fragment component for injection.
        (FragmentComponentManager(this).generatedComponent() as SelfCareDepositAttachmentFragmentInjector).inject(this)
        // Registering in onAttach happens before the fragment is created, which
        // registerForActivityResult requires. Each picker result, null included, goes to
        // addAttachmentToAdapter.
        mPickAttachment = registerForActivityResult(AttachmentPickerActivityContract(), ::addAttachmentToAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfCareDepositAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadAttachmentsFromArguments adds items to it and before
        // setupViews calls updateSubmitEnabled.
        initAdapter()
        loadAttachmentsFromArguments()
        setupViews()
    }

    private fun initAdapter() {
        adapter = AttachmentsAdapter()
        // Tapping an item removes it, then the submit state is recomputed because the count may
        // now be zero.
        adapter.setOnItemClickListener { _, item, _ ->
            adapter.removeItem(item)
            updateSubmitEnabled()
        }
        binding.attachmentsRecyclerView.adapter = adapter
    }

    private fun setupViews() {
        // With MAX_FILE_SIZE at 50_000_000 and MAX_FILES at 5, the text is filled with 50 and 5.
        binding.maxSizeText.text = getString(R.string.selfcare_deposit_max, MAX_FILE_SIZE / 1_000_000, MAX_FILES)
        binding.backButton.setOnClickListener { navigateBack(it) }
        binding.submitButton.setOnClickListener { submitAttachments(it) }
        binding.addAttachmentButton.setOnClickListener { onAddAttachmentClick(it) }

        updateSubmitEnabled()
    }

    private fun navigateBack(view: View) {
        val navigator = NavHostFragment.findNavController(this)
        navigator.navigateUp()
    }

    private fun submitAttachments(view: View) {
        // Inside with, this is the new Bundle; the visible items are copied into an ArrayList
        // before they are stored.
        with(Bundle()) {
            val attachments = adapter.getVisibleItems()
            this.putAttachments(ArrayList(attachments))
            setFragmentResult(REQUEST_KEY, this)
        }

        val navigator = NavHostFragment.findNavController(this)
        navigator.navigateUp()
    }

    private fun onAddAttachmentClick(view: View) {
        pickAttachment()
    }

    private fun updateSubmitEnabled() {
        // Once the arguments carried attachments, the button stays enabled even if every item is
        // later removed.
        binding.submitButton.isEnabled = hasInitialAttachments || adapter.getSelectedCount() > 0
    }

    /**
     * The picker is launched only if the camera permission callback reports acceptance; context!!
     * throws if the fragment is detached.
     */
    private fun pickAttachment() = mPermissionChecker.grantCamera(context!!, null) { accepted ->
        if (accepted) {
            // The suggested name uses the current count, so with two items it is
            // "attachment_2.jpg".
            val input = PickedAttachmentInput(createAttachmentFileName(),
                arrayOf("image/*",
                    "application/pdf",
                    "application/msword",
                    "text/plain",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            )
            mPickAttachment.launch(input)
        }
    }

    private fun addAttachmentToAdapter(uri: Uri?) {
        uri?.let {
            // If the content resolver reports no type, TYPE_IMAGE is used as the MIME type.
            val mimeType = requireAppCompatActivity().contentResolver.getType(uri) ?: TYPE_IMAGE
            val attachment = mailMapper.readAttachment(requireAppCompatActivity(), uri, mimeType)
            validateAndAddAttachment(attachment)
        }

    }

    private fun validateAndAddAttachment(attachment: Attachment) {
        val acceptedExtensions = listOf(
            FILE_TYPE_IMAGE_PNG,
            FILE_TYPE_IMAGE_GIF,
            FILE_TYPE_IMAGE_JPEG,
            FILE_TYPE_IMAGE_JPG,
            FILE_TYPE_PDF,
            FILE_TYPE_DOC,
            FILE_TYPE_DOCS,
            FILE_TYPE_TEXT)
        // Takes the text after the last dot, lowercased; "Scan.PDF" gives "pdf". A name with no
        // dot yields the whole name, and a null name yields "", which the extension check rejects.
        val fileExtension = attachment.name?.let {
            it.substring(it.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
        } ?: ""

        // Checks run in order and the first failing one shows a dialog: total size, then count,
        // then extension. Because of >=, 45 MB already added plus a 5 MB file reaches 50_000_000
        // and is refused.
        when {
            adapter.totalSize() + attachment.size >= MAX_FILE_SIZE -> {
                val limit = getString(R.string.you_can_not_join_more_than_size_files, Formatter.formatFileSize(context, MAX_FILE_SIZE))
                AndroidUtils.showDialog(requireAppCompatActivity(), limit)
            }
            // With five items already in the adapter, a sixth is refused.
            adapter.getSelectedCount() >= MAX_FILES -> {
                val limit = getString(R.string.you_can_not_join_more_than_n_files, MAX_FILES)
                AndroidUtils.showDialog(requireAppCompatActivity(), limit)
            }
            !acceptedExtensions.contains(fileExtension) -> {
                AndroidUtils.showDialog(requireAppCompatActivity(), getString(R.string.document_picker_choose_not_supported_message))
            }
            else -> {
                adapter.addItem(attachment)
                updateSubmitEnabled()
            }
        }

    }

    private fun createAttachmentFileName(): String =
        "attachment_${adapter.getSelectedCount()}.jpg"


    /**
     * Each URI from the arguments goes through the same validation as a picked file, so the same
     * limits apply. BUNDLE_URI is removed from the arguments after they are read.
     */
    private fun loadAttachmentsFromArguments() = with(arguments) {
        this?.let {
            val initialAttachments = it.getAttachmentUris()
            // Set before any item is added, so it records whether URIs were passed, not how many
            // passed validation.
            hasInitialAttachments = initialAttachments?.isNotEmpty() ?: false
            it.remove(BUNDLE_URI)
            initialAttachments?.forEach { i -> addAttachmentToAdapter(Uri.parse(i)) }

        }
    }

    private fun requireAppCompatActivity(): AppCompatActivity {
        val activity = requireActivity()
        // requireActivity already throws when the fragment is detached; this also rejects a host
        // that is not an AppCompatActivity.
        if (activity !is AppCompatActivity) {
            throw IllegalStateException("Fragment $this not attached to an activity.")
        }
        return activity
    }

    companion object {
        const val REQUEST_KEY = "DEPOSIT_ATTACHMENT_REQUEST"
        const val BUNDLE_URI = "ATTACHMENT_URI"
        const val MAX_FILES = 5
        /**
         * The limit is compared with the sum of all attachment sizes, not with each file on its
         * own.
         */
        const val MAX_FILE_SIZE = 50_000_000L
        const val TYPE_IMAGE = "image/jpg"
        const val FILE_TYPE_IMAGE_PNG = "png"
        const val FILE_TYPE_IMAGE_GIF = "gif"
        const val FILE_TYPE_IMAGE_JPEG = "jpeg"
        const val FILE_TYPE_IMAGE_JPG = "jpg"
        const val FILE_TYPE_PDF = "pdf"
        const val FILE_TYPE_DOC = "doc"
        const val FILE_TYPE_DOCS = "docx"
        const val FILE_TYPE_TEXT = "txt"
    }
}
