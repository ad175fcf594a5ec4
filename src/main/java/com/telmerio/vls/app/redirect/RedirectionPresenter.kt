/*
 * Routes a possibly null link uri; disposable through Disposable.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import session.Disposable

interface RedirectionPresenter : Disposable {

    fun handleUri(uri: Uri?)

}
