/*
 * Groups precompiled regular expressions for checking typed input, plus the date pattern and text
 * style used when dates are shown.
 */
package app.format

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.regex.Pattern
import org.threeten.bp.format.TextStyle

object InputPatterns {
  object DateFormats {
    /**
     * Read once, from the default locale, when DateFormats is first used; the val keeps that
     * pattern even if the locale changes later.
     */
    val localizedDatePattern: String = (DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat).toLocalizedPattern()
    val textStyle: TextStyle = TextStyle.FULL
  }

  val emailPattern: Pattern = "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+".toPattern()
  val sixDigitPattern: Pattern = "^\\d{6}$".toPattern()
  val anyPattern: Pattern = "^.+$".toPattern()
}
