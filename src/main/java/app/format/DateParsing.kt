/*
 * Parses dates and times from text: parseDateUtc reads in UTC and returns null for a null pattern
 * or unparsable text, while parseTime throws and uses the device's short time style and zone.
 */
package app.format

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateParsing {

    fun parseDateUtc(date: String, format: String?): Date? {
        val formatter = SimpleDateFormat(format ?: return null, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            formatter.parse(date)
        } catch (e : ParseException) {
            null
        }
    }

    @Throws(ParseException::class)
    fun parseTime(time: String): Date =
        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).parse(time)
}
