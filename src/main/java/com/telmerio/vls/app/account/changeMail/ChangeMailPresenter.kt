/*
 * The activity's validation step returns this Completable; the contract also requires disposal
 * support.
 */
package com.telmerio.vls.app.account.changeMail

import io.reactivex.rxjava3.core.Completable as ValidationSingle
import session.Disposable

interface ChangeMailPresenter : Disposable {
    fun submitEmail(email: String): ValidationSingle
}
