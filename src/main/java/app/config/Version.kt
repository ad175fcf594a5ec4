/*
 * Represents a four-part version that orders by a packed integer code and can be parsed from a
 * version name or rebuilt from a code.
 */
package app.config

import java.util.regex.Pattern

data class Version(val major: Int, val minor: Int, val patch: Int, val rc: Int) : Comparable<Version> {

    /**
     * Keeps two decimal digits per part, so 1.2.3 rc 4 packs to 1020304; a part above 99 keeps
     * only its last two digits.
     */
    private val code: Int = (major % 100) * 1000000 +
            (minor % 100) * 10000 +
            (patch % 100) * 100 +
            (rc % 100)

    override fun compareTo(other: Version): Int = this.code compareTo other.code

    companion object {

        fun fromCode(code: Int): Version {
            // Splits a code back into its parts, so 1020304 gives 1, 2, 3, 4.
            return Version(code / 1000000, (code % 1000000) / 10000, (code % 10000) / 100, code % 100)
        }

        fun parse(versionName: String): Version {
            val matcher = Pattern
                    .compile("(\\d+)", Pattern.MULTILINE)
                    .matcher(versionName.replace("-SNAPSHOT", "-RC0"))

            // Takes the numbers in order; any that are missing become 0.
            val major = if (matcher.find()) matcher.group(0).toInt() else 0
            val minor = if (matcher.find()) matcher.group(0).toInt() else 0
            val patch = if (matcher.find()) matcher.group(0).toInt() else 0
            // A name without a fourth number gets rc 99, so 1.2.3 sorts after 1.2.3-RC5, while
            // -SNAPSHOT becomes RC0 and sorts before any RC.
            val rc = if (matcher.find()) matcher.group(0).toInt() else 99

            return Version(major, minor, patch, rc)
        }
    }
}
