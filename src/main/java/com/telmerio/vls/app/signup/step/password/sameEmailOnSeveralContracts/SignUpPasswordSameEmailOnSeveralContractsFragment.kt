/*
 * Runs the sign-up password step shown when an email is shared by several contracts, with a
 * separate sign-in path. Email, message and target activity are read from the shared
 * SignUpViewModel, and the entered password is sent to the presenter. The presenter answers
 * through the SignUpPasswordView callbacks: showContractName fills the description, and the
 * success and error methods either show dialogs or end the host through finishSignUp. Each resume
 * clears the screen and requests the contract name once. The loaded flag, cleared in onPause,
 * enforces this.
 */
package com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts

import android.accounts.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import auth.OpenIDPayload as OpenIdPayload
import app.bundle.openSignIn
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.app.signup.SignUpModule
import com.telmerio.vls.databinding.SignUpPasswordSameEmailOnSeveralContractsStepBinding
import com.telmerio.vls.ljubljana.R
import app.util2.AppSettingsKeys
import app.util2.DefaultLocationProvider
import signup.password.SignUpPasswordPresenter
import signup.password.SignUpPasswordView
import javax.inject.Inject

class SignUpPasswordSameEmailOnSeveralContractsFragment :
    SignUpPasswordSameEmailFragmentBase<SignUpPasswordSameEmailOnSeveralContractsStepBinding>(),
    SignUpPasswordView {

    @Inject
    override lateinit var presenter: SignUpPasswordPresenter

    @Inject
    lateinit var data: SignUpModule.SignUpViewModel

    /**
     * True from the first onResume until onPause, so the reset and the contract-name request run
     * once per resume, and again after the fragment returns from the background.
     */
    private var loaded = false

    companion object {}

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SignUpPasswordSameEmailOnSeveralContractsStepBinding =
        SignUpPasswordSameEmailOnSeveralContractsStepBinding::inflate

    private fun setupListeners() {
        with(requireBinding()) {
            passwordField.setActionButtonClickListener({ passwordField.showPassword() }, false)
            // The long-click lambda returns true, so the long press is consumed after the password
            // is hidden.
            passwordField.setActionButtonLongClickListener({ passwordField.hidePassword(); true }, false)
            validateButton.setOnClickListener {
                (hostActivity as? SignUpActivity)?.showLoading()
                // The presenter receives the email, the raw password text and the target activity
                // as strings.
                presenter.signUp(data.email.value.toString(), passwordField.text, data.targetActivity.value.toString())
            }
            signInButton.setOnClickListener { goToSignIn() }
        }
    }

    private fun saveAccountName(accountName: String) {
        val registrationPref = PreferenceManager.getDefaultSharedPreferences(hostActivity)
        // core-ktx edit() applies the change without committing synchronously, so the write
        // finishes in the background.
        registrationPref.edit {
            putString(AppSettingsKeys.AccountPrefs.accountEmailKey, accountName)
        }
    }

    override fun showLoading() {
        with(requireBinding()) {
            passwordField.setLoading()
        }
    }

    override fun onSignUpFinished() {
        with(requireBinding()) {
            // Clears the entered password once sign-up completes.
            passwordField.setText(null)
        }
    }

    override fun onSignInSuccess(payload: OpenIdPayload) {
        val result = Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, payload.email)
            putString(
                AccountManager.KEY_ACCOUNT_TYPE,
                getString(R.string.authenticator_account_type)
            )
            putString(AccountManager.KEY_AUTHTOKEN, payload.idToken)
        }

        // The email is stored in preferences before the host is finished, so it is written even
        // though the activity closes next.
        saveAccountName(payload.email)

        finishSignUp(6)
    }

    override fun showSignInError() {
        AndroidUtils.showTitledDialog(
            hostActivity,
            getString(R.string.connect_account_fail_title),
            getString(R.string.same_email_on_several_contracts_login_failure)
        ) {
            // Runs only from the dialog's callback, so the host stays open until the user acts on
            // the error.
            finishSignUp(8)
        }
    }

    override fun showInvalidError(error: Throwable) {
        with(requireBinding()) {
            // The password is masked again before the error dialog covers the field.
            passwordField.hidePassword()
            AndroidUtils.showDialog(
                hostActivity,
                getString(R.string.same_email_on_several_contracts_authent_failure)
            ).setTitle(R.string.error_title)
        }
    }

    override fun showNetworkError(error: Throwable) {
        with(requireBinding()) {
            passwordField.hidePassword()
            AndroidUtils.showDialog(
                hostActivity,
                getString(R.string.same_email_on_several_contracts_account_blocked)
            ).setTitle(R.string.error_title)
        }
    }

    override fun showGenericError(error: Throwable) {
        AndroidUtils.showErrorDialog(hostActivity, error).setTitle(R.string.error_title)
    }

    /**
     * Delegates to the host's showLoadingBar and does nothing under another host activity.
     */
    override fun hideLoading() {
        (hostActivity as? SignUpActivity)?.showLoadingBar()
    }

    override fun showRegisterError(error: Throwable) {
        AndroidUtils.showErrorDialog(hostActivity, error) {
            // As with the sign-in error, the host is finished only from the dialog callback, here
            // with code 7.
            finishSignUp(7)
        }
    }

    override fun showInvalidPassword() {
        // Loading is stopped before the dialog so the indicator does not stay behind it.
        hideLoading()
        AndroidUtils.showDialogFromResource(hostActivity, R.string.password_check_invalid).setTitle(R.string.password_invalid_title)
        with(requireBinding()) {
            passwordField.hidePassword()
        }
    }

    override fun showContractName(contractCommercialName: String) {
        // The contract name and the stored message are both capitalized before
        // being put into the string.
        requireBinding().descriptionText.text = getString(
            R.string.same_email_on_several_contracts,
            with(DefaultLocationProvider) { contractCommercialName.capitalize() },
            with(DefaultLocationProvider) { data.message.value.toString().capitalize() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            // Stale text and password state from an earlier visit are cleared before the new
            // contract name arrives through showContractName.
            with(requireBinding()) {
                descriptionText.text = ""
                passwordField.hidePassword()
                passwordField.resetState()
            }
            // The view model's message is the key the presenter uses to look up the contract name.
            presenter.loadContractName(data.message.value.toString())
            loaded = true
        }
    }

    override fun onPause() {
        super.onPause()
        loaded = false
    }

    private fun finishSignUp(result: Int) {
        (hostActivity as? SignUpActivity)?.finishWithResult(result)
    }

    private fun goToSignIn() {
        // Passes the same email and message that the sign-up flow used, so sign-in starts with
        // them.
        requireActivity().openSignIn(
            data.email.value.toString(),
            data.message.value.toString(),
        )
    }
}
