/*
 * Contract for loading a bike's defect types and reporting the selected one.
 */
package trip.defects

import session.Disposable

/**
 * Presenter of [TripDefectsFragment].
 *
 */
interface TripDefectsPresenter : Disposable {

    fun loadDefects(bikeNumber: Long)

    fun submitDefect(bikeNumber: Long, cameFromSelfcare : Boolean)
}
