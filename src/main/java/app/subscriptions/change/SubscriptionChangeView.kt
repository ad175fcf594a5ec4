/*
 * View contract for subscription change, identical to PeriodsView.
 */
package app.subscriptions.change

import subscriptions.periods2.PeriodsView

interface SubscriptionChangeView : PeriodsView
