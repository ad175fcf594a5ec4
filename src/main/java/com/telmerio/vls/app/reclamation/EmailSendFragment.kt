/*
 * Runs the screen that sends a message with image attachments. It checks the message and the
 * attachments against the contract's count and size limits, then hands a MailBody to the injected
 * presenter. onAttach registers the attachment picker and binds the presenter, so both exist
 * before any menu action, and the views are wired in onViewCreated. The presenter calls back
 * through the EmailSendView methods to show the sender, the details of a trip, transaction,
 * subscription or park, and the progress, error or success of the send. The attachments adapter is
 * the only record of the picked files, and each add or removal updates the visibility of the list
 * and its separator.
 */
package com.telmerio.vls.app.reclamation

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.app.payments.PaymentStatusMapper
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.databinding.FragmentEmailSendBinding
import com.telmerio.vls.ljubljana.R

import app.config.AppSettings

import decoration.DividerItemDecoration

import app.email.AttachmentAdapter
import app.email.EmailBodyHandler
import app.email.EmailSendView

import app.util2.FileSaver.AttachmentPickerActivityContract
import app.util2.FileSaver.AttachmentPickerActivityContract.PickedAttachmentInput
import files.FileSizeConverter

import app.format.Formatting

import mail.MailBody

import app.mapper3.MailMapper

import app.ui.binding.getTextString
import app.ui.binding.setVisibility

import javax.inject.Inject

class EmailSendFragment : EmailSendFragmentBase<FragmentEmailSendBinding>(), EmailSendView {
    @Inject override lateinit var presenter: EmailBodyHandler
    /**
     * Holds the picked attachments. Its count, total size and visible items decide the limits and
     * what gets sent.
     */
    private lateinit var mAttachmentsAdapter: AttachmentAdapter
    private lateinit var mPickAttachment: ActivityResultLauncher<PickedAttachmentInput>
    @Inject lateinit var behavior: AppSettings
    @Inject lateinit var permissionChecker: PermissionChecker
    /**
     * Turns a picked content Uri into an Attachment in showAttachment.
     */
    private val fileResolver = MailMapper

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailSendBinding =
        FragmentEmailSendBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity Result API needs registration before the fragment is created, which is why
        // it happens here rather than on a click. The picked Uri arrives in showAttachment.
        mPickAttachment =
            registerForActivityResult(AttachmentPickerActivityContract(), ::showAttachment)
        bindLifecycle(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and the send and attach actions
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_email_send, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The three handled ids consume the event by returning true. Any other id is left to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finishActivity()
            R.id.action_send_email -> sendEmail()
            R.id.action_add_attachment -> pickAttachment()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before initViews, which reads isEmpty and attaches it to the
        // RecyclerView.
        initAdapter()
        initViews()
    }

    private fun initAdapter() {
        mAttachmentsAdapter =
            AttachmentAdapter().apply {
                // Tapping an attachment removes it; the list is hidden once empty
                setOnItemClickListener { _, _, position ->
                    mAttachmentsAdapter.removeAtPosition(position)
                    requireBinding().attachmentsSeparator.setVisibility(
                        !mAttachmentsAdapter.isEmpty(),
                    )
                    requireBinding().attachmentsRecyclerView.setVisibility(
                        !mAttachmentsAdapter.isEmpty(),
                    )
                }
            }
    }

    private fun initViews() {
        requireBinding().run {
            attachmentsSeparator.setVisibility(!mAttachmentsAdapter.isEmpty())
            attachmentsRecyclerView.setVisibility(!mAttachmentsAdapter.isEmpty())
            attachmentsRecyclerView.adapter = mAttachmentsAdapter
            attachmentsRecyclerView.addItemDecoration(DividerItemDecoration(requireAppCompatActivity()))
            // The toggle's selected state doubles as the expanded flag: each tap flips it and
            // shows or hides the extended sender block to match.
            senderToggle.setOnClickListener {
                senderToggle.isSelected = !requireBinding().senderToggle.isSelected
                senderExtendLayout.setVisibility(requireBinding().senderToggle.isSelected)
            }
        }
    }

    private fun finishActivity() {
        (activity as Activity).finish()
    }

    fun pickAttachment() {
        // The picker is opened only after the camera permission is granted. On denial the callback
        // does nothing.
        permissionChecker.grantCamera(requireAppCompatActivity(), null) { granted ->
            if (granted) {
                // The limit is checked before launching. With maxCount 3 and three files already
                // picked, a dialog appears instead of the picker.
                if (mAttachmentsAdapter.selectedCount >= behavior.contract.attachmentSettings.maxCount) {
                    val msg =
                        String.format(
                            getString(R.string.you_can_not_join_more_than_n_files),
                            behavior.contract.attachmentSettings.maxCount,
                        )
                    AndroidUtils.showDialog(requireAppCompatActivity(), msg)
                } else {
                    // The suggested file name comes from the current count: with one attachment
                    // already picked it is attachment_1.jpg.
                    val request =
                        PickedAttachmentInput(
                            buildAttachmentFileName(),
                            "image/*",
                        )
                    mPickAttachment.launch(request)
                }
            }
        }
    }

