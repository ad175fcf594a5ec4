package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import fo.m_2

/**
 * Emits the [Intent] with which this [VLSDialog] ends when it ends with [action],
 * or fails with [UserException.Cancelled] when it ends with another action.
 */
fun VLSDialog.actionClicks(action: VLSDialog.Action): m_2<Intent> = DialogActionClickObservable(this, action)

/**
 * Emits the action and the [Intent] with which this [VLSDialog] ends.
 */
fun VLSDialog.finishes(): m_2<Pair<VLSDialog.Action,Intent>> = DialogFinishObservable(this)
