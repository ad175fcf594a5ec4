/*
 * Collects a postal delivery address during subscription. onViewCreated fills the country spinner,
 * caps the street and complement lengths, and attaches a watcher to each text field that
 * re-evaluates the next button. showAddress pre-fills the fields from an Address, and getAddress
 * builds one from the current inputs and the selected country's ISO code. On validation the
 * stepper calls saveAddress. The presenter responds through showSuccess, showError or
 * showValidationError. isAddressValid decides whether the form is complete.
 */
package com.telmerio.vls.app.subscribe.step.deliveryAddress

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.SubscribeStepDeliveryAddressBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import app.config.AppSettings
import app.country.Country
import app.subscribe.deliveryaddress.DeliveryAddressPresenter
import app.subscribe.deliveryaddress.DeliveryAddressView
import app.ui.binding.hasSelection
import adapter.CountryAdapter
import javax.inject.Inject

class DeliveryAddressStepFragment : DeliveryAddressStepBaseFragment<SubscribeStepDeliveryAddressBinding>(), DeliveryAddressView {

    @Inject
    override lateinit var presenter: DeliveryAddressPresenter

    /**
     * Supplies both the configured address length limit and the fallback country code used by
     * showAddress.
     */
    @Inject
    lateinit var behavior: AppSettings

    private lateinit var mCountryAdapter: CountryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeStepDeliveryAddressBinding =
            SubscribeStepDeliveryAddressBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCountryAdapter = CountryAdapter(hostActivity)
        binding.countrySpinner.adapter = mCountryAdapter

        // Prefers the contract's feature limit and falls back to the max_length_street resource
        // only when that limit is null. For example, a feature value of 40 caps both street fields
        // at 40 characters.
        val maxLength = behavior.contract.features.maxLengthAddress
                ?: resources.getInteger(R.integer.max_length_street)

        // A single filter array is shared by street and complement; zip code and city get no
        // length limit. LengthFilter drops characters typed beyond the cap.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        binding.apply {
            streetInput.editText.filters = filters
            complementAddressInput.editText.filters = filters

            // Each field gets its own watcher instance, and each one calls updateNextButton. The
            // complement field is watched too, though it is not required by isAddressValid.
            streetInput.editText.addTextChangedListener(createTextWatcher())
            complementAddressInput.editText.addTextChangedListener(createTextWatcher())
            zipCodeInput.editText.addTextChangedListener(createTextWatcher())
            cityInput.editText.addTextChangedListener(createTextWatcher())
        }
    }

    /**
     * Only onTextChanged acts, so the button is re-evaluated on every edit; the other two
     * callbacks are deliberately empty.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }

    override fun getAddress(): Address {
        // Arguments go in the order street, complement, city, zip code, country ISO. The Country
        // cast fails if the spinner has no selection, which isAddressValid guards against.
        return Address(
                binding.streetInput.text,
                binding.complementAddressInput.text,
                binding.cityInput.text,
                binding.zipCodeInput.text,
                (binding.countrySpinner.selectedItem as Country).iso)
    }

    override fun showAddress(address: Address) {
        binding.apply {
            streetInput.setText(address.street)
            complementAddressInput.setText(address.complement)
            zipCodeInput.setText(address.zipCode)
            cityInput.setText(address.city)
            // Falls back to the default country when the address has none
            countrySpinner.setSelection(mCountryAdapter.indexOfIso(
                    address.country ?: behavior.countryCode
            ))
        }
        // The spinner selection is not covered by any text watcher, so the button is recomputed
        // explicitly once all fields are filled.
        updateNextButton()
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(hostActivity, error)
                .setTitle(R.string.error_title)
    }

    override fun showSuccess() {
        // When nothing has focus there is no keyboard to hide and the call is skipped.
        hostActivity.currentFocus?.let {
            AndroidUtils.hideKeyboard(it)
        }
    }

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(hostActivity, R.string.subscribe_step_4_fail)
                .setTitle(R.string.subscribe_step_1_title)
    }

    // Invoked by the stepper for this step's work
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.saveAddress()

    fun updateNextButton() {
        // Reads the binding through the non-null-asserting extensions, so this must only run while
        // the view exists.
        binding.nextButton.isEnabled = isAddressValid()
    }

    override fun isAddressValid(): Boolean {
        return with(binding) {
            // Street, city and zip code must be non-empty and a country selected; the complement
            // line is optional.
            streetInput.isNotEmpty() &&
                    cityInput.isNotEmpty() &&
                    zipCodeInput.isNotEmpty() &&
                    countrySpinner.hasSelection()
        }
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeStepDeliveryAddressBinding?.cityInput get() = this!!.cityInput
private val SubscribeStepDeliveryAddressBinding?.complementAddressInput get() = this!!.complementAddressInput
private val SubscribeStepDeliveryAddressBinding?.countrySpinner get() = this!!.countrySpinner
private val SubscribeStepDeliveryAddressBinding?.nextButton get() = this!!.nextButton
private val SubscribeStepDeliveryAddressBinding?.streetInput get() = this!!.streetInput
private val SubscribeStepDeliveryAddressBinding?.zipCodeInput get() = this!!.zipCodeInput
