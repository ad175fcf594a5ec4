/*
 * Runs the app inside Robolectric against a backend started for the run, then reports what the
 * launcher screen shows. start resolves the launcher activity from the package manager and drives
 * it through its lifecycle. It then pumps the main looper so asynchronous results arrive, draws
 * the window to a PNG, prints the visible texts and lists the map markers matched to the backend's
 * stations. The companion helpers do the looper pumping, collect markers from every map fragment
 * by reflection, and walk the view tree for texts.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): Robolectric is its host here. With the backend stand-in running, it
 * creates the Application from the manifest, opens the launcher activity with the real graph, saves a
 * picture of the screen under target/ and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        // The backend starts before the activity so its first requests reach a server, and the
        // finally block stops it even when a step throws.
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // asSubclass throws if the manifest's launcher class is not an Activity.
            val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
            // setup() takes the activity through create, start, resume and visible, so the decor
            // view is laid out before it is measured below.
            val activity = Robolectric.buildActivity(activityClass, launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
            runLooper(3000)
            val root = activity.window.decorView.rootView
            // NATIVE graphics mode makes draw produce real pixels in this ARGB_8888 bitmap.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Started ${app.javaClass.name}, showing ${activity.javaClass.name}; picture in target/screen.png")
            texts(root).forEach { println("  $it") }
            // The stations are copied under the lock on state, so matching runs on a snapshot
            // without holding that lock.
            val stations = synchronized(backend.state) { backend.state.stations.toList() }
            val markers = mapMarkers(activity)
            println("Map markers: ${markers.size}")
            markers.forEach { marker ->
                val station = stations.firstOrNull { it["latitude"] == marker.position.latitude && it["longitude"] == marker.position.longitude }
                // The label prefers the marker's title, then the matched station's name, then the
                // word marker.
                println("  ${marker.title ?: station?.get("name") ?: "marker"} at ${marker.position.latitude}, ${marker.position.longitude}")
            }
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** Runs the main looper while the app's background calls (backend, database) come back. */
        fun runLooper(millis: Long) {
            // This sets a wall-clock deadline. Each pass runs the due main-looper tasks and then
            // sleeps 50 ms so background threads can post results, which is about 60 passes for
            // 3000 ms.
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        /** The markers on the launcher's map: the map stand-in keeps them, and draws none. */
        @Suppress("UNCHECKED_CAST")
        fun mapMarkers(activity: android.app.Activity): List<Marker> {
            // The search recurses into child fragment managers, so map fragments nested inside
            // other fragments are found too.
            fun maps(manager: FragmentManager): List<SupportMapFragment> = manager.fragments.flatMap {
                (if (it is SupportMapFragment) listOf(it) else emptyList()) + maps(it.childFragmentManager)
            }
            val markers = ArrayList<Marker>()
            maps((activity as FragmentActivity).supportFragmentManager).forEach { fragment ->
                fragment.getMapAsync { map ->
                    val field = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }
                    markers += field.get(map) as List<Marker>
                }
            }
            // Idling runs any getMapAsync callbacks still queued, so the list is filled before it
            // is returned.
            shadowOf(Looper.getMainLooper()).idle()
            return markers
        }

        /** The texts of the visible views, in layout order. */
        fun texts(view: View): List<String> = when {
            // An invisible or gone view hides its whole subtree.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            // Children are visited depth-first in index order, which gives layout order.
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
