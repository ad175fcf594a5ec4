/*
 * Bundles the two use cases the delivery address presenter needs: the subscribe data holder and
 * the account update query.
 */
package app.subscribe.deliveryaddress

import app.account2.AccountQuery
import app.subscribe2.SubscribeUseCase

interface DeliveryAddressUseCases {
    fun getLoadData(): SubscribeUseCase
    fun getUpdateAddress(): AccountQuery
}
