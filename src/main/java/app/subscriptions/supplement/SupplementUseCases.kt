/*
 * Groups the four operations the supplement step presenter uses: subscribe data, supplement items,
 * item logos and package offers.
 */
package app.subscriptions.supplement

import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import app.offer.supplement.OfferSupplementsQuery
import app.offer.supplement.OfferSupplementsUseCase

interface SupplementUseCases {

    val loadData: SubscribeUseCase

    val loadItems: OfferSupplementsUseCase

    val loadItemLogo: OfferSupplementsQuery

    val loadPackage: SubscriptionOfferUseCase

}