    private fun showAttachment(uri: Uri?) {
        // A null Uri, such as one from a cancelled pick, is ignored.
        uri?.let {
            // When the resolver reports no type, image/jpg is assumed.
            val mimeType = requireAppCompatActivity().contentResolver.getType(uri) ?: "image/jpg"
            val attachment = fileResolver.readAttachment(requireAppCompatActivity(), uri, mimeType)
            addAttachment(attachment)
        }
    }

    fun addAttachment(attachment: Attachment) {
        // The current total plus the new file must not exceed maxSize, and reaching the limit
        // exactly is allowed. With maxSize 5, a total of 4 and a new size of 2, the sum of 6 is
        // rejected and the list stays unchanged.
        if (mAttachmentsAdapter.totalSize() + attachment.size > behavior.contract.attachmentSettings.maxSize) {
            // Only the dialog text converts the limit through FileSizeConverter.toBytes. The
            // comparison above uses maxSize as stored.
            val maxSize = FileSizeConverter.toBytes(behavior.contract.attachmentSettings.maxSize)
            val maxSizeStr = Formatter.formatFileSize(context, maxSize)
            AndroidUtils.showDialog(
                requireAppCompatActivity(),
                getString(R.string.you_can_not_join_more_than_size_files, maxSizeStr),
            )
        } else {
            mAttachmentsAdapter.addItem(attachment)
            requireBinding().attachmentsRecyclerView.setVisibility(
                !mAttachmentsAdapter.isEmpty(),
            )
            requireBinding().attachmentsSeparator.setVisibility(
                !mAttachmentsAdapter.isEmpty(),
            )
        }
    }

    fun sendEmail() {
        // A message of only whitespace counts as blank, so nothing reaches the presenter until
        // text is entered.
        if (requireBinding().messageEditText.text.isBlank()) {
            AndroidUtils.showDialog(
                requireAppCompatActivity(),
                getString(R.string.email_problem_required_description),
            )
        } else {
            val emailData = createEmailData()
            presenter.handleMailBody(emailData)
        }
    }

    /**
     * Only the adapter's visible items are sent, together with the raw message text.
     */
    fun createEmailData(): MailBody {
        return MailBody(
            message = requireBinding().messageEditText.getTextString(),
            attachments = mAttachmentsAdapter.visibleItems,
        )
    }

    private fun buildAttachmentFileName(): String {
        return "attachment_${mAttachmentsAdapter.selectedCount}.jpg"
    }

    /**
     * Builds up to two lines, one for the start and one for the end. Each line joins the formatted
     * date and time with the station.
     */
    override fun showTrip(trip: SendMailData.Trip) {
        var startTimeAndStation: CharSequence = trip.startDate?.run {
            Formatting.Display.formatDateTime(this) + getString(R.string.trip_details_time_separator) + Formatting.Display.formatTime(
                this,
                "HH'H'mm",
            )
        } ?: ""

        trip.startStation?.let {
            startTimeAndStation = startTimeAndStation.run {
                // The station separator is added only when a date precedes it. A trip with a
                // station but no date shows just the station name.
                if (this.isEmpty()) {
                    this
                } else {
                    "${this}${getString(R.string.trip_details_time_station_separator)}"
                }
            }

            startTimeAndStation = "${startTimeAndStation}${it}"
        }

        var endTimeAndStation: CharSequence = trip.endDate?.run {
            Formatting.Display.formatDateTime(this) + getString(R.string.trip_details_time_separator) + Formatting.Display.formatTime(
                this,
                "HH'H'mm",
            )
        } ?: ""

        trip.endStation?.let {
            endTimeAndStation = endTimeAndStation.run {
                if (this.isEmpty()) {
                    this
                } else {
                    "${this}${getString(R.string.trip_details_time_station_separator)}"
                }
            }

            endTimeAndStation = "${endTimeAndStation}${it}"
        }

        // Offer, trip id and bike count are appended only when present. The start and end lines
        // each follow on a new line, and an empty line is skipped.
        val headerInfo = StringBuilder().apply {
            trip.offer?.let { append(getString(R.string.trip_details_offer, it)) }
            trip.tripId?.let { append(getString(R.string.trip_details_trip, it)) }
            trip.veloCount?.let { append(getString(R.string.trip_details_velo, it)) }

            if (startTimeAndStation.isNotEmpty()) append("\n" + startTimeAndStation)
            if (endTimeAndStation.isNotEmpty()) append("\n" + endTimeAndStation)
        }

        requireBinding().detailsTextView.text = headerInfo
        // The rewards text is always set, but the view shows only when bonus, which is the trip
        // price, is above zero. A null or 0.0 price hides it.
        requireBinding().bonusTextView.text = trip.rewards?.let {
            getString(R.string.trip_rewards, it)
        }
        requireBinding().bonusTextView.setVisibility(trip.bonus?.let { it > .0 } == true)
    }

