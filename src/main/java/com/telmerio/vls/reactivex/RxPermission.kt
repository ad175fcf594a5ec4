/*
 * Adapts PermissionChecker's callback-based location request into an RxJava 3 Completable that
 * completes only when the callback reports the permission as granted.
 */
package com.telmerio.vls.reactivex

import android.content.Context
import com.telmerio.vls.app.permissions.PermissionChecker
import io.reactivex.rxjava3.core.Completable

fun PermissionChecker.grantLocation(
    context: Context,
    message: String?,
    provider: (() -> Unit)?
): Completable {
    return Completable.create { emitter ->
        this.grantLocation(context, message, provider) { granted ->
            if (granted) {
                emitter.onComplete()
            }
        }
    }
}
