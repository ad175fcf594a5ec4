/*
 * Groups the three use cases the badge step needs: subscription data, package offers and badge
 * logos.
 */
package app.subscribe.badge

import app.offers.badge.BadgeOffers
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

interface BadgeUseCases {
    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionOfferUseCase
    val loadBadgeLogo: BadgeOffers
}
