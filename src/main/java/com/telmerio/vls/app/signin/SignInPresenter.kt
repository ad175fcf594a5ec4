/*
 * Actions the sign-in screen forwards to its presenter, which is also Disposable.
 */
package com.telmerio.vls.app.signin

import session.Disposable

interface SignInPresenter : Disposable {
    fun signIn()
    fun subscribe()
    fun register()
    fun handleAccountResult()
}
