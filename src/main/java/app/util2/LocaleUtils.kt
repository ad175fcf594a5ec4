package app.util2

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.LocaleListCompat
import java.lang.reflect.Method
import androidx.viewbinding.ViewBinding

object LocaleUtils {

    fun lockPortrait(activity: Activity) {
        // Orientation is left unlocked on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun Int.intToLong() = toLong()

    fun <T : ViewBinding> inflateWithLocale(
        inflater: LayoutInflater,
        inflateMethod: Method,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): T {
        val existingContext = inflater.context
        // Captured before inflating so the same list can be reapplied afterwards.
        val exLocale = existingContext.getResources().getConfiguration().locales
        // The method is invoked statically with (inflater, parent, attachToParent); the generic
        // cast is checked only against ViewBinding, so a wrong T fails later at the caller.
        val binding = inflateMethod.invoke(
            null, inflater,
            parent, attachToParent
        ) as T
        // Restore the locales that inflating may have reset
        applyLocales(existingContext, exLocale)
        val applicationContext: Context = existingContext.getApplicationContext()
        // The application context gets the same locales, so resources loaded through it match the
        // inflated views.
        applyLocales(applicationContext, exLocale)
        return binding
    }

    fun applyLocales(context: Context, locales: LocaleList) {
        val resources = context.resources
        val configuration = resources.configuration
        // This also sets the process-wide default list that Locale.getDefault() reads.
        LocaleList.setDefault(locales)
        configuration.setLocales(locales)
        val updatedConfiguration = Configuration()
        updatedConfiguration.setLocales(locales)
        resources.updateConfiguration(updatedConfiguration, resources.displayMetrics)
    }

    fun applyCompatLocales(context: Context, locales: LocaleListCompat) {
        // The cast assumes unwrap() yields a platform LocaleList.
        applyLocales(context, locales.unwrap() as LocaleList)
    }
}
