/*
 * Turns a dialog's result listener into an Observable that emits the result Intent and completes
 * when the dialog ends with the chosen action, and fails with Cancelled for any other action.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class DialogActionClickObservable(private val dialog: VLSDialog, private val action: VLSDialog.Action) : Observable<Intent>() {
    override fun subscribeActual(observer: Observer<in Intent>) {
        var target: Observer<in Intent>? = observer
        // Disposing only drops the observer reference; the listener is not cleared here and
        // ignores later results.
        observer.onSubscribe(Disposable.fromAction { target = null })
        dialog.setResultListener { action, intent ->
            val current = target ?: return@setResultListener
            if (this.action == action) {
                current.onNext(intent ?: Intent())
                current.onComplete()
            } else
                current.onError(UserException.Cancelled())
        }
    }
}
