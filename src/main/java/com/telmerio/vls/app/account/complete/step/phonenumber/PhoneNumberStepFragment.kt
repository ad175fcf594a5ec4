/*
 * Runs the phone-number step of account completion with one input that combines a country-code
 * spinner and a text field, backed by an injected presenter that supplies the default country and
 * saves the number. When the view is created, the spinner is filled and preselected from the
 * presenter's country code, and a PhoneTextWatcher is kept in step with whichever code is chosen.
 * The presenter reads the chosen code and typed number back through the two getters, and the
 * stepper triggers saving through validateStep.
 */
package com.telmerio.vls.app.account.complete.step.phonenumber

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.databinding.CompleteAccountStep5Binding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import app.format.DateAndPhoneParsing
import app.format.Formatting
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.phone.PhoneCodeSpinnerAdapter
import phonenumber.PhoneNumberStepContract
import phonenumber.PhoneNumberStepView
import app.util2.DefaultLocationProvider
import watcher.PhoneTextWatcher

class PhoneNumberStepFragment : PhoneNumberStepBaseFragment<CompleteAccountStep5Binding>(), PhoneNumberStepView {

    @Inject
    override lateinit var presenter: PhoneNumberStepContract

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CompleteAccountStep5Binding =
        CompleteAccountStep5Binding::inflate

    /**
     * Read from the spinner on every access, so it gives the current selection rather than a
     * stored copy.
     */
    override val phoneCode: PhoneCode get() {
        return requireBinding.phoneInput.getSpinnerValue<PhoneCode>()
    }

    override fun hideProgress() {
        // Returns the input to its edited state, undoing the read-only state set by showLoading.
        requireBinding.phoneInput.onTextEdited()
    }

    override val phoneNumber: String get() {
        return requireBinding.phoneInput.text
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binds the presenter when the fragment attaches, which is before onViewCreated calls
        // presenter.countryCode.
        bindLifecycle(presenter, this)
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(requireActivity(), error)
            .setTitle(R.string.error_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // default country
        val code: String = presenter.countryCode

        // Spinner Adapter
        val spinnerAdapter = PhoneCodeSpinnerAdapter(requireActivity())
        // Both lookups use the same country string, so the preselected row and the watcher's first
        // code describe the same country.
        val position = spinnerAdapter.indexOfCountry(code)
        val phoneCode = spinnerAdapter.findByCountry(code)

        // Watcher
        val textWatcher = PhoneTextWatcher(phoneCode)
        // The watcher is created with the default code and attached before the adapter and
        // selection are set, so it already holds that code when the spinner first shows it.
        requireBinding.phoneInput.editText.addTextChangedListener(textWatcher)
        requireBinding.phoneInput.setSpinnerAdapterAndSelect(spinnerAdapter, position)

        requireBinding.phoneInput.setSpinnerListener(object : InputText.OnValueSelectedListener<PhoneCode> {
            override fun onValueSelected(item: PhoneCode, position: Int) {
                // The watcher takes the new code first, and then the current text is written back
                // so it is set again under that code.
                textWatcher.phoneCode = item
                requireBinding.phoneInput.setText(requireBinding.phoneInput.text)
                // Keeps the adapter's own record of the selected row in step with the spinner.
                spinnerAdapter.setSelectedPosition(position)
            }
        })
    }

    override fun isPhoneNumberValid(): Boolean {
        val value = requireBinding.phoneInput.text
        // Validates against the code shown in the spinner, not the watcher's copy; the two match
        // because the selection listener updates the watcher.
        return DefaultLocationProvider.isValidPhone(
            value,
            requireBinding.phoneInput.getSpinnerValue<PhoneCode>()
        )
    }

    override fun fillPhoneNumber(phoneNumber: String, countryCode: String) {
        // The national part comes from parsing the number, while the country code is resolved from
        // the full number together with the countryCode passed in.
        val parsedPhoneNumber = DateAndPhoneParsing.parsePhoneNumber(phoneNumber)
        val actualCode = Formatting.Display.getCountryCode(phoneNumber, countryCode)
        val codeIndex = requireBinding.phoneInput.getSpinnerAdapter<PhoneCodeSpinnerAdapter>().indexOf(actualCode)

        // The code is selected before the text is written, so the formatted national number is the
        // last value put into the input.
        requireBinding.phoneInput.setSelectedSpinnerItem(codeIndex)

        val formattedNationalNumber = Formatting.Display.formatPhone(parsedPhoneNumber)
        requireBinding.phoneInput.setText(formattedNationalNumber)
    }

    /**
     * Declared as the validation work of this step with no step id; the result of validation is
     * the Completable returned by presenter.save().
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        return presenter.save()
    }

    override fun onAccountCreated(account: Account) {
        // Only marks the hosting activity's result as OK; the activity is not finished here.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        requireBinding.phoneInput.setReadOnly()
    }

    override fun showValidationError() {
        VLSDialog.Builder(requireActivity())
            .setTitle(R.string.phone_invalid_title)
            .setMessage(getString(R.string.phone_invalid_message))
            .setPositiveButton(R.string.ok)
            .create()
    }
}
