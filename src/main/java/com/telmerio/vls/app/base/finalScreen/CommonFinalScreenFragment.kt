/*
 * Shows the outcome screen at the end of a self-care flow: a success or failure message, optional
 * shop details, and ways to reach support or go back. onViewCreated copies the fragment arguments
 * into fields, then setupViews picks the OK or KO layout from the response flag and wires the
 * buttons. Contact clicks go through the injected FinalScreenActions presenter, and the
 * FinalScreenView callbacks below turn a chat id, email or phone number into a chat session or an
 * external intent. Leaving the screen either returns a result to SelfCareListActivity and finishes
 * it, or moves to the map inside a navigation graph.
 */
package com.telmerio.vls.app.base.finalScreen

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import app.bundle.navigateIfDestinationExists
import app.bundle.putMapEvent
import app.config.AppSettings
import app.finalscreen.FinalScreenActions
import app.finalscreen.FinalScreenView
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.salesforceChat.SalesforceChatUtils
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.databinding.FragmentFinalScreenBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject
import app.util2.FileSaver

/**
 * Can be hosted by SelfCareListActivity or by a navigation graph; returnToSource picks the exit
 * path from the type of the hosting activity.
 */
class CommonFinalScreenFragment : HiltFinalScreenFragment<FragmentFinalScreenBinding>(),
    FinalScreenView {

    @Inject
    override lateinit var presenter: FinalScreenActions

    @Inject
    lateinit var behavior: AppSettings

    /**
     * Zero means no title, and setupViews hides the title view in that case.
     */
    private var titleResId: Int = 0

    private lateinit var textDisplayed: CharSequence

    private lateinit var bottomTextDisplayed: CharSequence

    private lateinit var shopAddress: CharSequence

    private lateinit var shopTitle: CharSequence

    private var hasCrcLink: Boolean? = null

    private var showAnotherStationButton = false

    private var hasLogout = false

    /**
     * Set in readArguments; a missing RESPONSE key reads as false, which selects the KO state.
     */
    private var response: Boolean? = null

    /**
     * The true default is overwritten in readArguments, where a missing key reads as false and
     * hides the contact layout.
     */
    private var showContactButton: Boolean = true

    companion object {}

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFinalScreenBinding get() {
        return FragmentFinalScreenBinding::inflate
    }

    override fun showPrimaryText(crcChat: String) {
        // Passes the chat identifier with the signed-in account's email and id to the chat helper,
        // which checks agent availability before opening the chat.
        SalesforceChatUtils.checkAgentAvailabilityAndOpenChat(activity, crcChat, accountManager.email, accountManager.id)
    }

    override fun showTertiaryText(phoneNumber: String) {
        // The tel: scheme with ACTION_DIAL opens the dialer with the number filled in, without
        // placing the call.
        val uri = Uri.parse("tel:$phoneNumber")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        FileSaver.launchChooser(requireActivity(), intent)
    }

    override fun onSelfCareBackPressed(activity: SelfCareListActivity) {
        returnToSource()
    }

    override fun showSecondaryText(email: String) {
        // mailto: with ACTION_SENDTO limits the chooser to email apps.
        val uri = Uri.parse("mailto:$email")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        FileSaver.launchChooser(requireActivity(), intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, because the lateinit text fields are first read there and
        // would throw if still unset.
        readArguments()
        setupViews()
        hideActionBarTitle()
    }

    private fun setupContactButtons() {
        binding.buttonContact.setOnClickListener { presenter.showTertiaryText() }

        // Null and empty URLs both hide the chat button, since orEmpty turns null into an empty
        // string.
        binding.buttonCrcChat.visibility = if (behavior.contract.features.emailCrcChatUrl.orEmpty()
                .isEmpty()
        )
            View.GONE else View.VISIBLE

        binding.buttonCrcChat.setOnClickListener { presenter.showPrimaryText() }
    }

    private fun returnToSource() {
        // Inside SelfCareListActivity the result goes back to the caller and the activity closes;
        // in any other host the nav graph moves to the map.
        if (requireActivity() is SelfCareListActivity) {
            if (hasLogout) {
                val intent = Intent()
                intent.putMapEvent(MapEvent.SELFCARE_UNSUBSCRIBE)
                // result code 4 tells the calling activity that the user logged out
                requireActivity().setResult(4, intent)
            } else {
                // Without logout the caller gets a plain RESULT_OK with no extras.
                requireActivity().setResult(Activity.RESULT_OK)
            }
            requireActivity().finish()
        } else {
            val navController = findNavController()
            navController.navigateIfDestinationExists(R.id.action_final_to_map)
        }
    }

    private fun bindShopInfo() {
        // Each shop line is shown only when its text is non-empty, so the empty-string default
        // from a missing argument hides it.
        binding.textViewShopTitle.visibility = if (shopTitle.isEmpty()) View.GONE else View.VISIBLE
        binding.layoutShopAddress.visibility = if (shopAddress.isEmpty()) View.GONE else View.VISIBLE
        binding.textViewShopTitle.text = shopTitle
        binding.textViewShopAddress.text = shopAddress
    }

    private fun hideActionBarTitle() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun showKoState() {
        // The bottom text and its separator are visible only when the contact button is shown and
        // no custom bottom text was passed; in that case the generic advisor string set below
        // fills the view.
        binding.textViewBottom.visibility = if (!showContactButton || bottomTextDisplayed.isNotEmpty()) View.GONE else View.VISIBLE
        binding.viewBottomTextSeparator.visibility = if (!showContactButton || bottomTextDisplayed.isNotEmpty()) View.GONE else View.VISIBLE
        binding.layoutContact.visibility = if (showContactButton) View.VISIBLE else View.GONE
        binding.imageViewSmiley.setImageResource(R.drawable.smiley_ko)

        binding.textViewMessage.text = textDisplayed
        context?.let {
            binding.textViewMessage.setTextColor(ContextCompat.getColor(it, R.color.selfCare_final_screen_ko))
        }
        val text = bottomTextDisplayed.ifEmpty {
            getString(R.string.selfcare_advisor_talk)
        }
        binding.textViewBottom.text = text
    }

    private fun showOkState() {
        binding.layoutContact.visibility = View.GONE
        binding.textViewBottom.visibility = View.GONE
        binding.viewBottomTextSeparator.visibility = View.GONE

        if (hasCrcLink == true) {
            binding.textViewCrcMail.visibility = View.VISIBLE
            // OR-ing keeps the existing paint flags and adds an underline so the mail address
            // reads as a link.
            binding.textViewCrcMail.paintFlags = binding.textViewCrcMail.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val text = behavior.contract.features.crcMail
            binding.textViewCrcMail.text = text
            binding.textViewCrcMail.setOnClickListener { presenter.showSecondaryText() }
        } else {
            binding.textViewCrcMail.visibility = View.GONE
        }
        binding.imageViewSmiley.setImageResource(R.drawable.smiley_ok)
        // Newlines become <br/> before HTML parsing, because HTML collapses plain newlines;
        // "Done\nThanks" renders on two lines.
        binding.textViewMessage.text = HtmlCompat.fromHtml((textDisplayed.toString().replace("\n", "<br/>")),
            HtmlCompat.FROM_HTML_MODE_COMPACT)
        context?.let {
            binding.textViewMessage.setTextColor(ContextCompat.getColor(it, R.color.selfCare_final_screen_ok))
        }
        // In the OK state the custom bottom text is shown whenever it is non-empty.
        binding.textViewBottom.visibility = if (bottomTextDisplayed.isEmpty()) View.GONE else View.VISIBLE
        binding.viewBottomTextSeparator.visibility = if (bottomTextDisplayed.isEmpty()) View.GONE else View.VISIBLE
        binding.textViewBottom.text = bottomTextDisplayed
    }

    private fun setupViews() {
        // Resource ids are positive, so the 0 default from a missing key hides the title.
        if (titleResId > 0) {
            binding.textViewTitle.text = getString(titleResId)
        } else {
            binding.textViewTitle.visibility = View.GONE
        }
        bindShopInfo()
        // Only the KO state wires the contact buttons; the OK state offers just the CRC mail link.
        if (response == true) {
            showOkState()
        } else {
            showKoState()
            setupContactButtons()
        }

        if (showAnotherStationButton) {
            binding.buttonAnotherStation.visibility = View.VISIBLE
            binding.buttonAnotherStation.setOnClickListener {
                val navController = findNavController()
                navController.navigateIfDestinationExists(R.id.action_selfcare_final_to_returned_bike)
            }
        } else {
            binding.buttonAnotherStation.visibility = View.GONE
        }
        binding.buttonBack.setOnClickListener {
            returnToSource()
        }
    }

    private fun readArguments() {
        // Each key falls back to its Bundle default when missing: 0 for the title, the given empty
        // string for texts, false for flags.
        titleResId = arguments!!.getInt("TITLE_DISPLAY")
        textDisplayed = arguments!!.getCharSequence("TEXT_DISPLAY", "")
        bottomTextDisplayed = arguments!!.getCharSequence("BOTTOM_TEXT_DISPLAYED", "")
        shopAddress = arguments!!.getCharSequence("SHOP_ADDRESS", "")
        shopTitle = arguments!!.getCharSequence("SHOP_TITLE", "")
        response = arguments!!.getBoolean("RESPONSE")
        hasCrcLink = arguments!!.getBoolean("HAS_CRC_LINK")
        showAnotherStationButton = arguments!!.getBoolean("SHOW_ANOTHER_STATION_BUTTON")
        showContactButton = arguments!!.getBoolean("SHOW_CONTACT_BUTTON")
        hasLogout = arguments!!.getBoolean("HAS_LOGOUT")
    }
}
