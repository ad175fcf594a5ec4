/*
 * Reads and writes the access and refresh tokens as two separate PreferenceStore entries, and
 * saveTokens stores both fields of one AuthToken.
 */
package app.format

import auth.AuthToken
import preferences.PreferenceStore

object AuthTokenStore {

    fun getAccessToken(): String? {
        return PreferenceStore.get("PREF_AUTH_ACCESS_TOKEN", null)
    }

    fun getRefreshToken(): String? {
        return PreferenceStore.get("PREF_AUTH_REFRESH_TOKEN", null)
    }

    fun saveTokens(token: AuthToken) {
        PreferenceStore.put("PREF_AUTH_ACCESS_TOKEN", token.accessToken)
        PreferenceStore.put("PREF_AUTH_REFRESH_TOKEN", token.refreshToken)
    }

}
