/*
 * Pairs the account editor and session query that runAuthentication calls.
 */
package com.telmerio.vls.app.redirect

import account.AccountEditor
import device.Device
import app.session.SessionQuery

interface RedirectionUseCases {

    val authenticate: AccountEditor
    val registerDevice: SessionQuery
}
