/*
 * View contract for subscription change, adding nothing to SubscriptionDetailView.
 */
package app.subscriptionchange

import selfcare.subscription.SubscriptionDetailView

public interface SubscriptionChangeView : SubscriptionDetailView
