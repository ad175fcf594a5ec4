/*
 * Renew screen presenter contract; it adds nothing to the periods presenter it extends.
 */
package app.subscriptions.renew

import subscriptions.periods2.PeriodsPresenter

interface RenewPresenter : PeriodsPresenter
