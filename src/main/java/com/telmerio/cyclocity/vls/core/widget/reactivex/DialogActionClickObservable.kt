package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class DialogActionClickObservable(private val dialog: VLSDialog, private val action: VLSDialog.Action) : Observable<Intent>() {
    override fun subscribeActual(observer: Observer<in Intent>) {
        dialog.setResultListener { action, intent ->
            if (this.action == action)
                // this.action is needed because the listener's parameter shadows it; a null intent
                // is replaced with an empty Intent.
                observer.onNext(intent ?: Intent())
            else
                observer.onError(UserException.Cancelled())
            observer.onComplete()
        }
    }
}
