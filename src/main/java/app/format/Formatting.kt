/*
 * Turns dates, times, durations, money, phone numbers and URL parameters into strings or JSON. The
 * outer object holds shared state: one PhoneNumberUtil and two currency formatters that
 * setCurrency retargets for all later calls. Display formats for people in the device locale and
 * falls back to short localized styles when no pattern is given, while Iso builds fixed-pattern
 * dates and E.164 numbers. Phone formatting keeps valid numbers and falls back to the raw text.
 */
package app.format

import android.net.Uri
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.HttpUrl
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

object Formatting {

    /**
     * A global cached Phone number formatting util instance
     */
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * A global cached currency instance used to format money amounts
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance()

    /**
     * A global cached currency instance used to format money amounts without decimals
     */
    private val currencyFormatNoDecimals = NumberFormat.getCurrencyInstance().apply {
        // Only the minimum is lowered, so 12.0 prints with no fraction while 12.5 keeps its
        // digits.
        minimumFractionDigits = 0
    }

    /**
     * Parses Uri params into a [JsonObject]. It will search both for params
     * after the '?' char followed by an optional '#' char followed by more params.
     *
     * Does not support sub key-value objects, only simple key=value objects combined
     * with the & operator
     */
    private fun parseUriToJson(uri: Uri): JsonObject = parseParamsToJson(uri.query, uri.fragment)

    /**
     * Parses a query string into a [JsonObject]
     */
    private fun parseParamsToJson(query: String?, fragment: String?): JsonObject {
        val json = JsonObject()

        // Only pieces with exactly one '=' become properties: 'a=1' is kept, while 'flag' and
        // 'a=b=c' are skipped.
        query?.split("&")
            ?.map { it.split("=") }
            ?.filter { it.size == 2}
            ?.forEach {
                json.addProperty(it[0], it[1])
            }

        // Fragment pairs are added after query pairs, so a key that appears in both ends up with
        // the fragment's value.
        fragment?.split("&")
            ?.map { it.split("=") }
            ?.filter { it.size == 2}
            ?.forEach {
                json.addProperty(it[0], it[1])
            }

        return json
    }

    /**
     * If the URL contains a fragment it will replace it into a '&'-separated query
     */
    fun fragmentToQuery(uri: Uri): Uri {
        // Example: 'cb#a=1' becomes 'cb?a=1', while 'cb?x=1#a=1' becomes 'cb?x=1&a=1'.
        val separator = if (uri.query == null) "?" else "&"
        return Uri.parse(uri.toString().replace("#", separator))
    }

    fun urlToJson(url: HttpUrl): JsonObject = parseParamsToJson(url.query, url.fragment)

    /**
     * For '?a=1#b=2' this yields {"a":"1","b":"2"}.
     */
    fun uriParamsToString(uri: Uri): String {
        return parseUriToJson(uri).toString()
    }

    /**
     * Sets the currency to use when formatting currencies
     */
    @Suppress("unused")
    fun setCurrency(currency: Currency) {
        // Both cached formatters are shared, so this changes every later formatCurrency and
        // formatCurrencyNoDecimals call.
        currencyFormat.currency = currency
        currencyFormatNoDecimals.currency = currency
    }

    fun formatDecimal(value: Double, maxDecimals: Int, trimZeros: Boolean): String {
        var result = String.format("%.${maxDecimals}f", value)

        // Display integers without fraction
        if (trimZeros && (result.replace(',', '.').toDouble() % 1) == 0.0) {
            result = String.format("%.0f", value)
        }

        return result
    }

    object Display {

        private val numberPrefixRegex = "^#?(\\d+)\\s?-\\s?".toRegex()

        /**
         * Note: If the duration is > 24 hours "> 24 h" will be returned instead of the actual time
         *
         * @param durationSeconds The duration to format, represented in seconds
         */
        fun formatDuration(durationSeconds: Long) : String {
            // Example: 3725 seconds gives sec 5, min 62 and hours 1, and the hours branch prints
            // '01:02:05'.
            val sec = durationSeconds % 60
            val min = durationSeconds / 60
            val hours = min / 60

            val df = DecimalFormat("00")

            // Only more than 24 hours collapses, so exactly 86400 seconds still prints '24:00:00';
            // below one hour, min is already under 60.
            return when {
                // Output example: ">24 h"
                hours > 24 -> "> 24 h"

                // Output example: "01:13:59"
                hours > 0 -> "${df.format(hours)}:${df.format(min % 60)}:${df.format(sec)}"

                // Output example: "23:59"
                min > 0 -> "${df.format(min)}:${df.format(sec)}"

                // Output example: "00:45"
                else -> "${df.format(min)}:${df.format(sec)}"
            }
        }

