package com.telmerio.vls.app.account.delete

import io.reactivex.rxjava3.core.Completable
import session.Disposable

/**
 * The activity returns requestDeletion's Completable as the e-mail step's validation work.
 */
interface DeleteAccountPresenter : Disposable {

    /**
     * Ask for the account deletion
     *
     * @param email the e-mail of the account
     */
    fun requestDeletion(email: String): Completable
}
