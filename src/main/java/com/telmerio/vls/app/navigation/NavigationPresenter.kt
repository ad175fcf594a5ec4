package com.telmerio.vls.app.navigation

import app.callback.ActionCallback
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.Disposable

/**
 * The main shell's presenter, as NavigationPresenterImpl implements it. It also listens to the app
 * update check.
 */
interface NavigationPresenter : Disposable, ActionCallback {
    val disposables: CompositeDisposable

    override fun compositeDisposable(): CompositeDisposable = disposables

    fun isLoggedIn(): Boolean

    fun navigateToDestination(destinationId: Int)

    fun checkAppUpdate()

    fun sendNotification(type: NotificationType?, content: Map<String, Any?>)
}