        /**
         * Lowercases the text with the device default locale and passes it
         * through [replace] with '-' and ' '. A null input returns null.
         */
        fun normalizeKey(raw: String?): String? =
            raw
                ?.lowercase(Locale.getDefault())
                ?.replace('-', ' ')

        /**
         * Drops the first four characters: 'abcdefgh' gives '**** efgh', and null or a string of
         * four characters or fewer gives an empty string.
         */
        fun maskSecret(secret: String?): String =
            if (secret != null && secret.length > 4) {
                "**** " + secret.substring(4)
            } else {
                ""
            }

        /**
         * Formats the [value] with the currently used currency
         */
        fun formatCurrency(value: Double) : String = currencyFormat.format(value)

        fun formatCurrencyNoDecimals(value: Double) : String =  currencyFormatNoDecimals.format(value)

        fun formatHours(durationMinutes: Long) : String {
            // Whole hours by truncation, padded to two digits: 125 minutes gives '02' and 1500
            // gives '25'.
            val hours = durationMinutes / 60

            val df = DecimalFormat("00")

            return df.format(hours)
        }

        fun formatSeconds(durationSeconds: Long) : String {
            // Only the remainder within a minute: 125 seconds gives '05'.
            val seconds = durationSeconds % 60

            val df = DecimalFormat("00")

            return df.format(seconds)
        }

        fun formatCalendarDate(
            year: Int,
            month: Int,
            day: Int,
            format: String?
        ): String {
            // getInstance starts from the current moment in the device zone, so the hour, minute
            // and second come from now.
            val cal = Calendar.getInstance()

            cal.set(Calendar.YEAR, year)
            // month is 1-based while Calendar.MONTH is 0-based, so 1 maps to January.
            cal.set(Calendar.MONTH, month - 1)
            cal.set(Calendar.DAY_OF_MONTH, day)

            val time = cal.time

            return formatDate(time, format)
        }

        fun formatDate(date: Date, format: String? = null): String {
            val formatter = format?.let {
                SimpleDateFormat(format, Locale.getDefault())
            } ?: DateFormat.getDateInstance(DateFormat.SHORT)

            return formatter.format(date)
        }

        fun formatLocalDate(date: LocalDate, format: String?): String {
            // Takes a LocalDate, so no time zone is involved; a null format means the short
            // localized date style.
            val formatter = format?.let {
                DateTimeFormatter.ofPattern(it, Locale.getDefault())
            }
            ?: DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

            return formatter.format(date)
        }

        fun formatDateTime(dateTime: Date, pattern: String?) : String {
            val formatter = pattern?.let {
                SimpleDateFormat(pattern, Locale.getDefault())
            }
            ?: DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

            return formatter.format(dateTime)
        }

        /**
         * The default text style comes from InputPatterns.DateFormats, and the name is in the
         * device language.
         */
        fun formatDayOfWeek(
            dayOfWeek: DayOfWeek,
            format: TextStyle = InputPatterns.DateFormats.textStyle
        ): CharSequence =
            dayOfWeek.getDisplayName(format, Locale.getDefault())

        /**
         * With an empty country, libphonenumber can only parse numbers written with a leading '+'
         * code; other numbers come back unchanged from formatPhoneWithCountry.
         */
        fun formatPhoneString(phone: String?, format: PhoneNumberUtil.PhoneNumberFormat) : String? =
            formatPhoneWithCountry(phone, "", format)

        /**
         * rawInput is only filled for numbers built with parseAndKeepRawInput, as
         * formatPhoneWithCountry does.
         */
        fun formatPhone(phone: PhoneNumber, format: PhoneNumberUtil.PhoneNumberFormat = NATIONAL) : String =
            if (phoneNumberUtil.isValidNumber(phone))
                phoneNumberUtil.format(phone, format)
            else
                phone.rawInput // Backup solution when other systems fail

