/*
 * Bundles the login use case and the session query handed to sign-in code.
 */
package com.telmerio.vls.app.signin

import app.login.LoginUseCase
import app.session.SessionQuery

interface SignInDependencies {
    val signIn: LoginUseCase
    val registerDevice: SessionQuery
}
