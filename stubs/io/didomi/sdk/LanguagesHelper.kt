// Stand-in for the Didomi consent SDK (not served by the registry): translates keys through the configuration's texts.
package io.didomi.sdk

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguagesHelper @Inject constructor(private val configurationRepository: ConfigurationRepository) {

    /** A key with no text is shown as itself. */
    fun translate(key: String): String = configurationRepository.texts[key] ?: key

    fun translateWithCase(key: String, textCase: TextCase = TextCase.UNCHANGED): String {
        val text = translate(key)
        return when (textCase) {
            TextCase.UNCHANGED -> text
            TextCase.UPPER_CASE -> text.uppercase(Locale.getDefault())
            TextCase.LOWER_CASE -> text.lowercase(Locale.getDefault())
        }
    }
}
