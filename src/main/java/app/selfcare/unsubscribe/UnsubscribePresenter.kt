/*
 * Presenter contract: starts the unsubscribe request and can be disposed.
 */
package app.selfcare.unsubscribe

import session.Disposable

interface UnsubscribePresenter : Disposable {

    fun unsubscribe()
}
