package app.bundle

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.account.reset.ResetPasswordActivity
import com.telmerio.vls.app.faqs.MailDataMapper
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.permissions.ActivateGPSActivity
import com.telmerio.vls.app.reclamation.EmailSendActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.ljubljana.R
import ui.extensions.putSourceClass

/**
 * Opens the app's screens from anywhere, and answers the location questions the screens ask
 * before they show a map.
 */
object Navigator {

    private const val REQUEST_LOCATION_PERMISSION = 1001
    const val REQUEST_REGISTER = 1002
    /**
     * Opens the main screen on the tab of the given R.id.nav_* item, with the extras of [extras];
     * [clearTop] drops the screens above the main one.
     */
    fun navigateTo(context: Context, @IdRes navigationItem: Int, clearTop: Boolean = false, extras: Intent? = null) {
        val intent = Intent(context, NavigationActivity::class.java).putSelectedNavigationItem(navigationItem)
        extras?.let { intent.putExtras(it) }
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openMainTab(activity: Activity, @IdRes navigationItem: Int, clearTop: Boolean = false, extras: Intent? = null) =
        navigateTo(activity, navigationItem, clearTop, extras)

    /** Opens the main screen as the only one of the task. */
    fun openMain(activity: Activity) {
        activity.startActivity(
            Intent(activity, NavigationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * Opens the sign-up wizard for the signed-in account's e-mail, with [activity] as its source (a link's
     * start goes on to the activation step); with [forResult] its result comes back to [activity].
     */
    fun openRegister(activity: Activity, forResult: Boolean) {
        val email = (activity.application as VLSApplication).accountManager.email
        val intent = Intent(activity, SignUpActivity::class.java).putEmail(email).putSourceClass(activity.javaClass)
        if (forResult) activity.startActivityForResult(intent, REQUEST_REGISTER) else activity.startActivity(intent)
    }

    fun openResetPassword(activity: Activity, email: String?) {
        activity.startActivity(Intent(activity, ResetPasswordActivity::class.java).putEmail(email).putExtra("EXTRA_SOURCE", activity.javaClass))
    }

    fun resetPassword(activity: Activity, email: String?) = openResetPassword(activity, email)

    fun showLogin(activity: Activity) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
    }

    /** Opens the complaint mail about the park, which travels as the park extra. */
    fun openComplaint(activity: Activity, park: Park) {
        activity.startActivity(Intent(activity, EmailSendActivity::class.java).putMailData(MailDataMapper.toParkMailData(park)))
    }

    /** True when an account of the app is on the device. */
    fun isLoggedIn(context: Context): Boolean =
        AccountManager.get(context).getAccountsByType(context.getString(R.string.authenticator_account_type)).isNotEmpty()

    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun requestLocationPermission(activity: Activity?) {
        activity ?: return
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_LOCATION_PERMISSION
        )
    }

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** Opens the screen that asks to turn the location on. */
    fun showLocationDisabledDialog(activity: Activity) {
        activity.startActivity(Intent(activity, ActivateGPSActivity::class.java))
    }
}
