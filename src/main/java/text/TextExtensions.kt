package text

import app.util2.DefaultLocationProvider

/**
 * The text with its first letter in title case; some locales give day and month names in lower
 * case.
 */
fun capitalizeFirstLetter(text: String): String = with(DefaultLocationProvider) { text.capitalize() }
