/*
 * Period use cases plus the alerts query that the renew presenter checks before showing periods.
 */
package app.subscriptions.renew

import app.query.AlertsQuery
import subscriptions.periods2.PeriodsUseCases

interface RenewUseCases : PeriodsUseCases {

  val alerts: AlertsQuery

}