        fun formatPhoneWithCountry(phone: String?, country: String, format: PhoneNumberUtil.PhoneNumberFormat) : String? {
            if (phone == null)
                return null

            val phoneNumber : PhoneNumber

            try {
                // On parse failure the input string is returned as given, so callers get null only
                // for a null phone.
                phoneNumber = phoneNumberUtil.parseAndKeepRawInput(phone, country)
            } catch (e: NumberParseException) {
                e.printStackTrace()
                return phone
            }

            return formatPhone(phoneNumber, format)
        }

        fun getCountryCode(phone: String?, country: String) : Int? {
            val phoneNumber : PhoneNumber

            try {
                // Returns null when parsing throws or isValidNumber returns false.
                phoneNumber = phoneNumberUtil.parse(phone, country)
            } catch (e: NumberParseException) {
                e.printStackTrace()
                return null
            }

            // countryCode is the numeric calling code, so a valid +44 number gives 44.
            if (phoneNumberUtil.isValidNumber(phoneNumber))
                return phoneNumber.countryCode

            return null
        }

        fun formatTimeOfDay(
            hourOfDay: Int,
            minute: Int,
            seconds: Int = 0,
            format: String? = null
        ): String {
            // Only the time fields are set, so the date is today's in the device zone, and
            // milliseconds keep their current value.
            val cal = Calendar.getInstance()

            cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, seconds)

            val time = cal.time

            return formatTime(time, format)
        }

        fun formatLocalTime(time: LocalTime, pattern: String? = null): CharSequence {
            // withLocale below applies to both the pattern formatter and the short localized one.
            val formatter = pattern?.let {
                DateTimeFormatter.ofPattern(it)
            }
            ?: DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

            return formatter.withLocale(Locale.getDefault())
                .format(time)
        }

        fun formatTime(time: Date, format: String? = null) : String {
            val formatter = format?.let {
                SimpleDateFormat(it, Locale.getDefault())
            } ?: DateFormat.getTimeInstance(DateFormat.SHORT)

            return formatter.format(time)
        }

        /**
         * Example: '#12 - Kitchen' and '12-Kitchen' both become 'Kitchen'; names without a leading
         * digit run followed by '-' are left as they are.
         */
        fun stripNumberPrefix(name: String) : String = name.replace(numberPrefixRegex, "")

        /**
         * Returns group 1, the digits: '#12 - Kitchen' gives '12', and 'Kitchen' with default 0
         * gives '0'.
         */
        fun extractIdOrDefault(name: String, default: Long) : String =
            numberPrefixRegex.find(name)?.groups?.get(1)?.value ?: default.toString()

    }

    object Iso {

        /**
         * Uses the device time zone, unlike formatUtcDateTime, so the day can differ from the UTC
         * day.
         */
        fun formatDate(date: Date, format: String = "yyyy-MM-dd") =
            SimpleDateFormat(format, Locale.getDefault()).format(date)

        fun formatUtcDateTime(dateTime: Date, format: String = "yyyy-MM-dd'T'HH:mm:ss") : String {
            val formatter = SimpleDateFormat(format, Locale.getDefault())

            formatter.timeZone = TimeZone.getTimeZone("UTC")

            return formatter.format(dateTime)
        }

        /**
         * Follows the same valid-or-raw-input rule as Display.formatPhone, only in E.164 form.
         */
        fun formatE164(phone: PhoneNumber) : String =
            if (phoneNumberUtil.isValidNumber(phone))
                phoneNumberUtil.format(phone, E164)
            else
                phone.rawInput // Backup solution when other systems fail

        fun formatPhoneE164(phone: String?, country: String) : String {
            val phoneNumber : PhoneNumber

            try {
                // A null phone is parsed as an empty string, and any parse failure returns the
                // input, or an empty string for null.
                phoneNumber = phoneNumberUtil.parseAndKeepRawInput(phone ?: "", country)
            } catch (e: NumberParseException) {
                e.printStackTrace()
                return phone ?: ""
            }

            return formatE164(phoneNumber)
        }

    }

}
