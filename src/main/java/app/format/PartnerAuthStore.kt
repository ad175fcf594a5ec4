/*
 * Stores one AuthCredentials object in PreferenceStore under a single key; getAuth passes null as
 * the fallback value.
 */
package app.format

import synetor.AuthCredentials
import preferences.PreferenceStore

object PartnerAuthStore {

    fun getAuth(): AuthCredentials? {
        return PreferenceStore.get("PREF_SYNETOR_AUTH", null)
    }

    fun saveAuth(authResponse: AuthCredentials) {
        return PreferenceStore.put("PREF_SYNETOR_AUTH", authResponse)
    }

}
