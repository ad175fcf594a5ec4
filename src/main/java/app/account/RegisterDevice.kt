package app.account

import app.session.SessionQuery
import device.Device
import io.reactivex.rxjava3.core.Observable

/**
 * Registers this device; the query's result carries it.
 */
fun SessionQuery.registerDevice(): Observable<Device> = build()
