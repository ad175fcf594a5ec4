/*
 * Wraps a JWT parsed without checking its signature. A parse failure prints its stack trace and
 * yields null, and expiry is compared against the current time.
 */
package jwt

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import java.util.Date

class ExpiringToken private constructor(private val jwt: Jwt<Header<*>, Claims>) {

    fun isExpired(): Boolean = jwt.body.expiration < Date()

    companion object {
        fun parse(token: String): ExpiringToken? =
            try {
                ExpiringToken(JwtParser.parseClaims(token))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }
}
