/*
 * Presenter contract for subscription change, adding nothing to PeriodsPresenter.
 */
package app.subscriptions.change

import subscriptions.periods2.PeriodsPresenter

internal interface SubscriptionChangeActions : PeriodsPresenter
