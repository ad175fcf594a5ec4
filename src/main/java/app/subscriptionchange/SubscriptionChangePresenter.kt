/*
 * Presenter contract for subscription change, adding nothing to SubscriptionDetailPresenter.
 */
package app.subscriptionchange

import selfcare.subscription.SubscriptionDetailPresenter

internal interface SubscriptionChangePresenter : SubscriptionDetailPresenter
