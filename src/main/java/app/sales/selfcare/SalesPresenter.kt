/*
 * Presenter type for the sales screen, adding nothing beyond the Disposable contract.
 */
package app.sales.selfcare

import session.Disposable

interface SalesPresenter : Disposable {
}
