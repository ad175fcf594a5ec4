/*
 * Everything the presenter asks of its screen: host names that classify incoming uris, navigation
 * targets, error and registration callbacks, and finish, called for unroutable or malformed links.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import auth.OpenIDPayload as OpenIdPayload
import device.Device
import session.ViewProvider

interface RedirectionView : ViewProvider<RedirectionPresenter> {

    val apiUrlHost: String

    val redirectUriHost: String
    val redirectUriHostTmp: String

    fun showMain()
    fun showAccount()
    fun showRegister()

    fun showResetScreen(payload: OpenIdPayload)

    fun openInBrowser(uri: Uri)
    fun showErrorDialog(error: Throwable)

    fun onDeviceRegistered(device: Device)
    fun onRegistrationError(error: Throwable)

    fun finish()
}
