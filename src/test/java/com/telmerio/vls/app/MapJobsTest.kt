package com.telmerio.vls.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bundle.getMapOriginItem
import backend.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.station.StationActivity
import com.telmerio.vls.ljubljana.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartProgram

/** The jobs reachable from the launcher's map tab, each followed the way the app goes. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    private fun withBackend(job: (BackendServer) -> Unit) {
        val backend = BackendServer.start()
        try { job(backend) } finally { backend.stop() }
    }

    private fun launcher(): NavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        StartProgram.runLooper(2000)
        return activity
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView.rootView)

    /** The launcher's map wrapper, which holds the map, its click listener and its cluster renderer. */
    private fun mapWrapper(activity: FragmentActivity) = field(activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
        .first { it is MapFragment }, "mapWrapper")!!

    /** A tap on a marker, as the map delivers it: to the listener the map's marker manager set. */
    private fun click(marker: Marker, activity: FragmentActivity) {
        val map = field(mapWrapper(activity), "map") as GoogleMap
        (field(map, "onMarkerClickListener") as GoogleMap.OnMarkerClickListener).onMarkerClick(marker)
    }

    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        error("no $name on ${owner.javaClass}")
    }

    @Test
    fun clickingAStationMarkerOpensThatStationWithItsBackendBikes() = withBackend { backend ->
        val launcher = launcher()
        val (station, bikes) = synchronized(backend.state) { backend.state.station(2)!! to backend.state.bikesAt(2).size }
        click(StartProgram.mapMarkers(launcher).first { it.position.latitude == station["latitude"] }, launcher)
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(StationActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(StationActivity::class.java, started).setup().get()
        StartProgram.runLooper(1500)
        assertTrue(texts(screen).containsAll(listOf(station["name"], station["address"])))
        val list = screen.window.decorView.findViewsOf(RecyclerView::class.java).single()
        assertEquals(bikes, list.adapter!!.itemCount)
    }

    @Test
    fun mapSearchFindsAStationByNameAndReturnsItToTheMap() = withBackend { backend ->
        val station = synchronized(backend.state) { backend.state.station(4)!! }
        val launcher = launcher()
        val search = Robolectric.buildActivity(SearchMapActivity::class.java, Intent(launcher, SearchMapActivity::class.java)).setup().get()
        StartProgram.runLooper(1000)
        search.window.decorView.findViewsOf(EditText::class.java).single().setText("bavarski")
        StartProgram.runLooper(1500)
        assertTrue(texts(search).containsAll(listOf(station["name"], station["address"])))

        search.window.decorView.findViewsOf(RecyclerView::class.java).single().getChildAt(0)!!.performClick()
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals(4L, (shadowOf(search).resultIntent.extras!!.getMapOriginItem() as OpenDataStation).number)
    }

    @Test
    fun clickingAParkMarkerOpensThatParkWithItsBackendDetails() = withBackend { backend ->
        val launcher = launcher()
        val park = synchronized(backend.state) { backend.state.parks.first() }
        click(StartProgram.mapMarkers(launcher).first { it.position.latitude == park["latitude"] }, launcher)
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(ParkActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ParkActivity::class.java, started).setup().get()
        StartProgram.runLooper(1500)
        // The address and comments come only with the park loaded from the backend.
        assertTrue(texts(screen).containsAll(listOf(park["name"], "/${park["capacity"]}", "${park["availableSpots"]}",
            "${park["address"]} - ${park["zipCode"]} ${park["city"]}", park["comments"])))
    }

    @Test
    fun eachBottomTabOpensItsScreenWithoutCrashingAndSignedOutTripsAndAccountAskToSignIn() = withBackend { _ ->
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val launcher = launcher()
        val host = launcher.supportFragmentManager.fragments.single().childFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun started() = generateSequence { shadowOf(launcher).nextStartedActivity }.map { it.component?.className }.toList()
        started()
        mapOf(R.id.nav_offers to "GroupsOffersFragment", R.id.nav_subscriptions to "SubscriptionsFragment",
            R.id.nav_trips to "TripsFragment", R.id.nav_account to "AccountFragment").forEach { (tab, screen) ->
            launcher.findViewById<View>(tab)!!.performClick()
            StartProgram.runLooper(800)
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(screen, shown.javaClass.simpleName)
            assertTrue(shown.view!!.isShown)
            assertEquals(screen, tab == R.id.nav_trips || tab == R.id.nav_account, SignInActivity::class.java.name in started())
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it)!!.findViewsOf(type) }
        else -> emptyList()
    }
}
