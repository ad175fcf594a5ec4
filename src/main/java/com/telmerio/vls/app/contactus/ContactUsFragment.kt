/*
 * Renders a contract's contact channels (phones, chat, email, address, social links) and an
 * optional shop, and turns taps on them into presenter calls. The presenter is bound in onAttach,
 * the click listeners are set once the view exists, and onPresenterRestore then calls
 * presenter.onStart2. The presenter answers through the show* callbacks, which fill the binding or
 * start dialer, mail, link or dialog actions through FileSaver and the host activity. State is
 * kept in the presenter and the binding, and each listener reads its values when it is set.
 */
package com.telmerio.vls.app.contactus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.salesforceChat.SalesforceChatUtils
import com.telmerio.vls.databinding.FragmentContactUsBinding
import com.telmerio.vls.ljubljana.R
import app.contactus.ContactUsPresenter
import app.contactus.ContactUsView
import contract.Contract as Contract2
import app.solnerio.SolneRioDialog
import app.bundle.appendJoined
import app.bundle.appendLine
import app.bundle.navigateIfDestinationExists
import app.bundle.putShop
import app.format.Formatting
import javax.inject.Inject
import navigation.FragmentNavigationProvider
import app.config.AppSettings
import app.util2.FileSaver
import app.ui.binding.setVisibility as setVisible

class ContactUsFragment : ContactUsHiltFragment<FragmentContactUsBinding>(), ContactUsView {

    @Inject
    override lateinit var presenter: ContactUsPresenter

    @Inject
    lateinit var behavior: AppSettings

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs after super.onAttach, so whatever the base class does on attach comes first;
        // presenter is lateinit, so it must already be set here or the access throws.
        bindLifecycle(presenter, this)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsBinding = FragmentContactUsBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    // First non-empty description for a configured feature, else the default text.
    private fun resolveDescription(contract: Contract2): String {
        // Languages are tried in the order AppSettings gives them, and the first non-empty text
        // wins: with ["sl", "en"] and descriptions {sl="", en="Mon–Fri 8–16"}, "sl" is skipped as
        // empty and "en" is returned.
        behavior.preferredLanguages.forEach { feature ->
            val description = contract.features.descriptions[feature]
            if (description != null && description.isNotEmpty()) {
                return description
            }
        }
        // Reached when no language is configured or none has a non-empty text.
        return getString(R.string.contact_us_description)
    }

    private fun setupClickListeners() {
        requireBinding().apply {
            // The product name is formatted into the button title, so the label is set in code
            // rather than in the layout.
            cabButton.text = getString(R.string.title_activity_cab, getString(R.string.product_name))
            cabButton.setOnClickListener { presenter.onRetryClicked() }
            phone1Button.setOnClickListener { presenter.onFaxClicked() }
            phone2Button.setOnClickListener { presenter.onMobileClicked() }
            chatButton.setOnClickListener { presenter.onContractReady() }
            emailTextView.setOnClickListener { presenter.onWebsiteClicked() }
            deaf.setOnClickListener { presenter.onEmailClicked() }
        }
    }

    override fun showUnavailable() {
        FragmentNavigationProvider.navControllerOf(this).navigateIfDestinationExists(R.id.action_contact_us_to_cab)
    }

    override fun showContractDetails(contract: Contract2) {
        // Passes the contract's chatId and the account's email and id, and leaves the availability
        // check and opening the chat to SalesforceChatUtils with the current activity.
        SalesforceChatUtils.checkAgentAvailabilityAndOpenChat(
                activity,
                contract.features.chatId,
                accountManager.email,
                accountManager.id
        )
    }

    override fun showLoadError(error: Throwable) {
        // A failed shop load hides the whole shop section instead of showing a message.
        requireBinding().crcShopLayout.setVisible(false)
    }

    override fun showShopDetails(shop: Shop) = requireBinding().run {
        crcShopLayout.setVisible(true)
        crcShopTextView.text = getString(R.string.contact_us_crc_at, shop.name)
        // A shop with no address leaves the text null; otherwise each part goes on its own line,
        // and postal code and city share one line, for example "1000 Ljubljana", with
        // skipIfAnyBlank set for when one of them is blank.
        shopAddressTextView.text = shop.address?.run {
            StringBuilder()
                    .appendLine(street)
                    .appendLine(complement)
                    .appendJoined(postalCode, city, delimiter = " ", skipIfAnyBlank = true)
                    .appendLine(country)
        }

        // Each call replaces the listener, so a tap always sends the shop from the latest call.
        crcShopButton.setOnClickListener {
            presenter.onShopSelected(shop)
        }
    }

