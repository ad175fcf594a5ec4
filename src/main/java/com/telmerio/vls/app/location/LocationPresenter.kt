package com.telmerio.vls.app.location

import android.location.Location
import session.Disposable

/**
 * Records the GPS trace of the ongoing trip for LocationForegroundService.
 */
interface LocationPresenter : Disposable {

    /**
     * Each location fix received by the service while recording.
     */
    fun onLocationChanged(location: Location)
}
