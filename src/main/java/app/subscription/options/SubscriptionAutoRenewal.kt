/*
 * Wraps a single isAutoRenewal flag as its own value type.
 */
package app.subscription.options

data class SubscriptionAutoRenewal(val isAutoRenewal: Boolean)
