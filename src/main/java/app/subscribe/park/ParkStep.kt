/*
 * Actions the park step offers to its screen: pricing options, toggling them, validating and
 * submitting.
 */
package app.subscribe.park

import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface ParkStep : Disposable {
    fun loadOffer(): Completable
    fun setOptionsChecked(checked: Boolean)
    fun isValid(): Boolean
    fun submit(): Completable
}
