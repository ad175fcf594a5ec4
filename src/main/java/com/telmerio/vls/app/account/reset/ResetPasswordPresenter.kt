/*
 * The calls the activity makes: two step validations that return Completables, and a self-care
 * request that returns nothing.
 */
package com.telmerio.vls.app.account.reset

import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface ResetPasswordPresenter : Disposable {
    fun changePassword(email: String, password: String): Completable
    fun sendResetEmail(contractName: String?, email: String): Completable
    fun createSelfCareCase()
}
