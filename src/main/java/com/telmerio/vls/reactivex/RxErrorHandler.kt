/*
 * Routes errors that reach the global RxJava 2 and RxJava 3 error handlers through one filter.
 * Undeliverable errors caused by I/O, interruption, BLE, CGVException or an empty Room result are
 * dropped. Programming errors, and anything that is not undeliverable, are rethrown, and every
 * other case is logged as a warning.
 */
package com.telmerio.vls.reactivex

import androidx.room.rxjava3.EmptyResultSetException
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.polidea.rxandroidble2.exceptions.BleException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import java.io.IOException
import java.net.SocketException
import io.reactivex.rxjava3.plugins.RxJavaPlugins as RxJava3Plugins

object RxErrorHandler {

    fun initialize() {
        RxJavaPlugins.setErrorHandler { handle(it) }

        RxJava3Plugins.setErrorHandler(Consumer { handle(it) })
    }

    private fun handle(e: Throwable) {
        // Both the RxJava 3 and the RxJava 2 wrapper classes are checked, since each plugin
        // reports its own type.
        if (e !is UndeliverableException && e !is io.reactivex.exceptions.UndeliverableException) throw e

        val cause = e.cause
        if (cause is IOException || cause is SocketException || cause is InterruptedException || cause is BleException ||
            cause is CGVException || cause is EmptyResultSetException
        ) {
            return
        }
        if (cause is NullPointerException || cause is IllegalArgumentException || cause is IllegalStateException) {
            throw e
        }

        Timber.w(e, "Undeliverable exception received, not sure what to do")
    }
}
