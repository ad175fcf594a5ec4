/*
 * Collects an email address for sponsorship and hands it to the injected SponsorshipPresenter. The
 * submit button is enabled only while InputValidator.isValidEmail accepts the current text.
 * Listeners are attached in onPresenterRestore. The presenter then calls back showSuccess or
 * showError, and both end the screen through finishWithResult, which puts the message and outcome
 * into the host activity's result.
 */
package com.telmerio.vls.app.account.sponsorship

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.FragmentSponsorshipBinding
import com.telmerio.vls.ljubljana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util2.DefaultLocationProvider as InputValidator

@AndroidEntryPoint
class SponsorshipFragment : SponsorshipBaseFragment<FragmentSponsorshipBinding>(),
    SponsorshipView {

    @Inject
    override lateinit var presenter: SponsorshipPresenter

    /**
     * Runs on every text change, so the enabled state always follows the latest text.
     */
    private fun updateSubmitButton() {
        val isValid = InputValidator.isValidEmail(requireBinding.emailInput.text)
        requireBinding.validateButton.isEnabled = isValid
    }

    private fun createEmailWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // nothing to do here
            }

            /**
             * Validation is triggered here on each edit; the other two watcher callbacks do
             * nothing.
             */
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateSubmitButton()
            }

        }
    }

    private fun onSubmitClicked(view: View) {
        // Hides the keyboard, then passes the current text to the presenter; on this path the
        // enabled button is the only validity check.
        AndroidUtils.hideKeyboard(requireBinding.emailInput)
        presenter.submitEmail(requireBinding.emailInput.text)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSponsorshipBinding =
        FragmentSponsorshipBinding::inflate

    override fun onPresenterRestore(bundle: Bundle?) {
        super.onPresenterRestore(bundle)

        // Listeners are attached only after super.onPresenterRestore has run, so the presenter is
        // in place before the first click can reach it.
        requireBinding.emailInput.editText.addTextChangedListener(createEmailWatcher())
        requireBinding.validateButton.setOnClickListener { view -> onSubmitClicked(view) }
    }

    override fun showSuccess() {
        finishWithResult(R.string.sponsorship_success)
    }

    /**
     * The result code is always RESULT_OK, so callers tell success from failure by the RESPONSE
     * boolean, and TEXT_DISPLAY carries the already resolved string. The result is set on the
     * activity before finish() so it is in place when the screen closes.
     */
    private fun finishWithResult(@StringRes messageId: Int, response: Boolean = true) {
        val intent = Intent()
        intent.putExtra("RESPONSE", response)
        intent.putExtra("TEXT_DISPLAY", getString(messageId))
        intent.putExtra("HAS_CRC_LINK", false)
        intent.putExtra("SHOW_CONTACT_BUTTON", false)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A domain Error with isLtSubscriptionFound gives the already-exists text. Otherwise,
     * isLtSubscriptionNotFound gives the no-valid-subscription text. Any other Error, and any
     * other Throwable such as an IOException, gives the generic text. Found is checked first, so
     * it wins if both flags are true, and every branch passes RESPONSE false.
     */
    override fun showError(error: Throwable) {
        when (error) {
            is Error -> {
                when {
                    error.isLtSubscriptionFound -> finishWithResult(R.string.sponsorship_error_subscription_already_exists, false)
                    error.isLtSubscriptionNotFound -> finishWithResult(R.string.sponsorship_error_no_valid_subscription, false)
                    else -> {
                        finishWithResult(R.string.sponsorship_error_generic, false)
                    }
                }
            }
            else -> finishWithResult(R.string.sponsorship_error_generic, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
