/*
 * Presenter contract for the park screen, disposable, with open-park control.
 */
package app.park.di

import session.Disposable

interface ParkPresenter : Disposable {

    fun onResume()

    fun onPause()

    fun updateLocation()

    fun startOpenPark()

    fun isOpening(): Boolean
}
