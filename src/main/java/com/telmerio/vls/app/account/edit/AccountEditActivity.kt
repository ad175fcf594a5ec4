/*
 * Shows the account's name, email, address, country and phone number, and lets the user edit them.
 * onCreate inflates the binding and hands the activity to the presenter. onPresenterRestore builds
 * the form and then starts the presenter, which calls back through the view methods such as
 * showAccount. Focus changes in the account layout drive edit mode: a focused field turns it on
 * and shows the done menu, and when no field has focus the account is reloaded to drop the edits.
 * An incomplete account opens a completion screen, and its result under request 10003 either
 * restarts the presenter or closes this screen.
 */
package com.telmerio.vls.app.account.edit

import adapter.CountryAdapter
import app.ui.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.databinding.ActivityAccountEditBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.country.Country
import app.format.DateAndPhoneParsing
import app.format.Formatting
import watcher.PhoneTextWatcher
import app.ui.binding.ViewStateObserver
import app.ui.binding.clearListeners
import app.ui.binding.observe
import app.bundle.Navigator
import app.phone.PhoneCodeSpinnerAdapter
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import javax.inject.Inject

class AccountEditActivity : AccountEditBaseActivity(), AccountEditView {

    @Inject
    override lateinit var presenter: AccountEditPresenter

    @Inject
    lateinit var behavior: AppSettings

    /**
     * True while edit mode is on. It decides whether onCreateOptionsMenu inflates the edit menu
     * and whether the home button reloads the account or finishes.
     */
    private var editing = false

    /**
     * Set only around the reload in updateEditMode. While it is set, showUpdatedAccount skips
     * showAccount, so the fields are not refilled and their listeners are not reattached.
     */
    private var suppressRefresh = false

    /**
     * Created in setupForm and read by bindPhoneNumber through showAccount, so setupForm has to
     * run before the presenter can deliver an account.
     */
    private lateinit var phoneCodesAdapter: PhoneCodeSpinnerAdapter

    /**
     * Formats the phone input text according to its current phoneCode. Every path that changes the
     * country code updates this watcher before setting the text.
     */
    private lateinit var phoneInputFormatter: PhoneTextWatcher


    private lateinit var binding: ActivityAccountEditBinding
    private var navigable = true
    /**
     * Holds the last state that the ViewStateObserver reported for each view. Edit mode stays on
     * while any value here is true.
     */
    private val focusStates = HashMap<View, Boolean>()

