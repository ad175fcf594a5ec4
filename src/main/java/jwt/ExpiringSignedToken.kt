/*
 * Wraps a JWT whose signature was verified with the given key. A parsing failure of any kind
 * yields null, and expiry is judged against the current time.
 */
package jwt

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import java.util.Date

class ExpiringSignedToken private constructor(private val jwt: Jwt<Header<*>, Claims>) {

    fun isExpired(): Boolean = jwt.body.expiration < Date()

    companion object {
        fun parseSigned(token: String, key: String): ExpiringSignedToken? =
            try {
                ExpiringSignedToken(JwtParser.parseSignedClaims(token, key))
            } catch (e: Exception) {
                null
            }
    }
}
