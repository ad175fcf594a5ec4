/*
 * Turns a dialog's result listener into an Observable that emits one pair of the ending action and
 * its Intent, using an empty Intent for null, then completes.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class DialogFinishObservable(private val dialog: VLSDialog) : Observable<Pair<VLSDialog.Action,Intent>>() {
    override fun subscribeActual(observer: Observer<in Pair<VLSDialog.Action,Intent>>) {
        val disposable = Disposable.fromAction { dialog.setResultListener { _, _ -> } }
        observer.onSubscribe(disposable)
        // Disposal sets a no-op listener; the early return skips registering if the observer
        // disposed inside onSubscribe.
        if (disposable.isDisposed) return
        dialog.setResultListener { action, intent ->
            if (!disposable.isDisposed) {
                observer.onNext(Pair(action, intent ?: Intent()))
                observer.onComplete()
            }
        }
    }
}
