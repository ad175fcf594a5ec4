/*
 * Presenter contract: register the device and react to push-message data.
 */
package com.telmerio.vls.app.messages

import session.Disposable

interface MessagesPresenter : Disposable {
    fun registerDevice()
    fun handleNotificationData(data: Map<String, String>)
}
