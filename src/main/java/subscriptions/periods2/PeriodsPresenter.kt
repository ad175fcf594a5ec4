/*
 * Presenter contract for period screens. It declares nothing beyond Disposable.
 */
package subscriptions.periods2

import session.Disposable

interface PeriodsPresenter : Disposable