    /**
     * Bind automatically the phone number using auto detection of phone and country codes on the received phone
     */
    private fun bindPhoneNumber(phoneNumber: String) {
        val nationalPhone = DateAndPhoneParsing.parsePhoneNumber(phoneNumber)

        // If country code may not be determined, we use application country as
        // default value to make the input work
        val phoneCountryISO = Formatting.Display.getCountryCode(phoneNumber, behavior.countryCode)
        // Looks up the resolved ISO in the phone code list. A number whose country can't be
        // resolved falls back to behavior.countryCode, so the lookup still has a code to search
        // for.
        val phoneCountaryCodeIndex =
            phoneCodesAdapter.indexOf(phoneCountryISO)
        val item = phoneCodesAdapter.getItem(phoneCountaryCodeIndex)
        // Assigned before setText so the watcher formats the incoming text with the matching
        // country code rather than the previous one.
        phoneInputFormatter.phoneCode = item

        // Display the number
        binding.phoneInput.setSelectedSpinnerItem(phoneCountaryCodeIndex)
        binding.phoneInput.setText(Formatting.Display.formatPhone(nationalPhone))
        // The header shows the international form, while the editable input shows only the
        // national part.
        binding.phoneNumberText.text = Formatting.Display.formatPhone(nationalPhone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }


    private fun bindCountry(address: Address) {
        // A null or blank country on the address falls back to the application's country code.
        val userCountryIso =
            address.country.takeUnless { it.isNullOrBlank() } ?: behavior.countryCode
        (binding.countrySpinner.adapter as CountryAdapter).indexOfIso(userCountryIso).let {
            binding.countrySpinner.setSelection(it)
        }
    }

    private fun setupForm() {
        // Select user country
        val adapter = CountryAdapter(this)
        binding.countrySpinner.adapter = adapter
        // Copies each spinner selection into the adapter, so the adapter knows which row is
        // selected.
        binding.countrySpinner.onItemSelectedListener = ItemSelectedListener(adapter)

        // Setup the phone number
        val phoneCountryISO = behavior.countryCode
        phoneCodesAdapter = PhoneCodeSpinnerAdapter(this)
        val phoneCodeIndex = phoneCodesAdapter.indexOfCountry(phoneCountryISO)

        // The index and the phone code are both resolved from the same ISO, so the spinner
        // selection and the formatter start out consistent.
        val phoneCode = phoneCodesAdapter.findByCountry(phoneCountryISO)
        phoneInputFormatter = PhoneTextWatcher(phoneCode)

        // The watcher is attached before any text is set, so every later setText on the phone
        // input is formatted.
        binding.phoneInput.editText.addTextChangedListener(phoneInputFormatter)
        // Use the adapter to prepare the phone country code spinner
        binding.phoneInput.setSpinnerAdapterAndSelect(phoneCodesAdapter, phoneCodeIndex)
        binding.phoneInput.setSpinnerListener(object : InputText.OnValueSelectedListener<PhoneCode> {
            override fun onValueSelected(item: PhoneCode, position: Int) {
                // When the user picks another code, the formatter is updated first and the current
                // text is then set again so it is reformatted under the new code.
                phoneInputFormatter.phoneCode = item
                // Reformat the phone number
                binding.phoneInput.setText(binding.phoneInput.text)
                phoneCodesAdapter.setSelectedPosition(position)
            }
        })

        // Setup field validations
        val streetMaxLength = behavior.contract.features.maxLengthAddress
            ?: resources.getInteger(R.integer.max_length_street)
        val streetLengthFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(streetMaxLength))
        binding.streetInput.editText.filters = streetLengthFilter
        binding.complementAddressInput.editText.filters = streetLengthFilter
    }

    private fun updateEditMode() {
        // If no view has focus, edits are discarded by reloading the account. If a view has focus
        // and edit mode is off, edit mode is turned on. Focus moving while already editing does
        // nothing.
        if (!focusStates.containsValue(true)) {
            // Switch off edit mode then reload the account for the reset
            suppressRefresh = true
            // The flag is cleared as soon as loadAccount returns, so it only covers callbacks that
            // arrive during this call.
            presenter.loadAccount()
            suppressRefresh = false
        } else if (!editing) {
            // Switch on edit mode
            enterEditMode()
        }
    }

    private fun enterEditMode() {
        editing = true
        // Rebuilds the menu so onCreateOptionsMenu now inflates the edit menu with the done
        // action.
        invalidateOptionsMenu()
    }

    private fun saveAccount() {
        // The input holds the national number only. The country code comes separately from the
        // spinner value.
        val nationalPhoneNumber = binding.phoneInput.text
        val phoneCode = binding.phoneInput.getSpinnerValue<PhoneCode>()
        // Assumes the country spinner's adapter supplies Country items, as the CountryAdapter from
        // setupForm does.
        val country = binding.countrySpinner.selectedItem as Country
        val address = Address(
            binding.streetInput.text,
            binding.complementAddressInput.text,
            binding.cityInput.text,
            binding.zipCodeInput.text,
            country.iso
        )
        presenter.updateAccount(nationalPhoneNumber, phoneCode, address)
    }

    override fun showLoading() {
        super.showLoading()
        binding.loadingBar.showError()
    }