    override fun showTransaction(transaction: SendMailData.Transaction) {
        val dateTime = Formatting.Display.formatDateTime(transaction.date)
        // PaymentStatusMapper turns the status into a string resource id, which is resolved here.
        val status = getString(PaymentStatusMapper.getStatusLabel(transaction.status))
        val amount = transaction.amount
        requireBinding().run {
            detailsTextView.text = getString(
                R.string.transaction_details,
                transaction.reference,
                amount,
                dateTime,
                status,
            )
            // The bonus view is used only for trips and is hidden for every other kind of detail.
            bonusTextView.visibility = View.GONE
        }
    }

    override fun showSubscription(subscription: SendMailData.Subscription) {
        val start = subscription.date?.let { Formatting.Display.formatDateTime(it) }
        val end = subscription.endDate?.let { Formatting.Display.formatDateTime(it) }
        // A present badge selects the format with one more argument. When the badge is absent the
        // other format is used. Start and end may be null.
        val header = subscription.badge?.let { badge ->
            getString(
                R.string.subscription_details_with_badge,
                subscription.name,
                subscription.type,
                badge,
                start,
                end,
            )
        } ?: getString(
            R.string.subscription_details_without_badge,
            subscription.name,
            subscription.type,
            start,
            end,
        )

        requireBinding().run {
            detailsTextView.text = header
            bonusTextView.visibility = View.GONE
        }
    }

    override fun showPark(park: SendMailData.Park) {
        requireBinding().run {
            detailsTextView.text = getString(
                R.string.parking_details,
                park.name,
                park.slots,
            )
            bonusTextView.visibility = View.GONE
        }
    }

    override fun showAccount(account: Account) {
        val fullName = account.fullName
        // The phone number is shown in international format, joined to the full name with a
        // hyphen.
        val phone =
            Formatting.Display.formatPhoneString(
                account.phoneNumber,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
            )

        requireBinding().run {
            senderEmail.text = account.email
            senderInfo.text =
                getString(
                    R.string.two_strings_separated_by_hyphen,
                    fullName,
                    phone,
                )
        }
    }

    override fun showSending() {
        showProgress(getString(R.string.sending_in_progress))
    }

    override fun showAccountError(error: Throwable) {
        // finishActivity is passed as the dialog's callback, so the account error leads to closing
        // the screen.
        AndroidUtils.showErrorDialog(requireAppCompatActivity(), error, ::finishActivity)
    }

    override fun showSendSuccess() {
        // The toast uses the activity context and is shown before finish, so the confirmation
        // still appears as the screen closes.
        Toast.makeText(requireAppCompatActivity(), R.string.message_sent, Toast.LENGTH_LONG).show()
        finishActivity()
    }
}

// The names this screen reads, on the types that hold them under other names.

private val AttachmentAdapter.selectedCount: Int get() = getSelectedCount()

/**
 * Supplies the list that createEmailData sends.
 */
private val AttachmentAdapter.visibleItems: List<Attachment> get() = getVisibleItems()

/**
 * The contract's limits for complaint mail attachments: how many files, and their total size in
 * bytes.
 */
private class AttachmentSettings(val maxCount: Int, val maxSize: Int)

/**
 * Builds a new AttachmentSettings on every read from the contract's mail limits, so a change in
 * settings is seen on the next check.
 */
private val contract.Contract.attachmentSettings: AttachmentSettings
    get() = AttachmentSettings(settings.crcMailMaxAttachements, settings.crcMailMaxSize)

/**
 * Passes null as the second argument, so callers here format a date with its default options.
 */
private fun Formatting.Display.formatDateTime(date: java.util.Date): String = formatDateTime(date, null)

private val SendMailData.Trip.offer: String? get() = subscriptionNumber

private val SendMailData.Trip.veloCount: Int? get() = bikeNumber

/**
 * Maps bonus to the trip price, which showTrip uses only for the bonus view's visibility.
 */
private val SendMailData.Trip.bonus: Double? get() = price

/**
 * The transaction id serves as the reference in the transaction details text.
 */
private val SendMailData.Transaction.reference: java.util.UUID get() = id

private val SendMailData.Subscription.type: String get() = displayableId

/**
 * The park number fills the slots argument of the parking details text.
 */
private val SendMailData.Park.slots: Int get() = number
