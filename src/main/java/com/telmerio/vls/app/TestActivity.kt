/*
 * A developer screen that shows the installed version and build number, toggles the injected
 * MockMode, opens screens with plain Intents and shows the device's messaging token in a dialog.
 * All of this is wired once in onCreate. Buttons that would need outside input are hidden there.
 */
package com.telmerio.vls.app

import android.content.Intent
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import app.ui.binding.setVisibility
import com.google.firebase.messaging.FirebaseMessaging
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.account.reset.ResetPasswordActivity
import com.telmerio.vls.app.location.developer.GPSLocationDeveloperActivity
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.reclamation.EmailSendActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.databinding.ActivityTestBinding
import javax.inject.Inject
import mock.MockMode

/**
 * Developer launcher: opens the screens directly and switches the mocked backend on or off.
 */
class TestActivity : InjectingActivity() {

    /**
     * Injected before onCreate runs; the switch reads and writes its enabled flag.
     */
    @Inject
    lateinit var mockMode: MockMode

    /**
     * Set in onCreate before any view is used.
     */
    private lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, false)

        // With flags of 0, only versionName and the long version code are read.
        val info = packageManager.getPackageInfo(packageName, 0)
        binding.versionText.text = info.versionName
        binding.buildNumberText.text = PackageInfoCompat.getLongVersionCode(info).toString()

        // The switch is set before its listener is attached, so this first setting does not write
        // back to mockMode.
        binding.mockSwitch.isChecked = mockMode.enabled
        binding.mockSwitch.setOnCheckedChangeListener { _, checked -> mockMode.enabled = checked }

        // Each button starts its activity with a bare Intent, so the opened screen gets no extras.
        binding.homeActivityButton.setOnClickListener { open(NavigationActivity::class.java) }
        binding.createAccountButton.setOnClickListener { open(SignUpActivity::class.java) }
        binding.completeAccountButton.setOnClickListener { open(CompleteAccountActivity::class.java) }
        binding.deleteAccountButton.setOnClickListener { open(DeleteAccountActivity::class.java) }
        binding.resetPasswordButton.setOnClickListener { open(ResetPasswordActivity::class.java) }
        binding.showTrackingLocationButton.setOnClickListener { open(GPSLocationDeveloperActivity::class.java) }
        binding.showParkComplaintPageButton.setOnClickListener { open(EmailSendActivity::class.java) }
        binding.fcmTokenButton.setOnClickListener {
            // The token is fetched asynchronously. Only success shows a dialog; a failure shows
            // nothing.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                AndroidUtils.showDialog(this, token)
            }
        }

        // These need a link, a trip or a push that a launcher cannot make up.
        listOf(
            binding.infoServiceButton,
            binding.showAccountUuidButton,
            binding.showDialogTripEndButton,
            binding.showTripEndNotificationButton,
            binding.validateEmailButton,
            binding.validateResetPasswordButton
        ).forEach { it.setVisibility(false) }
    }

    private fun open(screen: Class<*>) {
        // Starts the given activity class from this one, with no extras.
        startActivity(Intent(this, screen))
    }

    /**
     * Left empty: this screen restores nothing.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {
    }
}
