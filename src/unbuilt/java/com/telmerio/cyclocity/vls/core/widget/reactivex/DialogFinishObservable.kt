package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import fo.m_2
import fo.q_2

internal class DialogFinishObservable(private val dialog: VLSDialog) : m_2<Pair<VLSDialog.Action,Intent>>() {
    override fun v0(observer: q_2<in Pair<VLSDialog.Action,Intent>>) {
        // Every action is passed through, never an error; a null intent becomes an empty Intent.
        dialog.setResultListener { action, intent ->
            observer.c(Pair(action, intent ?: Intent()))
            observer.a()
        }
    }
}
