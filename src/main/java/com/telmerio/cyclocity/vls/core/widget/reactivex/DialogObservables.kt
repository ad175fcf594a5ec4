package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import io.reactivex.rxjava3.core.Observable

/**
 * Emits the [Intent] with which this [VLSDialog] ends when it ends with [action],
 * or fails with [UserException.Cancelled] when it ends with another action.
 */
fun VLSDialog.actionClicks(action: VLSDialog.Action): Observable<Intent> = DialogActionClickObservable(this, action)

/**
 * Emits the action and the [Intent] with which this [VLSDialog] ends.
 */
fun VLSDialog.finishes(): Observable<Pair<VLSDialog.Action,Intent>> = DialogFinishObservable(this)