    override fun showShop(shop: Shop) {
        // The shop goes into the dialog's arguments rather than a constructor, so the fragment
        // manager can rebuild the dialog with it after recreation.
        val bundle = Bundle().apply { putShop(shop) }
        val dialog = SolneRioDialog()
        dialog.arguments = bundle
        dialog.show(childFragmentManager, SolneRioDialog::class.simpleName)
    }

    override fun showContract(contract: Contract2) = requireBinding().run {
        val phone1 = contract.features.phone1
        phone1Button.setVisible(!phone1.isNullOrBlank())
        // The text is formatted even when the button is hidden because the number is blank.
        phone1Button.text = Formatting.Display.formatPhoneString(phone1, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

        val phone2 = contract.features.phone2
        phone2TextView.setVisible(!phone2.isNullOrBlank())
        phone2Button.setVisible(!phone2.isNullOrBlank())
        phone2Button.text = Formatting.Display.formatPhoneString(phone2, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

        // The phone icon and the info text show when at least one of the two numbers is non-blank.
        callUsImageView.setVisible(!phone1.isNullOrBlank() || !phone2.isNullOrBlank())
        crcPhoneInfoTextView.setVisible(!phone1.isNullOrBlank() || !phone2.isNullOrBlank())
        crcPhoneInfoTextView.text = resolveDescription(contract)

        val chatId = contract.features.chatId
        // Only null hides the chat controls, so a blank chatId still shows them.
        chatButton.setVisible(chatId != null)
        chatImageView.setVisible(chatId != null)

        val email = contract.features.email
        emailTextView.setVisible(!email.isNullOrBlank())
        emailTextView.text = email

        val address = contract.features.address
        addressTextView.setVisible(!address.isNullOrBlank())
        addressTextView.text = address

        // The deaf button tests only null or empty, unlike the isNullOrBlank checks above.
        deaf.setVisible(!contract.features.deaf.isNullOrEmpty())

        val clientService = contract.features.clientService
        separator.setVisible(clientService)
        contactUsClientServiceLayout.setVisible(clientService)
        cabButton.setVisible(contract.features.cab)

        with(contract.features.facebook) {
            // Inside with, this is the link string; its button is hidden when it is null, and the
            // listener captures that same value.
            socialNetworksFacebook.setVisible(this != null)
            socialNetworksFacebook.setOnClickListener {
                presenter.onLinkClicked(this)
            }
        }

        with(contract.features.twitter) {
            socialNetworksTwitter.setVisible(this != null)
            socialNetworksTwitter.setOnClickListener {
                presenter.onLinkClicked(this)
            }
        }

        with(contract.features.instagram) {
            socialNetworksInstagram.setVisible(this != null)
            socialNetworksInstagram.setOnClickListener {
                presenter.onLinkClicked(this)
            }
        }

        // Visible when at least one of the three social links is set.
        subscriptionProblem.setVisible(with(contract.features) {
            facebook != null || twitter != null || instagram != null
        })
        loadingBar.showError()
    }

    override fun showNumber(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is used.
        val phoneUri = Uri.parse("tel:$phoneNumber")
        val intent = Intent(Intent.ACTION_DIAL, phoneUri)
        FileSaver.launchIntent(requireHostActivity(), intent)
    }

    override fun showLink(s: String) {
        FileSaver.openUri(requireHostActivity(), Uri.parse(s))
    }

    /**
     * ACTION_SENDTO with a mailto: URI opens a mail composer addressed to the given string.
     */
    override fun showWebsite(email: String) {
        val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:$email")
        )

        FileSaver.launchIntent(requireHostActivity(), emailIntent)
    }

    override fun showEmail(webUrl: String) {
        FileSaver.openUri(requireHostActivity(), Uri.parse(webUrl))
    }

    override fun showContractError(error: Throwable) {
        // Contract errors are shown on the loading bar, while a failed shop load only hides its
        // section.
        requireBinding().loadingBar.showException(error)
    }

    override fun onPresenterRestore(args: Bundle?) {
        super.onPresenterRestore(args)
        // onStart2 is called after the base restore, so it runs once the presenter's state has
        // been restored from args.
        presenter.onStart2()
    }
}

// The names this screen reads, on the types that hold them under other names.

/**
 * The contact texts by language: the customer service timetable.
 */
private val app.contract2.AppConfig.descriptions: Map<String, String> get() = crcTimetable

/**
 * Reached only from a social network button, which is shown only when its link is set.
 */
private fun ContactUsPresenter.onLinkClicked(link: String?) = onLinkClicked(link!!)

/**
 * Every launchIntent call here is sent through launchChooser with the given context.
 */
private fun FileSaver.launchIntent(context: Context, intent: Intent) = launchChooser(context, intent)
