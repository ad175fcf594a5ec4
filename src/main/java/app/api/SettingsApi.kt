/*
 * Yields stored auth credentials as a Maybe, which may complete empty.
 */
package app.api

import io.reactivex.rxjava3.core.Maybe
import synetor.AuthCredentials

/**
 * SettingsApi
 */
interface SettingsApi {

    fun getSettings(): Maybe<AuthCredentials>
}
