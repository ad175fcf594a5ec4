/*
 * Starts the backend server, opens the app the way the device launcher does, and checks that the
 * map tab shows a marker at every station the backend serves. The server is stopped in finally,
 * even when an assertion fails.
 */
package com.telmerio.vls

import backend.BackendServer
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartProgram

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun appStartsInjectedAndLauncherShowsTheBackendStationsOnTheMap() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication() as VLSApplication
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The package's launch intent must resolve to NavigationActivity, so the test follows
            // the same path as a start on a device.
            assertEquals(NavigationActivity::class.java.name, launch.component!!.className)
            val activity = Robolectric.buildActivity(NavigationActivity::class.java, launch).setup().get()
            // Two seconds of looper time let the startup requests finish and the markers be drawn.
            StartProgram.runLooper(2000)

            // The MapFragment sits two child fragment managers below the activity's own fragments.
            val shown = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }
            assertTrue(shown.any { it is MapFragment })
            val positions = StartProgram.mapMarkers(activity).map { it.position.latitude to it.position.longitude }
            // Read under the state's lock, as every read of backend.state in these tests is.
            val stations = synchronized(backend.state) { backend.state.stations.map { it["latitude"] to it["longitude"] } }
            assertTrue(stations.isNotEmpty())
            // Coordinates are compared exactly, as pairs of the backend's own values.
            stations.forEach { assertTrue("station at $it", it in positions) }
        } finally {
            backend.stop()
        }
    }
}
