/*
 * Presenter contract for the delivery address step: saveAddress yields a Completable for the
 * caller to subscribe to.
 */
package app.subscribe.deliveryaddress

import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface DeliveryAddressPresenter : Disposable {
    fun saveAddress(): Completable
}