    override fun showAccount(account: Account) {
        // Removes the listeners from any previous call before the fields are refilled. A fresh
        // observer is attached once all values are set.
        binding.accountLayout.clearListeners()
        // Display the account details
        binding.nameText.text = account.fullName ?: getString(R.string.drawer_main_title)
        binding.emailText.text = account.email

        binding.streetInput.setText(account.address.street)
        binding.complementAddressInput.setText(account.address.complement)
        binding.zipCodeInput.setText(account.address.zipCode)

        binding.cityInput.setText(account.address.city)

        // A null phone number leaves the phone input and the header text as they are.
        account.phoneNumber?.let { bindPhoneNumber(it) }
        bindCountry(account.address)

        // Listen the change on each view
        binding.accountLayout.observe(object : ViewStateObserver {
            override fun onStateChanged(view: View, state: Boolean) {
                focusStates[view] = state
                updateEditMode()
            }
        })

        // Display the profile icon matching the user's sex
        when (account.sex) {
            // OTHER uses the same icon as MALE, and any remaining case gets the disconnected icon.
            Account.Sex.MALE -> binding.profileImage.setImageResource(R.drawable.ic_profile_mr)
            Account.Sex.FEMALE -> binding.profileImage.setImageResource(R.drawable.ic_profile_ms)
            Account.Sex.OTHER -> binding.profileImage.setImageResource(R.drawable.ic_profile_mr)
            else -> binding.profileImage.setImageResource(R.drawable.ic_profile_disconnected)
        }
        binding.loadingBar.showError()
    }

    override fun isReady(): Boolean = navigable

    /**
     * Records the profile open event. Nothing else happens at attach time.
     */
    override fun attachPresenter() {
        AnalyticsTracker.trackEvent(
            category = "Configuration",
            action = "Profile",
            name = "Open",
            tracker = getTracker()
        )
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // Must run before presenter.start, because showAccount depends on the adapters and the
        // watcher that setupForm creates.
        setupForm()

        // Load the account
        presenter.start()
    }

    override fun showLoadingProgress() {
        binding.loadingBar.showProgress()
    }

    override fun showUpdatedAccount(account: Account) {
        // Leaves edit mode before the optional refresh. The menu invalidation that follows removes
        // the done action.
        editing = false
        if (!suppressRefresh) {
            showAccount(account)
        }
        invalidateOptionsMenu()
    }

    override fun showUpdateSuccess(account: Account) {
        showUpdatedAccount(account)

        VLSDialog.Builder(this)
            .setMessage(getString(R.string.account_update_finish_message))
            .setPositiveButton(R.string.ok)
            .create()
    }

    override fun showValidationError() {

        // Joins the required-field message and the invalid-phone message, each followed by a
        // newline.
        val message = StringBuilder()
            .append(getString(R.string.account_update_field_required))
            .append('\n')
            .append(getString(R.string.phone_invalid_message))
            .append('\n')
            .toString()

        VLSDialog.Builder(this)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok)
            .create()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // 10003 is the request code sent by showIncompleteAccount. RESULT_OK restarts the
            // presenter to load the account again, and any other result finishes this activity.
            10003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.start()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding, true)

        // Runs after the binding is set, because presenter callbacks write to the binding's views.
        initPresenter(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated only in edit mode. Returning true keeps the menu enabled even when
        // it is empty.
        if (editing) {
            menuInflater.inflate(R.menu.menu_account_details_edit, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // While editing, the home button discards changes by reloading the account instead
                // of leaving the screen.
                if (editing) {
                    presenter.loadAccount()
                } else {
                    finish()
                }
            }
            R.id.action_done -> {
                AnalyticsTracker.trackEvent(
                    category = "Configuration",
                    action = "Profile",
                    name = "Save",
                    tracker = getTracker()
                )
                saveAccount()
            }
            // Starts a password reset for the email held in the authentication state.
            R.id.action_reset_password ->
                Navigator.resetPassword(this, useCases.authenticate.state.email)
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true. Unknown items already returned the superclass result above.
        return true
    }

    override fun showIncompleteAccount() {
        // The result comes back as request 10003 in onActivityResult.
        startActivityForResult(Intent(this, CompleteAccountActivity::class.java), 10003)
    }

    override fun showLoadingError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun showErrorDialog(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error).setTitle(R.string.error_title)
    }

    class ItemSelectedListener(private val adapter: CountryAdapter) : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // -1 marks that no country is selected.
            adapter.setSelectedPosition(-1)
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            adapter.setSelectedPosition(position)
        }

    }
}
