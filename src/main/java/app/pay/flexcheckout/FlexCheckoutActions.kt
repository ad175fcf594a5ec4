package app.pay.flexcheckout

import io.reactivex.rxjava3.core.Completable
import session.Disposable

/**
 * Interface between the View and the Presenter.
 *
 */
interface FlexCheckoutActions : Disposable {
    /**
     * Fails when no checkout reference has been loaded yet.
     */
    fun registerCard(orphan: Boolean, comeFromSelfcare: Boolean): Completable
    /**
     * Once a redirect has matched, it returns true for every later URL.
     */
    fun isRedirectUrl(url: String): Boolean
}
