/*
 * Launches the companion app and its store listing through ACTION_VIEW intents, and stores a
 * don't-ask-again flag under a fixed preference key. launchView turns a failed start into false,
 * so callers get a boolean instead of an exception. openBikeInApp and openStoreListing build on
 * launchView. isAppInstalled checks whether any activity resolves the same custom scheme.
 */
package synetor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.telmerio.vls.ljubljana.R

import preferences.PreferenceStore

object SynetorAppLauncher {

    /**
     * Catches any Exception, including ActivityNotFoundException when no app handles the URL, then
     * prints the trace and returns false.
     */
    private fun launchView(context: Context, url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns false when the key has never been stored.
     */
    fun isDontAskAgain(): Boolean =
        PreferenceStore.get("DONT_ASK_AGAIN_SYNETOR", false)

    fun setDontAskAgain(value: Boolean) {
        PreferenceStore.put("DONT_ASK_AGAIN_SYNETOR", value)
    }

    /**
     * resolveActivity returns null when no activity handles the scheme. Any exception also leaves
     * the result false.
     */
    fun isAppInstalled(packageManager: PackageManager): Boolean {
        var isAppInstalled = false
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("cargorooapp://")
            isAppInstalled = intent.resolveActivity(packageManager) != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAppInstalled
    }

    /**
     * The id is inserted into the path verbatim.
     */
    fun openBikeInApp(context: Context, id: String): Boolean =
        launchView(context, "cargorooapp://bike/$id")

    /**
     * Tries the app-store URL first and falls back to the web URL only when that returns false.
     * Each URL is the resource string with the package name appended with no separator.
     */
    fun openStoreListing(context: Context): Boolean {
        return try {
            launchView(context, "${context.getString(R.string.playstore_url_app)}com.synetor.app") ||
                launchView(context, "${context.getString(R.string.playstore_url_web)}com.synetor.app")
        } catch (e: ActivityNotFoundException) {
            launchView(context, "${context.getString(R.string.playstore_url_web)}com.synetor.app")
        }
    }
}
