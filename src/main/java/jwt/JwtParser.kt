/*
 * Reads JWT claims either with the signature ignored or after verifying it with a Base64 key.
 */
package jwt

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import io.jsonwebtoken.Jwts

object JwtParser {

    /**
     * For a.b.c the last dot is at index 3, so a.b. is kept with its trailing dot and parses as an
     * unsigned token.
     */
    private fun trimSignature(token: String): String {
        val idx = token.lastIndexOf('.') + 1
        return token.substring(0, idx)
    }

    fun parseClaims(token: String): Jwt<Header<*>, Claims> =
        Jwts.parserBuilder()
            .build()
            .parseClaimsJwt(trimSignature(token))

    @Suppress("UNCHECKED_CAST")
    fun parseSignedClaims(token: String, base64Key: String): Jwt<Header<*>, Claims> =
        Jwts.parserBuilder()
            .setSigningKey(base64Key)
            .build()
            .parseClaimsJws(token) as Jwt<Header<*>, Claims>
}
