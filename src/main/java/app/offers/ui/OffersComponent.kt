/*
 * Bundles the account lookup and five queries for offers, alerts and bike models into one
 * injectable object that OffersModule builds.
 */
package app.offers.ui

import app.accounts.GetAccount
import app.query.AccountOfferGroupQuery
import app.query.AlertsQuery
import app.query.OfferGroupQuery
import app.query.ProductsQuery
import app.query.SubscriptionOffersQuery

interface OffersComponent {

    val allOffers: SubscriptionOffersQuery

    val alerts: AlertsQuery

    val account: GetAccount

    val eligibleOffers: AccountOfferGroupQuery

    val allOffersGroup: OfferGroupQuery

    val bikeModels: ProductsQuery
}
