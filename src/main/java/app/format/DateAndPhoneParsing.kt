/*
 * Parses text into Date values in UTC with the device locale, and parses phone numbers with their
 * raw input kept. parseDateAnyFormat tries a fixed pattern list in order and rethrows the last
 * failure.
 */
package app.format

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateAndPhoneParsing {
    private val phoneUtil = PhoneNumberUtil.getInstance()

    @Throws(ParseException::class)
    fun parseDate(date: String, format: String = "yyyy-MM-dd"): Date {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.parse(date)
    }

    @Throws(ParseException::class)
    fun parseDateAnyFormat(dateTime: String): Date {
        var parseError: ParseException? = null
        /**
         * Published date, ISO date, ISO date-time
         */
        val formats = arrayOf<String>(
            "EEE, dd MMM yyyy HH:mm:ss z",
            "EEE, dd MMM yyyy HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
            "HH:mm:ss"
        )

        // parse may stop before the end of the text, so the ISO date-time pattern must come before
        // the date-only one or its time would be dropped; a 'z' zone in the text overrides UTC.
        for (format in formats) {
            try {
                val formatter = SimpleDateFormat(format, Locale.getDefault())
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                return formatter.parse(dateTime)
            } catch (e: ParseException) {
                parseError = e
            }
        }
        // All formats have been tried without success
        throw parseError!!
    }

    @Throws(NumberParseException::class)
    fun parsePhoneNumber(phone: String?, country: String = ""): PhoneNumber =
        phoneUtil.parseAndKeepRawInput(phone ?: "", country)
}
