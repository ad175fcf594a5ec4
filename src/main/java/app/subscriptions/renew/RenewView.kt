/*
 * Renew screen view; it adds nothing beyond the shared periods view.
 */
package app.subscriptions.renew

import subscriptions.periods2.PeriodsView

interface RenewView : PeriodsView
