package app.api

import fo.i_2
import settings.AuthCredentials

/**
 * SettingsApi
 */
interface SettingsApi {

    /**
     * The only call in these APIs with no useCache flag.
     */
    fun getSettings(): i_2<AuthCredentials>
}
