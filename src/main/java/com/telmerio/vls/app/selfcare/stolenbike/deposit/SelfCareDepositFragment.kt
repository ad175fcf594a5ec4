/*
 * Screen where a stolen-bike self-care case gets its supporting documents and is submitted. The
 * case comes from the arguments, and its resolution picks the texts and which buttons show. The
 * chosen attachments return from the attachment screen as a fragment result that redraws the
 * screen. Submissions go to the injected presenter, which answers through showLoading and then
 * showRegistrationComplete or showTryAgain, each of which navigates onward with a bundle.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.bundle.getAttachments
import app.selfcare.base.BaseBindingFragment
import app.bundle.getSelfcareCreateCase
import app.bundle.navigateIfDestinationExists
import app.bundle.putAttachmentUris
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareDepositBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject
import selfcare.SelfCareDepositView

class SelfCareDepositFragment : BaseBindingFragment<FragmentSelfCareDepositBinding>(), SelfCareDepositView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfCareDepositFragmentInjector).inject(this)

    @Inject
    lateinit var presenter: SelfCareDepositPresenter

    /**
     * Must be set by readArguments before the view is drawn, since updateViews and every send
     * button read it; an unset value throws on first access.
     */
    private lateinit var selfCareCreateCaseStolenBike: SelfCareCreateCaseStolenBike
    /**
     * Replaced as a whole by each attachment result; while empty, a non-theft resolution shows the
     * add-documents state.
     */
    private var attachments: ArrayList<Attachment> = arrayListOf()

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareDepositBinding get() =
        FragmentSelfCareDepositBinding::inflate

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            if (it.containsKey("SELFCARE_CREATE_CASE")) {
                // The cast requires the stored case to be the stolen-bike subtype; any other
                // subtype throws here.
                selfCareCreateCaseStolenBike = it.getSelfcareCreateCase() as SelfCareCreateCaseStolenBike
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addAttachmentsButton.setOnClickListener {
            openAttachments()
        }
        // Listeners are wired before the first draw; updateViews then sets titles and visibility
        // from the resolution and the current attachments.
        initViews()
        updateViews()
    }

    /**
     * Passes a title and image to the loading destination; the presenter can call this more than
     * once for one submission.
     */
    override fun showLoading() {
        val args = Bundle()
        args.putString("ARG_LOADING_TITLE", getString(R.string.self_care_loading_saving_title))
        args.putInt("ARG_LOADING_IMAGE", R.drawable.ic_create_case)
        findNavController().navigateIfDestinationExists(R.id.action_selfcare_deposit_to_loading, args)
    }

    /**
     * The CRC text is chosen only for cases sent through the send-without-attachments button,
     * because every other path passes false.
     */
    override fun showRegistrationComplete(hasCrcLink: Boolean) {
        val text = if (hasCrcLink) {
            getString(R.string.selfcare_registration_complete_crc)
        } else {
            getString(R.string.selfcare_registration_complete)
        }
        navigateToFinal(true, text, hasCrcLink)
    }

    /**
     * A failure always offers the CRC link, whatever path the case was sent by.
     */
    override fun showTryAgain() {
        navigateToFinal(
            response = false,
            text = getString(R.string.selfcare_try_again),
            hasCrcLink = true
        )
    }

    private fun initViews() {
        setFragmentResultListener(
            "DEPOSIT_ATTACHMENT_REQUEST"
        ) { _, bundle ->
            attachments = bundle.getAttachments()
            updateViews()
        }

        binding.modifyAttachmentsButton.setOnClickListener {
            openAttachments()
        }

        binding.cancelButton.setOnClickListener {
            finish()
        }
        binding.sendWithoutAttachmentsButton.setOnClickListener {
            // hasCrcLink true here is what makes the success text mention CRC; no document ids are
            // sent.
            presenter.sendSelfCareCase(trip, selfCareCreateCaseStolenBike.comment, selfCareCreateCaseStolenBike.resolution, hasCrcLink = true)
        }
        binding.validateButton.setOnClickListener {
            // For a theft the list can stay empty, and the case is then sent directly with
            // hasCrcLink false; with documents, the presenter uploads them first and then sends
            // their ids.
            if (attachments.isEmpty()) {
                presenter.sendSelfCareCase(trip, selfCareCreateCaseStolenBike.comment, selfCareCreateCaseStolenBike.resolution, hasCrcLink = false)
            } else {
                presenter.sendSelfCareCaseWithAttachments(trip, attachments, selfCareCreateCaseStolenBike.comment, selfCareCreateCaseStolenBike.resolution)
            }
        }
    }

    private fun updateViews() {
        val isTheft = selfCareCreateCaseStolenBike.resolution == SelfCareCreateCase.Resolution.THEFT
        // ROBBERY and any resolution other than THEFT and BREAKING_AND_ENTERING fall to the
        // violence texts.
        when (selfCareCreateCaseStolenBike.resolution) {
            SelfCareCreateCase.Resolution.THEFT -> {
                binding.titleText.text = getString(R.string.selfcare_deposit_title_simple)
                binding.descriptionText.text = getString(R.string.selfcare_deposit_title_simple_description, getString(R.string.product_name))
            }
            SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING -> {
                binding.titleText.text = getString(R.string.selfcare_deposit_title_burglary)
                binding.descriptionText.text = getString(R.string.selfcare_deposit_title_penalty)
            }
            else -> {
                binding.titleText.text = getString(R.string.selfcare_deposit_title_robbery_with_violence)
                binding.descriptionText.text = getString(R.string.selfcare_deposit_title_penalty_with_violence)
            }
        }

        // Outside a simple theft, documents are asked for until at least one is attached
        if (attachments.isEmpty() && !isTheft) {
            binding.modifyAttachmentsButton.isGone = true
            binding.attachmentsConfirmationText.isGone = true
            binding.validateContainer.isGone = true

            binding.addAttachmentsButton.isVisible = true
            binding.sendWithoutAttachmentsButton.isVisible = true

            binding.attachmentStatusImage.setImageResource(R.drawable.add_doc_pending)
        } else {
            // In this branch a theft hides modify, the count text and the status image, leaving
            // only validate, while other resolutions show all of them with the OK image. Example:
            // THEFT with no attachments lands here, not in the pending branch.
            binding.modifyAttachmentsButton.isGone = isTheft
            binding.attachmentsConfirmationText.isGone = isTheft
            binding.validateContainer.isVisible = true

            binding.addAttachmentsButton.isGone = true
            binding.sendWithoutAttachmentsButton.isGone = true

            binding.attachmentStatusImage.isGone = isTheft
            binding.attachmentStatusImage.setImageResource(R.drawable.add_doc_ok)

            // Only BREAKING_AND_ENTERING and ROBBERY get a count text; any other resolution gets
            // null and so an empty string.
            val resId = when (selfCareCreateCaseStolenBike.resolution) {
                SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING, SelfCareCreateCase.Resolution.ROBBERY -> R.plurals.self_care_deposit_join_confirmation_violence
                else -> null
            }

            // The count both picks the plural form and fills the placeholder: two attachments give
            // getQuantityString(res, 2, 2).
            binding.attachmentsConfirmationText.text = resId?.let { resources.getQuantityString(it, attachments.size, attachments.size) }.orEmpty()
        }
    }

    private fun openAttachments() {
        val args = Bundle()
        // Only the URIs go to the attachment screen; the listener in initViews reads Attachment
        // objects back from the DEPOSIT_ATTACHMENT_REQUEST result.
        args.putAttachmentUris(ArrayList(attachments.map { attachment -> attachment.uri }))
        findNavController().navigateIfDestinationExists(R.id.action_selfcare_deposit_to_deposit_attachment, args)
    }

    /**
     * Packs the outcome, the stolen-bike question title, the message and the CRC flag into the
     * arguments of the loading-to-final action.
     */
    private fun navigateToFinal(response: Boolean, text: String, hasCrcLink: Boolean) {
        val args = Bundle()
        args.putBoolean("RESPONSE", response)
        args.putInt("TITLE_DISPLAY", SelfCareQuestion.BIKE_STOLEN.title)
        args.putString("TEXT_DISPLAY", text)
        args.putBoolean("HAS_CRC_LINK", hasCrcLink)
        findNavController().navigateIfDestinationExists(R.id.action_selfcare_loading_to_final, args)
    }
}
