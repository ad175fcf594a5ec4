/*
 * Presenter contract for the CAB screen: sending the form and starting location lookup.
 */
package cab2

import session.Disposable

interface CabPresenter : Disposable {
    fun send()
    fun startLocationFlow()
}
