/*
 * Period use cases plus an alerts query for the change presenter.
 */
package app.subscriptions.change

import app.query.AlertsQuery
import subscriptions.periods2.PeriodsUseCases

internal interface SubscriptionChangeUseCases : PeriodsUseCases {
    fun getAlerts(): AlertsQuery
}
