/*
 * Runs PlateValidator.isValid on fixed strings under Robolectric: two values are accepted, and a
 * wrong or lowercase last letter, a short value, a leading A or a leading minus sign is rejected.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlateValidatorTest {
    private val validator = PlateValidator()

    @Test
    fun checkLetterIsTheRemainderOfTheNumberModulo23() {
        assertTrue(validator.isValid("12345678Z"))
        assertTrue(validator.isValid("X1234567L"))
        assertFalse(validator.isValid("12345678A"))
        // This is the first accepted value with its last letter in lowercase, so the check is
        // case-sensitive.
        assertFalse(validator.isValid("12345678z"))
    }

    @Test
    fun rejectsOtherLengthsLettersAndSigns() {
        assertFalse(validator.isValid("1234567Z"))
        assertFalse(validator.isValid("A1234567L"))
        assertFalse(validator.isValid("-1234567Z"))
    }
}
