/*
 * Drives the launcher's map tab, and the screens it opens, under Robolectric against the backend
 * server that BackendJobsTest starts for each test. Each result is checked both on screen and in
 * the backend's state, which is always read or changed under synchronized(state). Private helpers
 * open the launcher, reach the map and its listener through reflection on private fields, simulate
 * a location fix, and build BikeLock, a scripted Bluetooth lock that records what the app writes
 * to it. Nearly every step is a UI action followed by StartProgram.runLooper, so the background
 * calls and posted work can finish before anything is read.
 */
package com.telmerio.vls.app

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.bundle.getMapOriginItem
import app.bundle.putMapEvent
import app.bundle.putMapOriginItem
import app.bundle.subscriptionPeriod
import app.util2.AppSettingsKeys
import backend.Obj
import cache.CacheHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.map.dialog.TripSelfCareDialog
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.station.StationActivity
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import app.booking.LockedAccountDialog
import com.telmerio.vls.ljubljana.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.time.Duration
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import start.GeocoderShadow
import start.StartProgram

/** The jobs reachable from the launcher's map tab, each followed the way the app goes. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest : BackendJobsTest() {

    /** Each test is a first start: nothing kept in memory by an earlier one (as the Bluetooth link to its lock). */
    @Before
    fun forgetKeptRequests() = CacheHelper.clear()

    /** The launcher on its map tab; the screens it opens above itself at its start (how-to, welcome picture) are left aside. */
    private fun launcher(): NavigationActivity {
        // Built from the package's launch intent, the same one a device start uses; setup() takes
        // the activity through create, start and resume.
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Two seconds let the startup requests load the stations and draw the markers.
        StartProgram.runLooper(2000)
        // Drops the screens the launcher started by itself, so a later nextStartedActivity returns
        // only what a test's tap started.
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    /**
     * All texts under the window's root view, as StartProgram.texts collects them.
     */
    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView.rootView)

    /**
     * The MapFragment is two child fragment managers below the activity's fragments. first()
     * throws NoSuchElementException when it is not there.
     */
    private fun mapFragment(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
        .first { it is MapFragment } as MapFragment

    /** The launcher's map wrapper, which holds the map, its click listener and its cluster renderer. */
    private fun mapWrapper(activity: FragmentActivity) = field(mapFragment(activity), "mapWrapper")!!

    /**
     * The wrapper's private "map" field. The cast fails if that field holds anything other than a
     * GoogleMap.
     */
    private fun map(activity: FragmentActivity) = field(mapWrapper(activity), "map") as GoogleMap

    /** A tap on a marker, as the map delivers it: to the listener the map's marker manager set. */
    private fun click(marker: Marker, activity: FragmentActivity) {
        (field(map(activity), "onMarkerClickListener") as GoogleMap.OnMarkerClickListener).onMarkerClick(marker)
    }

    /**
     * Matches both coordinates within 1e-6 degrees, so 46.0515 equals 46.05150049. The parameters
     * are Any? because backend objects hold untyped values, and the cast throws if the value is
     * not a Double.
     */
    private fun LatLng.isAt(latitude: Any?, longitude: Any?) =
        abs(this.latitude - latitude as Double) < 1e-6 && abs(this.longitude - longitude as Double) < 1e-6

    /** The device's location permission granted (the trip-trace question answered) and its providers reporting a fix there. */
    private fun locatedAt(latitude: Any?, longitude: Any?, heading: Float? = null) {
        // Both location permissions are granted, so the app can ask the LocationManager for
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppSettingsKeys.TrackingPrefs.setTrackingDialogSeen(true)
        // The fix is stamped with the current time and goes to the GPS provider, the one the
        // shadow simulates it on.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude as Double
            this.longitude = longitude as Double
            time = System.currentTimeMillis()
            // Bearing is set only when a heading is given; the itinerary test passes 200.
            heading?.let { bearing = it }
        })
    }

    /** The screen of station [number], opened as a tap on its marker in the launcher opens it. */
    private fun stationScreen(number: Int): StationActivity {
        val launcher = launcher()
        // The !! fails the test when the backend has no station with that number.
        val station = synchronized(state) { state.station(number)!! }
        // The marker is matched by exact latitude equality with the backend's value, and first()
        // takes the first one if two stations share a latitude.
        click(StartProgram.mapMarkers(launcher).first { it.position.latitude == station["latitude"] }, launcher)
        // open() from the base class builds the screen from the intent the tap started and gives
        // it settleMillis to load.
        return open(shadowOf(launcher).nextStartedActivity) as StationActivity
    }

    /**
     * Looks a private field up by name and returns its value, which may be null.
     */
    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        // declaredFields lists only a class's own fields, so the search climbs through the
        // superclasses. The most derived class that declares the name wins.
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        // Reached only when no class in the chain declares the name.
        error("no $name on ${owner.javaClass}")
    }

    @Test
    fun clickingAStationMarkerOpensThatStationWithItsBackendBikes() {
        val launcher = launcher()
        // The station and its bike count are read together under the lock before the UI loads
        // them.
        val (station, bikes) = synchronized(backend.state) { backend.state.station(2)!! to backend.state.bikesAt(2).size }
        click(StartProgram.mapMarkers(launcher).first { it.position.latitude == station["latitude"] }, launcher)
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(StationActivity::class.java.name, started.component!!.className)

        // Built directly from the started intent, with its own 1500 ms of looper time instead of
        // open()'s settle time.
        val screen = Robolectric.buildActivity(StationActivity::class.java, started).setup().get()
        StartProgram.runLooper(1500)
        assertTrue(texts(screen).containsAll(listOf(station["name"], station["address"])))
        // single() fails if the screen has no list or more than one.
        val list = screen.window.decorView.findViewsOf(RecyclerView::class.java).single()
        // One list row per bike the backend reports at station 2.
        assertEquals(bikes, list.adapter!!.itemCount)
    }

    @Test
    fun mapSearchFindsAStationByNameAndTheMapMovesToIt() {
        val station = synchronized(backend.state) { backend.state.station(4)!! }
        val launcher = launcher()
        // The lower-case partial name is expected to match station 4's name.
        val (asked, search) = search(launcher, "bavarski")
        assertTrue(texts(search).containsAll(listOf(station["name"], station["address"])))

        // The first result row is expected to be station 4, as the extras check below confirms.
        search.window.decorView.findViewsOf(RecyclerView::class.java).single().getChildAt(0)!!.performClick()
        assertTrue(search.isFinishing)
        // The result carries the picked item as an OpenDataStation, whose number is a Long.
        assertEquals(4L, (shadowOf(search).resultIntent.extras!!.getMapOriginItem() as OpenDataStation).number)
        // Robolectric does not return the result by itself, so it is handed to the launcher with
        // the intent it asked with. The launcher's result handling then moves the camera.
        shadowOf(launcher).receiveResult(asked, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertTrue(map(launcher).cameraPosition.target.isAt(station["latitude"], station["longitude"]))
    }

    @Test
    fun mapSearchFindsAnAddressThroughThePlacesClientAndTheMapMovesToIt() {
        // Added before the launcher starts, so the search's address lookup through the geocoder
        // shadow finds this address.
        GeocoderShadow.addresses += android.location.Address(java.util.Locale.US).apply {
            setAddressLine(0, "Čopova ulica 5, 1000 Ljubljana"); latitude = 46.0515; longitude = 14.5035
        }
        val launcher = launcher()
        val (asked, search) = search(launcher, "Čopova")
        // The row is found by the start of its text because the row may show more text after it.
        // single() fails if several rows match.
        val row = search.window.decorView.findViewsOf(RecyclerView::class.java).single().children
            .single { StartProgram.texts(it).any { text -> text.startsWith("Čopova ulica 5") } }
        row.performClick()
        // The address row is given a second of looper time after the tap before the search is
        // checked for finishing.
        StartProgram.runLooper(1000)
        assertTrue(search.isFinishing)
        shadowOf(launcher).receiveResult(asked, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertTrue(map(launcher).cameraPosition.target.isAt(46.0515, 14.5035))
    }

    /** The launcher's search, opened as the map asks for it, with [query] typed. */
    private fun search(launcher: Activity, query: String): Pair<Intent, SearchMapActivity> {
        // The map's search button starts the search for a result, so the launcher's shadow records
        // both the intent and the request code.
        launcher.findViewById<View>(R.id.searchButton)!!.performClick()
        val asked = shadowOf(launcher).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchMapActivity::class.java, asked.intent).setup().get()
        StartProgram.runLooper(1000)
        // Typing into the only EditText starts the query; 1.5 s let the results arrive and fill
        // the list.
        search.window.decorView.findViewsOf(EditText::class.java).single().setText(query)
        StartProgram.runLooper(1500)
        // The intent is returned because receiveResult matches the launcher's pending request by
        // intent.
        return asked.intent to search
    }

    @Test
    fun clickingAParkMarkerOpensThatParkWithItsBackendDetails() {
        val launcher = launcher()
        // The park's values are read under the lock before the marker tap.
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
    fun eachBottomTabOpensItsScreenWithoutCrashingAndSignedOutTripsAndAccountAskToSignIn() {
        // Rx errors that reach no subscriber are collected here instead of being thrown, so a
        // failing background call fails the check at the end.
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val launcher = launcher()
        // The NavHostFragment is the child of the activity's single fragment; its child manager's
        // primary fragment is the tab being shown.
        val host = launcher.supportFragmentManager.fragments.single().childFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Drains every started activity: the sequence ends at the first null.
        fun started() = generateSequence { shadowOf(launcher).nextStartedActivity }.map { it.component?.className }.toList()
        // Empties the queue before the first tab, so each later call sees only what that tab
        // started.
        started()
        mapOf(R.id.nav_offers to "GroupsOffersFragment", R.id.nav_subscriptions to "SubscriptionsFragment",
            R.id.nav_trips to "TripsFragment", R.id.nav_account to "AccountFragment").forEach { (tab, screen) ->
            launcher.findViewById<View>(tab)!!.performClick()
            StartProgram.runLooper(800)
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(screen, shown.javaClass.simpleName)
            assertTrue(shown.view!!.isShown)
            // SignInActivity must start for the trips and account tabs and for no other. The
            // screen name labels the failure.
            assertEquals(screen, tab == R.id.nav_trips || tab == R.id.nav_account, SignInActivity::class.java.name in started())
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun theMapFillsTheTabWithItsControlsOverItAndTheStateViewsHidden() {
        val launcher = launcher()
        val tab = mapFragment(launcher).requireView()
        val map = launcher.findViewById<View>(R.id.mapFragment)!!
        // The map view has exactly the tab's width and height.
        assertEquals(tab.width to tab.height, map.width to map.height)
        listOf(R.id.filterButton, R.id.selfCareButton, R.id.searchButton, R.id.renderModeLayout, R.id.myLocationButton).forEach {
            val control = launcher.findViewById<View>(it)!!
            // Window coordinates: each control's top must be at or below the map's top, and its
            // bottom at or above the map's bottom.
            val at = IntArray(2).also(control::getLocationInWindow)
            val mapAt = IntArray(2).also(map::getLocationInWindow)
            assertTrue(control.resources.getResourceEntryName(it), control.isShown && at[1] >= mapAt[1] && at[1] + control.height <= mapAt[1] + map.height)
        }
        // With no trip, booking or Bluetooth link, these state views are GONE rather than hidden.
        listOf(R.id.bluetoothLayout, R.id.unlockProgressBar, R.id.via_button, R.id.overflowButton,
            R.id.stopLayout, R.id.magicLayout, R.id.ongoingTripCounterLayout).forEach {
            assertEquals(View.GONE, launcher.findViewById<View>(it)!!.visibility)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRenderModeRedrawsTheStationCountsAndAFilterHidesTheStations() {
        val launcher = launcher()
        // Indexed by number - 1, so station n is expected at position n - 1 of the backend's list.
        val stations = synchronized(state) { state.stations.map { it["latitude"] } }
        // Reads the marker's private icon, then that icon's private bitmap.
        fun icon(number: Int) = (field(StartProgram.mapMarkers(launcher).first { it.position.latitude == stations[number - 1] }, "icon")
            .let { field(it!!, "bitmap") } as Bitmap)
        val before = icon(1)
        launcher.findViewById<View>(R.id.renderModeElectricalBikesButton)!!.performClick()
        StartProgram.runLooper(500)
        // The electrical-bike render mode redraws station 1's icon, so its pixels change.
        assertFalse(before.sameAs(icon(1)))

        launcher.findViewById<View>(R.id.filterButton)!!.performClick()
        StartProgram.runLooper(300)
        // The filter button opens a popup window, whose single list holds the filters.
        val filters = shadowOf(app).latestPopupWindow.contentView.findViewsOf(RecyclerView::class.java).single()
        filters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartProgram.runLooper(500)
        // After the first filter is picked, no marker is left at any station's latitude.
        assertTrue(StartProgram.mapMarkers(launcher).none { it.position.latitude in stations })
    }

    @Test
    fun showMeMovesTheMapToTheDevicesLocation() {
        val park = synchronized(state) { state.parks.first() }
        // A first fix away from the park comes before the launcher starts; the fix at the park
        // comes after. The button must therefore use the latest fix.
        locatedAt(46.0, 14.4)
        val launcher = launcher()
        locatedAt(park["latitude"], park["longitude"])
        // Lets the new fix reach the app before the button is tapped.
        StartProgram.runLooper(300)
        launcher.findViewById<View>(R.id.myLocationButton)!!.performClick()
        assertTrue(map(launcher).cameraPosition.target.isAt(park["latitude"], park["longitude"]))
    }

    @Test
    fun signedInAStationListsItsBikesAndItsBookmarkReachesTheBackend() {
        signIn()
        val screen = stationScreen(2)
        // With a signed-in account the list shows one row per bike at station 2.
        assertEquals(synchronized(state) { state.bikesAt(2).size }, lists(screen.window.decorView).single().adapter!!.itemCount)
        shadowOf(screen).clickMenuItem(R.id.action_favorite)
        StartProgram.runLooper(1000)
        // The bookmark is stored in the backend account's "stations" list.
        assertTrue(2 in synchronized(state) { state.accounts[state.seedAccountId]!!["stations"] as List<*> })
    }

    /** The first bike of the station screen's list, booked through its menu and the rewards dialog. */
    private fun bookFirstBike(screen: StationActivity) {
        // Reached through the first bike's menu, then the reserve button of the dialog it opens.
        askToBookFirstBike(screen)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reserveButton)!!.performClick()
        // Four seconds let the booking calls reach the backend and the screen refresh.
        StartProgram.runLooper(4000)
    }

    /** The first bike's menu: Book, which asks the booking's question in a dialog. */
    private fun askToBookFirstBike(screen: StationActivity) {
        val row = lists(screen.window.decorView).single().findViewHolderForAdapterPosition(0)!!.itemView
        // The row's menu button opens a PopupMenu. The test then calls its listener directly with
        // the Book item, as a tap on that item would.
        row.findViewById<View>(R.id.bikeMenuButton)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.bookBike))
        // The booking's question dialog appears only after background work, hence two seconds.
        StartProgram.runLooper(2000)
    }

    @Test
    fun bookingABikeFromItsStationReachesTheBackend() {
        signIn()
        // The backend's payment state is prepared before the booking, which the booking then
        // relies on.
        state.acceptPayments()
        bookFirstBike(stationScreen(2))
        // Exactly one booking for the seeded account at station 2.
        assertEquals(1, synchronized(state) { state.bookings.count { it["accountId"] == state.seedAccountId && it["stationNumber"] == 2 } })
    }

    @Test
    fun bookingWithTheAccountLockedShowsTheLockedAccountDialogAndBooksNothing() {
        // The account is locked before sign-in, so the app loads it already locked.
        synchronized(state) { state.accounts[state.seedAccountId]!!["isLocked"] = true }
        signIn()
        askToBookFirstBike(stationScreen(2))
        assertTrue(ShadowDialog.getLatestDialog() is LockedAccountDialog)
        // No booking at all exists in the backend.
        assertEquals(0, synchronized(state) { state.bookings.size })
    }

    /**
     * A bike's Bluetooth lock as Robolectric's shadows let it answer: it advertises as ZCGV_<bike>, takes
     * the app's connection, keeps each value written to it (the echo the app checks) and reports [state].
     */
    private class BikeLock(bike: Int, state: Byte) {
        /** Each write: the characteristic's 16-bit id and the text written. */
        val writes = ArrayList<Pair<String, String>>()

        /**
         * Expands a 16-bit id into a full 128-bit UUID with a fixed base around it.
         */
        private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

        /**
         * The characteristic the app reads and subscribes to; it starts with the one state byte
         * passed in.
         */
        private val stateCharacteristic = BluetoothGattCharacteristic(uuid("2d50"),
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
            // The ByteArray setter of value is deprecated on newer APIs but is the one the shadows
            // read.
            @Suppress("DEPRECATION")
            value = byteArrayOf(state)
            addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }

        /**
         * One primary service holds the state characteristic and four write-only characteristics.
         */
        private val service = BluetoothGattService(uuid("1d05"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(stateCharacteristic)
            // Each write-only characteristic overrides setValue to record its id and the written
            // bytes decoded as UTF-8. A null write would throw at value!!.
            listOf("2d41", "2d43", "2d44", "2d51").forEach { id ->
                addCharacteristic(object : BluetoothGattCharacteristic(uuid(id), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
                    @Deprecated("Deprecated in Java")
                    override fun setValue(value: ByteArray?) = super.setValue(value).also { writes += id to String(value!!) }
                })
            }
        }

        init {
            // Bluetooth is switched on through the shadow of the default adapter.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            shadowOf(adapter).setEnabled(true)
            // The address ends with the bike number's high and low bytes: bike 300 gives 01:2C.
            // Numbers above 65535 would not fit two hex pairs.
            val device = adapter.getRemoteDevice("00:11:22:33:%02X:%02X".format(bike / 256, bike % 256))
            val name = "ZCGV_$bike"
            shadowOf(device).setName(name)
            // parseFromBytes is called by reflection. The record is one advertising structure
            // whose length byte counts the type byte plus the name's bytes, so "ZCGV_12" gives 8.
            val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
                .invoke(null, byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray()) as ScanRecord
            // The scan result makes the scanner find the device, with a signal of -50 and a
            // timestamp of 0.
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, record, -50, 0))
            // When the app connects, the service becomes discoverable and the state characteristic
            // allows notifications.
            shadowOf(device).setGattConnectionInterceptor { gatt ->
                shadowOf(gatt).addDiscoverableService(service)
                shadowOf(gatt).allowCharacteristicNotification(stateCharacteristic)
                // The connected callback is posted to the main looper, so the app receives it
                // after connectGatt has returned and not inside that call.
                Handler(Looper.getMainLooper()).post {
                    shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
                }
            }
        }
    }

    /** Signed in at station [number], with the lock of its first bike: the bike booked, then released from the list. */
    private fun rentFirstBike(number: Int): Pair<Obj, BikeLock> {
        // Sign-in and the payment state come first, as booking needs them.
        signIn()
        state.acceptPayments()
        // The lock is built for the bike with the lowest stand number, which the booking below
        // expects to be the list's first row. !! fails if the station has no bikes.
        val (station, bike) = synchronized(state) { state.station(number)!! to state.bikesAt(number).minByOrNull { it["standNumber"] as Int }!! }
        val lock = BikeLock(bike["number"] as Int, 0)
        // Scan and connect permissions are granted so the app can find and reach the lock.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The device is placed at the station before its screen opens.
        locatedAt(station["latitude"], station["longitude"])
        val screen = stationScreen(number)
        bookFirstBike(screen)
        // After the booking, a tap on the first row releases the bike.
        lists(screen.window.decorView).single().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartProgram.runLooper(1500)
        // single() fails unless the seeded account has exactly one STARTED trip.
        return synchronized(state) { state.trips.single { it["status"] == "STARTED" && it["accountId"] == state.seedAccountId } } to lock
    }

    /** Taps a control, then lets the app work until [done] holds (or 12 s pass). */
    private fun tap(activity: Activity, id: Int, done: () -> Boolean) {
        activity.findViewById<View>(id)!!.performClick()
        // Gives the app up to 12 s, in 200 ms looper steps, checking done before each step. A
        // timeout returns quietly, and the assertion that follows reports the failure.
        val end = System.currentTimeMillis() + 12_000
        while (!done() && System.currentTimeMillis() < end) StartProgram.runLooper(200)
    }

    @Test
    fun rentingABikeStartsItsTripAtTheBackendItsLockOpensOverBluetoothAndTheTripEnds() {
        val (trip, lock) = rentFirstBike(2)
        // Starting the trip used up the account's booking.
        assertTrue(synchronized(state) { state.bookings.none { it["accountId"] == state.seedAccountId } })
        val launcher = launcher()
        val endTrip = launcher.getString(R.string.map_end_trip)
        // The button turns to ending the trip once the lock has answered the writes.
        tap(launcher, R.id.magicButton) { launcher.findViewById<TextView>(R.id.magicButton)!!.text.toString() == endTrip }
        // Unlocking wrote the trip's token to 2d41, then "1" to 2d51.
        assertEquals(listOf("2d41" to trip["token"], "2d51" to "1"), lock.writes)
        val ended = launcher.getString(R.string.map_trip_ended)
        tap(launcher, R.id.magicButton) { ended in StartProgram.texts(launcher.window.decorView) }
        // Ending the trip repeated the same two writes in the same order.
        assertEquals(listOf("2d41", "2d51", "2d41", "2d51"), lock.writes.map { it.first })
    }

    @Test
    fun theReleasedBikesCountdownClosesAfterTheStationScreenWentToTheBackground() {
        rentFirstBike(2)
        // Walks the ContextWrapper chain from the latest dialog's context until it reaches the
        // StationActivity. first() throws if the chain ends before that.
        val screen = generateSequence(ShadowDialog.getLatestDialog().context) { (it as? ContextWrapper)?.baseContext }
            .first { it is StationActivity } as StationActivity
        // Saving the instance state puts the screen in the state it has once it has gone to the
        // background.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, Bundle())
        // Advances the main looper's clock by 11 s, so the countdown's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The fragment tagged "release" is removed even though the screen is in the background.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("release"))
    }

    @Test
    fun theOngoingTripsCounterAndRideButtonsDoWhatThePresenterDoes() {
        val (trip, lock) = rentFirstBike(2)
        val launcher = launcher()
        // The counter shows two digits, a colon and two digits, such as 00:12.
        assertTrue(launcher.findViewById<TextView>(R.id.ongoingTripCounterTextView)!!.text.matches(Regex("\\d\\d:\\d\\d")))
        val stopped = launcher.getString(R.string.map_stop_minute_activated, launcher.getString(R.string.product_name))
        tap(launcher, R.id.stopMinuteButton) { stopped in StartProgram.texts(launcher.window.decorView) }
        // Stopping for a minute wrote only the trip's token to 2d41.
        assertEquals(listOf("2d41" to trip["token"]), lock.writes)
        // At a station that is neither full nor in overflow, VIA and the overflow are refused as the presenter says.
        val dialogs = ShadowDialog.getShownDialogs().size
        tap(launcher, R.id.via_button) { ShadowDialog.getShownDialogs().size > dialogs }
        // VIA is refused with the station's bikes and free stands together, at station 2.
        val refused = StartProgram.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // Formatting the message with an empty first argument and 2 gives its tail, which the
        // shown text must end with.
        assertTrue(refused.toString(), refused.any { it.endsWith(app.getString(R.string.via_station_full_error, "", 2)) })
        tap(launcher, R.id.overflowButton) { ShadowDialog.getShownDialogs().size > dialogs + 1 }
        // Both refusals opened a dialog each, and nothing else opened one.
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun atTheFullRailwayStationTheOverflowIsActivatedThroughTheLock() {
        val (trip, lock) = rentFirstBike(2)
        // Ridden to the railway station, whose main stands are full and whose overflow stands are free.
        val station = synchronized(state) { state.station(7)!! }
        locatedAt(station["latitude"], station["longitude"])
        val launcher = launcher()
        val activated = launcher.getString(R.string.map_overflow_activated, launcher.getString(R.string.product_name))
        tap(launcher, R.id.overflowButton) { activated in StartProgram.texts(launcher.window.decorView) }
        assertTrue(activated in StartProgram.texts(launcher.window.decorView))
        // The lock took the trip's token, then the station's number.
        assertEquals(listOf("2d43" to trip["token"], "2d44" to String(byteArrayOf(0, 0, 0, 7))), lock.writes)
    }

    @Test
    fun theMapsExpiringSubscriptionAlertOpensThatSubscription() {
        signIn()
        val expiring = synchronized(state) {
            // No rejected payment comes before it: the account's alert is the subscription ending in ten days.
            state.transactions.filter { it["status"] == "REJECTED" }.forEach { it["status"] = "PAID" }
            // Started 20 days ago; its only period is set to end 10 days from now. single() fails
            // if the subscription has more than one period.
            state.subscribe(state.seedAccountId, state.offers.first(), null, start = state.daysFromNow(-20))
                .also { state.periodsOf(it).single()["validityEnd"] = state.daysFromNow(10) }
        }
        val launcher = launcher()
        // Tapping the map's alert opens the subscription it refers to.
        launcher.findViewById<View>(R.id.alertView)!!.performClick()
        StartProgram.runLooper(1500)
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, started.component!!.className)
        // The screen receives the subscription period of the subscription created above.
        assertEquals(expiring["id"], started.subscriptionPeriod!!.subscription.id)
    }

    @Test
    fun duringATripHelpOffersTheUnlockAndOpensTheQuestionsWithTheTripsOwnAndItsCard() {
        signIn()
        val station = synchronized(state) { state.station(4)!! }
        val trip = synchronized(state) {
            // A copy of the last backend trip gets a new id, STARTED status, bike 404 and a start
            // 600000 ms (10 min) ago; the original trip is left unchanged.
            HashMap(state.trips.last()).apply { putAll(mapOf("id" to UUID.randomUUID(), "status" to "STARTED", "bikeNumber" to 404,
                "startDateTime" to Date(System.currentTimeMillis() - 600_000))) }.also { state.trips += it }
        }
        locatedAt(station["latitude"], station["longitude"])
        val launcher = launcher()
        launcher.findViewById<View>(R.id.selfCareButton)!!.performClick()
        val help = ShadowDialog.getLatestDialog()
        // The help dialog is a TripSelfCareDialog that shows the force-unlock button during the
        // trip.
        assertTrue(help is TripSelfCareDialog && help.findViewById<View>(R.id.forceUnlockButton)!!.isShown)
        help.findViewById<View>(R.id.dialogPositive)!!.performClick()
        StartProgram.runLooper(300)
        // The dialog's positive button starts the questions screen for a result, so its request
        // code is recorded.
        val asked = shadowOf(launcher).nextStartedActivityForResult
        val hub = open(asked.intent)
        // The hub lists the no-place and already-returned questions and the trip's own bike line,
        // trimmed.
        assertTrue(texts(hub).toString(), texts(hub).containsAll(listOf(SelfCareQuestion.NO_PLACE, SelfCareQuestion.ALREADY_RETURNED).map { app.getString(it.title) } +
            app.getString(R.string.trip_details_velo, trip["bikeNumber"]).trim()))

        // No free dock: its screen (its grant is SelfCareJobsTest's) ends with a VIA at station 2; the hub hands that on, the map shows the station.
        hub.window.decorView.findViewsOf(RecyclerView::class.java).flatMap { it.children.toList() }
            .first { app.getString(SelfCareQuestion.NO_PLACE.title) in StartProgram.texts(it) }.performClick()
        // The tapped question starts its own screen from the hub.
        StartProgram.runLooper(1000)
        @Suppress("UNCHECKED_CAST")
        val granted = (field(mapFragment(launcher), "stations") as List<OpenDataStation>).first { it.number == 2L }
        // The result of the hub's last started screen is delivered with result code 3, a
        // SELFCARE_VIA event and station 2.
        shadowOf(hub).receiveResult(shadowOf(hub).nextStartedActivity, 3, Intent().putMapEvent(MapEvent.SELFCARE_VIA).putMapOriginItem(granted))
        // The hub passes that result on and finishes.
        assertTrue(hub.isFinishing)
        // By its request code: the hub's own request, for an intent equal to the map's, is the one Robolectric keeps by intent.
        launcher.activityResultRegistry.dispatchResult(asked.requestCode, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        val station2 = synchronized(state) { state.station(2)!! }
        // The map moved to station 2, the station handed back through the hub.
        assertTrue(map(launcher).cameraPosition.target.isAt(station2["latitude"], station2["longitude"]))
    }

    @Test
    fun openingAParkUsesTheAccountsReservationThere() {
        signIn()
        val park = synchronized(state) {
            // A PARK-type subscription gives the account a reservation to use at the park.
            state.subscribe(state.seedAccountId, state.offers.first(), null, type = "PARK")
            state.parks.first()
        }
        // The device is at the park before the launcher starts.
        locatedAt(park["latitude"], park["longitude"])
        val launcher = launcher()
        click(StartProgram.mapMarkers(launcher).first { it.position.latitude == park["latitude"] }, launcher)
        val screen = open(shadowOf(launcher).nextStartedActivity)
        screen.findViewById<View>(R.id.openParkButton)!!.performClick()
        // The fix is reported again after the tap, while the park is being opened.
        locatedAt(park["latitude"], park["longitude"])
        StartProgram.runLooper(1500)
        // No reservation is left at this park in the backend.
        assertTrue(synchronized(state) { state.parkReservations.none { it["parkNumber"] == park["number"] } })
    }

    @Test
    fun aFavouriteStationPickedInTheFavouritesMovesTheMapToIt() {
        signIn()
        val station = synchronized(state) { state.station(4)!! }
        // The controller is kept instead of its activity, so the launcher can later be paused and
        // given a new intent.
        val launcher = Robolectric.buildActivity(NavigationActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        StartProgram.runLooper(2000)
        val favourites = open(Intent(app, FavoritesStationsActivity::class.java))
        // The row at adapter position 1 is expected to be station 4.
        lists(favourites.window.decorView).single().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The favourites' started intent reaches the running launcher through pause, newIntent and
        // resume, as when the app brings it back.
        launcher.pause().newIntent(shadowOf(favourites).nextStartedActivity).resume()
        StartProgram.runLooper(500)
        // The camera moved to station 4.
        assertTrue(map(launcher.get()).cameraPosition.target.isAt(station["latitude"], station["longitude"]))
    }

    @Test
    fun anItineraryFromOneStationToAnotherAndItsGuidance() {
        val (from, to) = synchronized(state) { state.station(1)!! to state.station(4)!! }
        // The itinerary starts at station 1, where the device is placed.
        locatedAt(from["latitude"], from["longitude"])
        val station = stationScreen(4)
        shadowOf(station).clickMenuItem(R.id.action_itinerary)
        StartProgram.runLooper(300)
        val itinerary = open(shadowOf(station).nextStartedActivity)
        // The itinerary request reached the backend.
        assertTrue("POST /itineraries/v2/itineraries" in synchronized(state) { state.requests.toList() })
        assertTrue(itinerary.findViewById<TextView>(R.id.tvItineraryDuration)!!.text.isNotEmpty() && to["name"] in texts(itinerary))
        itinerary.findViewById<View>(R.id.btStartItinerary)!!.performClick()
        val guidance = open(shadowOf(itinerary).nextStartedActivity) as FragmentActivity
        // At the start of the route, with the rider heading 200 degrees.
        locatedAt(from["latitude"], from["longitude"], heading = 200f)
        StartProgram.runLooper(1000)
        // At the start of the route, the whole of it is still to ride.
        assertEquals(itinerary.findViewById<TextView>(R.id.tvItineraryDistance)!!.text.toString(), guidance.findViewById<TextView>(R.id.distance_text)!!.text.toString().replace(" ", ""))
        assertTrue(guidance.findViewById<TextView>(R.id.currentStepStreetName)!!.text.isNotEmpty())
        // The map turns with the rider's heading and stays flat.
        val camera = (field(field(guidance.supportFragmentManager.fragments.first { it is ItineraryGuidanceFragment }, "mapWrapper")!!, "map") as GoogleMap).cameraPosition
        assertEquals(listOf(200f, 0f), listOf(camera.bearing, camera.tilt))
    }

    /**
     * Depth-first and in child order, starting with the view itself. Once a view matches, its own
     * children are not searched.
     */
    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it)!!.findViewsOf(type) }
        else -> emptyList()
    }
}
