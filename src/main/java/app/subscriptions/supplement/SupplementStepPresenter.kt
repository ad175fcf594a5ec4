/*
 * Actions the supplement step view calls: toggling items, checking and enforcing the selection
 * count, and opening an item's details.
 */
package app.subscriptions.supplement

import app.supplement.SupplementItem
import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface SupplementStepPresenter : Disposable {

    fun setItemSelected(item: SupplementItem, selected: Boolean)

    fun isCountValid(): Boolean

    fun validate(): Completable

    fun showItemDetails(item: SupplementItem)
}
