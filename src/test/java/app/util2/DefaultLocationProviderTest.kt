/*
 * Checks DefaultLocationProvider's static validators and its duration formatter against fixed
 * inputs under Robolectric. Each helper gets one test that pairs values it must accept with values
 * it must refuse.
 */
package app.util2

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultLocationProviderTest {

    @Test
    fun passwordsAreSixDigitsNeitherRepeatedNorSequential() {
        // One accepted value, then the refused ones: a single repeated digit, an ascending run, a
        // descending run, an alternating pair, five digits, and a letter in sixth place.
        assertTrue(DefaultLocationProvider.isValidPassword("482915"))
        assertFalse(DefaultLocationProvider.isValidPassword("111111"))
        assertFalse(DefaultLocationProvider.isValidPassword("123456"))
        assertFalse(DefaultLocationProvider.isValidPassword("654321"))
        assertFalse(DefaultLocationProvider.isValidPassword("121212"))
        assertFalse(DefaultLocationProvider.isValidPassword("48291"))
        assertFalse(DefaultLocationProvider.isValidPassword("48291a"))
    }

    @Test
    fun emailsNeedALocalPartADomainAndAnExtension() {
        // A plus sign and a subdomain still pass. A domain without a dot-separated extension is
        // refused, as are an empty local part and a space.
        assertTrue(DefaultLocationProvider.isValidEmail("ana.novak+bike@mail.example.si"))
        assertFalse(DefaultLocationProvider.isValidEmail("ana.novak@example"))
        assertFalse(DefaultLocationProvider.isValidEmail("@example.si"))
        assertFalse(DefaultLocationProvider.isValidEmail("ana novak@example.si"))
    }

    @Test
    fun phonesAreCheckedForTheChosenCountryCode() {
        // The same eight digits pass with country code 386 but fail with 33, so the result depends
        // on the PhoneCode passed and not only on the digits.
        assertTrue(DefaultLocationProvider.isValidPhone("41555123", PhoneCode(386, "SI")))
        assertFalse(DefaultLocationProvider.isValidPhone("41555123", PhoneCode(33, "FR")))
        assertFalse(DefaultLocationProvider.isValidPhone("12", PhoneCode(386, "SI")))
        assertFalse(DefaultLocationProvider.isValidPhone("not a number", PhoneCode(386, "SI")))
    }

    @Test
    fun remainingTimeShowsTheLargerUnitsAndSecondsOnlyAlone() {
        // 90061 s is 86400 + 3600 + 60 + 1, which gives 1 d 1 h 1 min with the leftover second
        // dropped. 7530 s likewise drops its 30 s.
        assertEquals("1 d 1 h 1 min", DefaultLocationProvider.formatDuration(90061))
        assertEquals("2 h 5 min", DefaultLocationProvider.formatDuration(2 * 3600 + 5 * 60 + 30))
        // Seconds are shown only when there is no larger unit, and zero gives an empty string.
        assertEquals("45 s", DefaultLocationProvider.formatDuration(45))
        assertEquals("", DefaultLocationProvider.formatDuration(0))
    }
}
