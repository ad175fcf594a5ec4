/*
 * Actions the screen can ask of the presenter: reading and setting the bookmark, releasing or
 * booking a bike, and loading the station. It is also a session Disposable.
 */
package com.telmerio.vls.app.station

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import session.Disposable

interface StationView : Disposable {

    fun isBookmarked(): Boolean

    fun setBookmarked(bookmarked: Boolean)

    fun releaseBike(bike: Bike)

    fun bookBike(bike: Bike)

    fun loadStation()

    fun hideLoading()
}
