/*
 * Groups unrelated helpers: formatting of durations and times, the fallback map location built
 * from DefaultLocation, view hiding, and validation of birthdays, phone numbers, names, emails and
 * passwords. The validators hand pattern matching to InputPatterns and phone checks to
 * libphonenumber. The two private string checks reject passwords made of one repeated character or
 * of a run of neighbouring characters. Unit strings are read through VLSApplication.app.
 */
package app.util2

import android.view.View
import app.di2.DefaultLocation
import app.format.DateAndPhoneParsing
import app.format.InputPatterns
import com.google.android.gms.maps.model.LatLng
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.ljubljana.R
import dates.CalendarUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DefaultLocationProvider {

    /**
     * True when each neighbouring pair differs by exactly one code point in either direction, e.g.
     * "123456" or "654321". Strings of length zero or one skip the loop and count as sequential.
     */
    private fun isSequential(input: String): Boolean {
        for (i in 0..input.length - 2) {
            val diff = input[i] - input[i + 1]
            if (diff != 1 && diff != -1) {
                return false
            }
        }
        return true
    }

    /**
     * True when every character equals the next, e.g. "111111". As with isSequential, an empty or
     * one-character string is true.
     */
    private fun isRepeated(input: String): Boolean {
        for (i in 0..input.length - 2) {
            if (input[i] != input[i + 1]) {
                return false
            }
        }
        return true
    }

    /**
     * Splits seconds into days, hours and minutes and lists only the nonzero parts; seconds appear
     * only when all three are zero. Example: 90061 gives 1 day, 1 hour and 1 minute, and the
     * leftover second is dropped, while 45 gives 45 with the second unit. Zero or a negative
     * duration yields an empty string.
     */
    fun formatDuration(duration: Int): String {
        val days = duration / (24 * 3600)
        val remainingDay = duration % (24 * 3600)
        val hours = remainingDay / 3600
        val remainingHour = duration % 3600
        val minutes = remainingHour / 60
        val seconds = duration % 60

        val components = ArrayList<String>()

        if (days > 0) {
            components.add("$days ${VLSApplication.app.getString(R.string.unit_day)}")
        }

        if (hours > 0) {
            components.add("$hours ${VLSApplication.app.getString(R.string.unit_hour)}")
        }

        if (minutes > 0) {
            components.add("$minutes ${VLSApplication.app.getString(R.string.unit_minute)}")
        }

        if (components.isEmpty() && seconds > 0) {
            components.add("$seconds ${VLSApplication.app.getString(R.string.unit_second)}")
        }

        return components.joinToString(" ")
    }

    fun dateAfterSeconds(seconds: Int): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.SECOND, seconds)
        return cal.time
    }

    /**
     * Only the first character changes, to title case in the default locale, and only if it is
     * lowercase; an empty string comes back unchanged.
     */
    fun String.capitalize(): String {
        val str = this

        return if (str.isNotEmpty()) {
            val charArray = str.toCharArray()
            val first = charArray[0]

            return buildString {

                append(
                    if (first.isLowerCase()) {
                        first.titlecase(Locale.getDefault())
                    } else {
                        first.toString()
                    }
                )
                append(str.substring(1))
            }
        } else {
            str
        }

    }

    fun formatTime(date: Date): String {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(date)
    }

    val defaultLocation: Location
        get() = Location(
            DefaultLocation.LATITUDE_DEFAULT_LOCATION.toDouble(),
            DefaultLocation.LONGITUDE_DEFAULT_LOCATION.toDouble(),
            null
        )

    val defaultLatLng: LatLng
        get() = LatLng(
            DefaultLocation.LATITUDE_DEFAULT_LOCATION.toDouble(),
            DefaultLocation.LONGITUDE_DEFAULT_LOCATION.toDouble()
        )

    fun hideViews(vararg views: View) =
        views.forEach { it.visibility = View.GONE }

    fun isBeforeNow(birthday: Date): Boolean {
        val now = Calendar.getInstance()

        return CalendarUtils.compare(birthday, now) < 0
    }

    /**
     * The calling code is prefixed to the number before it is parsed for the country's region. A
     * parse failure returns false instead of throwing.
     */
    fun isValidPhone(phone: String, phoneCode: PhoneCode): Boolean {
        return try {
            PhoneNumberUtil.getInstance().isValidNumberForRegion(
                DateAndPhoneParsing.parsePhoneNumber(
                    phoneCode.code.toString() + phone,
                    phoneCode.country
                ), phoneCode.country
            )
        } catch (e: NumberParseException) {
            false
        }
    }

    fun isValidName(name: String): Boolean {
        return InputPatterns.anyPattern.matcher(name).matches()
    }

    fun isValidEmail(email: String): Boolean {
        return InputPatterns.emailPattern.matcher(email).matches()
    }

    /**
     * The password must match sixDigitPattern and must be neither repeated nor sequential, so
     * "000000" and "456789" both fail.
     */
    fun isValidPassword(password: String) =
        InputPatterns.sixDigitPattern.matcher(password).matches() && !isRepeated(password) && !isSequential(
            password
        )
}
