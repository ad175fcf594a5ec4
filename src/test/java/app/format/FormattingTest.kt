/*
 * Unit tests that pin the output of Formatting, DateParsing and DateAndPhoneParsing. They cover
 * decimal rounding and trimming per locale, durations, station-name prefixes, masking, callback
 * URL parameters, UTC date round trips and phone formats. Locale-dependent cases run inside
 * inLocale, so one test's locale does not carry into the next.
 */
package app.format

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class FormattingTest {

    /**
     * Sets the JVM default locale for the block only; finally restores the saved one even when an
     * assertion throws.
     */
    private fun <T> inLocale(locale: Locale, block: () -> T): T {
        val saved = Locale.getDefault()
        Locale.setDefault(locale)
        try { return block() } finally { Locale.setDefault(saved) }
    }

    @Test
    fun formatDecimalTrimsWholeValuesAfterRoundingInAnyLocale() {
        inLocale(Locale.US) {
            // 3.004 rounds to 3.00 at two places and trimZeros then drops the whole fraction. 3.5
            // stays "3.50", so only an all-zero fraction is trimmed.
            assertEquals("3", Formatting.formatDecimal(3.004, 2, trimZeros = true))
            assertEquals("3.50", Formatting.formatDecimal(3.5, 2, trimZeros = true))
            assertEquals("3.00", Formatting.formatDecimal(3.0, 2, trimZeros = false))
            // With zero places 1249.6 rounds up to 1250, so rounding happens before trimming.
            assertEquals("1250", Formatting.formatDecimal(1249.6, 0, trimZeros = true))
        }
        inLocale(Locale.FRANCE) {
            assertEquals("3", Formatting.formatDecimal(3.0, 5, trimZeros = true))
            // The French locale writes a comma, and 45.123456 rounds to 45,12346 at five places.
            assertEquals("45,12346", Formatting.formatDecimal(45.123456, 5, trimZeros = true))
        }
    }

    @Test
    fun durationsShowMinutesSecondsThenHoursThenCapAbove24Hours() {
        // Below an hour the seconds show as mm:ss. 45 gives 00:45, and 1439 gives 23:59.
        assertEquals("00:45", Formatting.Display.formatDuration(45))
        assertEquals("23:59", Formatting.Display.formatDuration(23 * 60 + 59))
        // 4439 s is 3600 + 13 × 60 + 59, so the hours field appears as 01:13:59.
        assertEquals("01:13:59", Formatting.Display.formatDuration(4439))
        // Exactly 24 hours still formats, while 25 hours passes the cap and gives the fixed "> 24
        // h" text.
        assertEquals("24:00:00", Formatting.Display.formatDuration(24 * 3600))
        assertEquals("> 24 h", Formatting.Display.formatDuration(25 * 3600))
        // Each single-field helper pads to two digits: 125 gives "02" and "05".
        assertEquals("02", Formatting.Display.formatHours(125))
        assertEquals("05", Formatting.Display.formatSeconds(125))
    }

    @Test
    fun stationNamesLoseTheirNumberPrefixWhichGivesTheId() {
        // The prefix may carry a '#' and spaces around the dash, or neither, as in "7-Prešernov
        // trg".
        assertEquals("Office", Formatting.Display.stripNumberPrefix("#12 - Office"))
        assertEquals("Prešernov trg", Formatting.Display.stripNumberPrefix("7-Prešernov trg"))
        // The number in the prefix becomes the id. Without a prefix the default 5 is returned as
        // text, even though the name ends in 12.
        assertEquals("12", Formatting.Display.extractIdOrDefault("#12 - Office", 5))
        assertEquals("5", Formatting.Display.extractIdOrDefault("Office 12", 5))
    }

    @Test
    fun secretsAreMaskedAndNamesNormalized() {
        // The last four characters are kept behind "**** ". A four-character secret or null gives
        // an empty string.
        assertEquals("**** ef12", Formatting.Display.maskSecret("abcdef12"))
        assertEquals("", Formatting.Display.maskSecret("1234"))
        assertEquals("", Formatting.Display.maskSecret(null))
        // The hyphen becomes a space and the case is lowered.
        assertEquals("jean pierre", Formatting.Display.normalizeKey("Jean-Pierre"))
        assertNull(Formatting.Display.normalizeKey(null))
    }

    @Test
    fun callbackUrlParamsKeepOnlyPairsAndTheFragmentWins() {
        // The query holds code, state=1 and a bare flag, and the fragment holds state=2 and x=a=b.
        val json = Formatting.urlToJson("https://pay.example/return?code=abc&state=1&flag#state=2&x=a=b".toHttpUrl())
        assertEquals("abc", json["code"].asString)
        // The fragment's state overrides the query's, so "2" wins.
        assertEquals("2", json["state"].asString)
        // Pairs without exactly one '=' are dropped: flag has none and x=a=b has two.
        assertFalse(json.has("flag"))
        assertFalse(json.has("x"))
    }

    @Test
    fun utcDateTimesRoundTripThroughTheParsers() {
        // clear() zeroes every field, milliseconds included, so the parsed date can equal this one
        // exactly.
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2025, Calendar.MARCH, 9, 23, 30, 15) }.time
        val text = Formatting.Iso.formatUtcDateTime(date)
        // The text carries no zone suffix; UTC is implied on both sides.
        assertEquals("2025-03-09T23:30:15", text)
        assertEquals(date, DateParsing.parseDateUtc(text, "yyyy-MM-dd'T'HH:mm:ss"))
        // Text that does not match the pattern gives null rather than an exception.
        assertNull(DateParsing.parseDateUtc("09/03/2025", "yyyy-MM-dd'T'HH:mm:ss"))
        // the longer patterns are tried first, so the time of day is not cut off
        assertEquals(date, DateAndPhoneParsing.parseDateAnyFormat(text))
        // A date-only text parses to midnight UTC.
        assertEquals(
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2025, Calendar.MARCH, 9) }.time,
            DateAndPhoneParsing.parseDateAnyFormat("2025-03-09"))
    }

    @Test
    fun phonesAreFormattedWhenValidAndReturnedAsTypedOtherwise() {
        // The national leading 0 is dropped and +386 is prefixed.
        assertEquals("+38641555123", Formatting.Iso.formatPhoneE164("041 555 123", "SI"))
        // With a leading + the code is read from the number itself, so the empty region does not
        // matter.
        assertEquals(386, Formatting.Display.getCountryCode("+38641555123", ""))
        // A number too short to parse gives null, not the region's code.
        assertNull(Formatting.Display.getCountryCode("12", "SI"))
        // Text that cannot be parsed comes back unchanged.
        assertEquals("not a phone", Formatting.Display.formatPhoneString("not a phone", PhoneNumberUtilFormat.NATIONAL))
        assertEquals("041 555 123", Formatting.Display.formatPhoneString("+38641555123", PhoneNumberUtilFormat.NATIONAL))
    }
}

/**
 * Short alias for the libphonenumber format enum used in the phone assertions.
 */
private typealias PhoneNumberUtilFormat = com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
