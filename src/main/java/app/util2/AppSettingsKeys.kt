/*
 * Reads and writes app flags in the default SharedPreferences of the application context. The
 * flags are grouped into nested objects for tracking consent, last app version and notifications,
 * and some key names are exposed for other code to use directly. Every accessor looks the
 * preferences up again through VLSApplication.app, so that instance must exist before any call.
 * Writes use apply(), which updates the in-memory values at once and saves to disk asynchronously.
 */
package app.util2

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.telmerio.vls.VLSApplication

object AppSettingsKeys {

    private val themeKey = "THEME_KEY"
    private val connectFromDetailStationKey = "CONNECT_FROM_DETAIL_STATION_KEY"
    val howToShownKey = "PREF_HOWTO_SHOWN"

    /**
     * Resolved on each call rather than cached, so this object holds no Context.
     */
    private fun getDefaultPreferences(): SharedPreferences {
        val appContext = VLSApplication.app.applicationContext
        return PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    object TrackingPrefs {
        fun setTrackingDialogSeen(shown: Boolean) {
            val preferences = getDefaultPreferences().edit()
            preferences.putBoolean("PREF_TRACKING_DIALOG_SEEN", shown).apply()
        }

        /**
         * Defaults to false, so the dialog counts as unseen until setTrackingDialogSeen stores a
         * value.
         */
        fun isTrackingDialogSeen(): Boolean {
            return getDefaultPreferences().getBoolean("PREF_TRACKING_DIALOG_SEEN", false)
        }

        fun setTrackingEnabled(enabled: Boolean) {
            val preferences = getDefaultPreferences().edit()
            preferences.putBoolean("PREF_TRACKING_ENABLED", enabled).apply()
        }

        fun isTrackingEnabled(): Boolean {
            return getDefaultPreferences().getBoolean("PREF_TRACKING_ENABLED", false)
        }
    }

    object VersionPrefs {
        fun setLastAppVersion(version: String) {
            val preferences = getDefaultPreferences().edit()
            preferences.putString("PREF_LAST_APP_VERSION", version).apply()
        }

        val lastAppVersion: String?
            get() = getDefaultPreferences().getString("PREF_LAST_APP_VERSION", null)
    }

    object Notifications {
        fun setEnabled(enabled: Boolean) {
            val preferences = getDefaultPreferences().edit()
            preferences.putBoolean("PREF_NOTIFICATIONS_ENABLED", enabled).apply()
        }

        /**
         * Unlike the tracking flags, this defaults to true when nothing is stored.
         */
        fun isEnabled(): Boolean {
            return getDefaultPreferences().getBoolean("PREF_NOTIFICATIONS_ENABLED", true)
        }
    }

    object AccountPrefs {
        val accountEmailKey = "PREF_ACCOUNT_EMAIL_KEY"
    }
}
