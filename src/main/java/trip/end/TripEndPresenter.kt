/*
 * Actions the trip end view calls on its presenter, plus disposal inherited from Disposable.
 */
package trip.end

import session.Disposable

interface TripEndPresenter : Disposable {
    fun rateBike(recommended: Boolean, defectCode: String?)
    fun onTripEnded()
    fun loadRewardConfigurations()
}
