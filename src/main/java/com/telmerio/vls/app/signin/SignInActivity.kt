/*
 * Sign-in screen that reads credentials from its layout, forwards button clicks to an injected
 * SignInPresenter, and carries out the presenter's SignInView calls: progress, validation and
 * error dialogs, and finishing with a result. A process-wide flag in the companion lets only one
 * instance stay open, so a second one finishes inside onCreate. On authentication it hands a
 * bundle keyed with AccountManager constants to setAuthResult, saves the email in default
 * SharedPreferences for restoreEmail, and finishes with RESULT_OK. Results of the 10004 request
 * arrive in onActivityResult and can close this screen with the same custom code.
 */
package com.telmerio.vls.app.signin

import android.accounts.AccountManager
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.preference.PreferenceManager
import app.bundle.email
import app.bundle.openHelpScreen
import app.bundle.openSignUp
import app.util2.AppSettingsKeys
import app.util2.DefaultLocationProvider
import app.util2.FileSaver
import app.ui.AnalyticsTracker
import auth.OpenIDPayload as OpenIdPayload
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.ActivitySigninBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class SignInActivity : HiltSignInActivityBase(), SignInView {

    private lateinit var binding : ActivitySigninBinding

    /**
     * Created in onCreate before the duplicate check, so it exists even in an instance that
     * finishes early. showProgress reuses it with the signing-in message.
     */
    private lateinit var mProgressDialog : ProgressDialog

    @Inject
    override lateinit var presenter: SignInPresenter

    /**
     * Used for RESULT_OK and 7 from the 10004 request. The presenter is notified first, then the
     * returned email goes into binding.b; with null data only the presenter is notified.
     */
    private fun onAccountResult(data: Intent?) {
        presenter.handleAccountResult()
        fillEmailFromIntent(data)
    }

    override fun restoreEmail() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // The email extra on the launching intent wins, and the saved preference is read only when
        // that extra is null.
        binding.b.setText(intent.email ?: sp.getString(AppSettingsKeys.AccountPrefs.accountEmailKey, null))
    }

    private fun fillEmailFromIntent(data: Intent?) {
        data?.let {
            binding.b.setText(it.email)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is set before super.onCreate and again in finish, so entering and leaving
        // use the same pair.
        overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)

        super.onCreate(savedInstanceState)
        mProgressDialog = AndroidUtils.createProgressDialogFromResource(this, R.string.loading)

        // active lives in the companion, so all instances in the process share it, and the first
        // instance to get here claims it.
        if (!active) {
            active = true
        } else {
            // Finish the current activity, since there could be only one visible instance at a time.
            finish()
            return
        }

        // Only the instance that claimed active gets here, so an initialized binding marks that
        // instance (onDestroy relies on this).
        binding = ActivitySigninBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        binding.c.setActionButtonClickListener({ onPasswordIconClick(this, it) }, false)
        binding.c.setActionButtonLongClickListener({ onPasswordIconLongClick(this, it) }, false)

        binding.f.setOnClickListener { onSignInButtonClick(this, it) }
        binding.e.setOnClickListener { onHelpButtonClick(this, it) }
        binding.g.setOnClickListener { onRegisterButtonClick(this, it) }
        binding.h.setOnClickListener { onSubscribeButtonClick(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A duplicate that finished inside onCreate never set binding, so it leaves the flag alone
        // rather than clearing the one held by the live instance.
        if (::binding.isInitialized) active = false
    }

    override fun showRegisterDeviceError(error: Throwable) {
        // Even after a device-registration error, dismissing the dialog ends the screen with
        // RESULT_OK.
        AndroidUtils.showErrorDialog(this, error) { finishWithSuccess() }
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error).setTitle(R.string.connect_account_fail_title)
    }

    override fun showProgress() {
        mProgressDialog.setMessage(getString(R.string.connect_account_signing_in))
        mProgressDialog.show()
    }

    override fun hideProgress() {
        mProgressDialog.dismiss()
    }

    override fun getEmail(): String {
        return binding.b.text.trim().toString()
    }

    override fun getPassword(): String {
        return binding.c.text
    }

    /**
     * Adds at most one line per field, and the empty check takes precedence over the format check.
     * For example, an empty email and a malformed password give two lines, with the email line
     * first.
     */
    override fun validateCredentials(email: String, password: String) {
        val message = StringBuilder()

        if (email.isEmpty()) {
            message.append(getString(R.string.mail_check_required)).append("\n")
        } else if (!DefaultLocationProvider.isValidEmail(email)) {
            message.append(getString(R.string.mail_check_invalid)).append("\n")
        }

        if (password.isEmpty()) {
            message.append(getString(R.string.password_check_required)).append("\n")
        } else if (!DefaultLocationProvider.isValidPassword(password)) {
            message.append(getString(R.string.password_check_invalid)).append("\n")
            binding.c.onFocusLost()
        }

        AndroidUtils.showDialog(this, message).setTitle(R.string.connect_account_fail_title)
    }

    override fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Every exit goes through here and gets the closing transition: cancel, finishWithSuccess, the
     * 6/7 results and the duplicate in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    }

    override fun onAccountAuthenticated(payload: OpenIdPayload) {
        AnalyticsTracker.trackEvent(matomoTracker, "Visite", "Action", "Login")

        // To get the calling activity notified of the new account, the authenticator result
        // is set in a bundle keyed with AccountManager constants and passed to setAuthResult()
        val bundle = Bundle()
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, payload.email)
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.authenticator_account_type))
        bundle.putString(AccountManager.KEY_AUTHTOKEN, payload.idToken)
        // The bundle is handed over before finishWithSuccess, so it is in place by the time the
        // activity closes.
        setAuthResult(bundle)

        // Save email in SharedPreferences to be restored for convenience
        saveEmail(payload.email)
        finishWithSuccess()
    }

    /**
     * Public. It writes asynchronously through apply, under the same key that restoreEmail reads.
     */
    fun saveEmail(email: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sp.edit()
        editor.putString(AppSettingsKeys.AccountPrefs.accountEmailKey, email)
        editor.apply()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10004 is the account request; 6 and 7 are its custom result codes
        if (requestCode == 10004) {
            // RESULT_OK keeps this screen open. Codes 6 and 7 close it and pass the same code to
            // the caller: 6 only fills in the email, while 7 also notifies the presenter. Any
            // other result code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                onAccountResult(data)
            } else if (resultCode == 6) {
                fillEmailFromIntent(data)
                setResult(6)
                finish()
            } else if (resultCode == 7) {
                onAccountResult(data)
                setResult(7)
                finish()
            }
        }
    }

    fun openHelp() {
        openHelpScreen(binding.b.text.trim().toString())
    }

    override fun openPasswordRecovery() {
        openSignUp(binding.b.text.trim().toString())
    }

    override fun showMigrationDialog(migrationUrl: String) {
        // Yes opens migrationUrl through FileSaver.openUri, No opens sign-up with the trimmed text
        // of binding.b, and any other action does nothing.
        VLSDialog.Builder(this)
            .setMessage(getString(R.string.dialog_do_you_have_a_subscription, getString(R.string.product_name)))
            .setNegativeButton(R.string.permission_dialog_no)
            .setPositiveButton(R.string.permission_dialog_yes)
            .setResultListener { action, _ ->
                when (action) {
                    VLSDialog.Action.OK ->  {
                        FileSaver.openUri(this, Uri.parse(migrationUrl))
                    }
                    VLSDialog.Action.CANCEL -> {
                        openSignUp(binding.b.text.trim().toString())
                    }
                    else -> {}
                }
            }
            .create()
    }

    /**
     * Every touch event first hides the soft keyboard for the focused view's window and is then
     * dispatched normally, with the return value unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.also {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        /**
         * Static for the whole process rather than per instance. Only onDestroy of the instance
         * that inflated its layout resets it.
         */
        private var active = false

        /**
         * These handlers take the activity as a parameter instead of capturing it, and the View
         * argument is unused.
         */
        private fun onPasswordIconClick(activity: SignInActivity, v: View) {
            activity.binding.c.onFocusGained()
        }

        /**
         * Returns true to mark the long click as handled.
         */
        private fun onPasswordIconLongClick(activity: SignInActivity, v: View) : Boolean {
            activity.binding.c.onFocusLost()
            return true
        }

        private fun onHelpButtonClick(activity: SignInActivity, v: View) {
            activity.openHelp()
        }

        private fun onSignInButtonClick(activity : SignInActivity, v: View) {
            activity.presenter.signIn()
        }
        private fun onRegisterButtonClick(activity : SignInActivity, v: View) {
            activity.presenter.register()
        }
        private fun onSubscribeButtonClick(activity : SignInActivity, v: View) {
            activity.presenter.subscribe()
        }
    }
}
