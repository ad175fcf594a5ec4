/*
 * Drives the app's remaining entry points under Robolectric against the backend state that
 * BackendJobsTest provides: links from outside resolved through the manifest, FCM pushes routed to
 * MessagesService, and screens opened directly by intent. Each test seeds or reads `state` under
 * its monitor, opens a screen with open, lets pending work run with StartProgram.runLooper, then
 * compares what the screen shows or what reached `state`. The helpers started, openLink, push and
 * rowTexts turn Robolectric shadows into plain intents and lists. rideEnd and endOfRide build a
 * ride-end push from a stored trip. Several tests call signIn before opening account screens.
 */
package com.telmerio.vls.app

import android.app.Activity
import android.Manifest
import android.location.Location
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.telmerio.vls.app.location.LocationForegroundService
import com.telmerio.vls.app.trips.end.TripEndDialog
import dialogs.TripTraceConsentDialog
import org.robolectric.shadows.ShadowDialog
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import app.bundle.putMailData
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.app.reclamation.EmailSendActivity
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.account.sponsorship.SponsorshipActivity
import com.telmerio.vls.app.reward.invite.InviteFriendActivity
import com.telmerio.vls.app.stationevents.StationEventsActivity
import com.telmerio.vls.app.statistics.StatisticsActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.telmerio.vls.app.messages.MessagesService
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import com.telmerio.vls.app.howto.HowToActivity
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.settings.SettingsActivity
import com.telmerio.vls.app.sponsoring.SponsoringActivity
import java.time.Duration
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.account.reset.ResetPasswordActivity
import com.telmerio.vls.widget.stepper.StepperView
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.databinding.ResetPasswordStep2Binding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepView
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartProgram

/** The remaining screens and entry points, each opened as the app opens it, checked against the backend's data. */
@RunWith(RobolectricTestRunner::class)
class OtherJobsTest : BackendJobsTest() {

    /** The activities [activity] started, oldest first. */
    private fun started(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()

    /** A link opened from outside: the system picks the activity from the manifest's intent filters. */
    private fun openLink(uri: String): Activity {
        // CATEGORY_BROWSABLE limits the match to intent filters that declare it, as a link tapped
        // in a browser requires, so a filter that is not browsable cannot take the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        // With no component set, the package manager picks the activity the way the system would;
        // a link no filter accepts gives null, and !! stops the test there.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Every link here must first reach RedirectionActivity, which then decides which screens
        // to start.
        assertEquals(RedirectionActivity::class.java.name, resolved.name)
        // Naming the resolved class makes the intent explicit, so open launches exactly that
        // activity; callers inspect what it started through the returned activity.
        return open(intent.setClassName(app, resolved.name))
    }

    @Test
    fun registrationLinkVerifiesTheAddressAndOpensTheSignUp() {
        val email = "nova.kolesarka@example.si"
        // The identity is created and its mail token read in one locked block, so the token
        // belongs to the identity just made.
        val token = synchronized(state) { state.createIdentity(email, "731942", false); state.emailTokens.getValue(email) }
        // The host comes from the same resource the manifest filter uses, and the path carries the
        // contract, the address and the token the app must send back.
        val link = openLink("https://${app.getString(R.string.redirect_uri_host)}/contracts/${state.contractName}/identities/$email/registration?token=$token")

        // No runLooper call comes before this check, so the verification has to be done by the
        // time open returns.
        assertEquals(true, synchronized(state) { state.identities.getValue(email)["isEmailVerified"] })
        val opened = started(link).map { it.component?.className }
        // The exact list checks order and count: the map first, then the sign-up on top of it, and
        // nothing else.
        assertEquals(listOf(NavigationActivity::class.java.name, SignUpActivity::class.java.name), opened)
        // Both ids are compared as strings; a null id on the app side becomes "null" and fails the
        // check.
        assertEquals(state.id("account:$email").toString(), app.accountManager.id?.toString())
    }

    @Test
    fun aRegistrationLinkWithoutItsAddressClosesTheScreen() {
        // The path has no contract or address segments, so the screen has nothing to verify.
        val link = openLink("https://${app.getString(R.string.redirect_uri_host)}/registration?token=t")

        // isFinishing is true once the activity has called finish, here without starting a target.
        assertTrue(link.isFinishing)
    }

    @Test
    fun openIdCallbackSignsTheUserInAndOpensTheMap() {
        // The tokens arrive as query parameters of the API host's callback path.
        val link = openLink("https://${app.getString(R.string.api_url_host)}/openid_connect_login?idToken=${idToken()}&refreshToken=refresh")

        assertEquals(listOf(NavigationActivity::class.java.name), started(link).map { it.component?.className })
        // The signed-in address and id must be the seed account the token was issued for.
        assertEquals(state.seedEmail, app.accountManager.email)
        assertEquals(state.seedAccountId.toString(), app.accountManager.id?.toString())
    }

    @Test
    fun openIdCallbackWithTheTokensInItsFragmentSignsTheUserIn() {
        // Same callback with the tokens after '#', so the app has to read the fragment as well as
        // the query.
        openLink("https://${app.getString(R.string.api_url_host)}/openid_connect_login#idToken=${idToken()}&refreshToken=refresh")

        assertEquals(state.seedEmail, app.accountManager.email)
    }

    @Test
    fun resetLinkOpensTheChangeStepWhichSetsTheNewPassword() {
        // A fresh token stored for the seed address makes the link's token the one the backend
        // expects.
        val token = UUID.randomUUID().toString()
        synchronized(state) { state.emailTokens[state.seedEmail] = token }
        val link = openLink("https://${app.getString(R.string.redirect_uri_host)}/contracts/${state.contractName}/identities/${state.seedEmail}/reset?token=$token")
        // Only the last started intent is checked; anything started before it is ignored.
        val reset = started(link).last()
        assertEquals(ResetPasswordActivity::class.java.name, reset.component?.className)

        // Opening that very intent keeps its extras, which decide the step the screen shows.
        val screen = open(reset)
        val step = ResetPasswordStep2Binding.bind(screen.findViewById<StepView>(R.id.resetPasswordChangeStep)!!.view)
        // isShown needs the step and all its ancestors visible, so the link must land straight on
        // the change step.
        assertTrue(step.root.isShown)
        step.passwordInput.setText("260418")
        // The action button sits inside the password input and must be visible before it is
        // clicked.
        step.passwordInput.findViewById<View>(R.id.actionButton)!!.apply { assertTrue(isShown) }.performClick()
        StartProgram.runLooper(2000)
        // The stored password must equal the typed text once the request has had two seconds to
        // run.
        assertEquals("260418", synchronized(state) { state.identities.getValue(state.seedEmail)["password"] })
    }


    @Test
    fun pushMessagePostsANotificationThatOpensTheMap() {
        // Keys prefixed gcm.notification. carry the notification's fields; newsId and from travel
        // as message data.
        val message = Bundle().apply {
            putString("gcm.notification.title", "Nova postajališča")
            putString("gcm.notification.body", "V Šiški smo odprli tri nova postajališča.")
            putString("newsId", "7")
            putString("from", "sender")
        }
        FirebaseMessaging.getInstance().deliver(app, RemoteMessage(message))
        // What FCM does: the service the manifest declares for the messaging event is started with the message.
        val start = shadowOf(app).nextStartedService
        // Resolving the started intent proves the manifest routes the messaging event to
        // MessagesService.
        val name = app.packageManager.resolveService(start, 0)!!.serviceInfo.name
        assertEquals(MessagesService::class.java.name, name)
        // The service is built with that same intent and given one start command, as the system
        // would do.
        Robolectric.buildService(MessagesService::class.java, start).create().startCommand(0, 1)
        StartProgram.runLooper(500)

        // single() fails if the message posted no notification or more than one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nova postajališča", posted.extras.getString(Notification.EXTRA_TITLE))
        // The pending intent's saved intent is what tapping the notification would start.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NavigationActivity::class.java.name, opens.component?.className)
        // The news id must be carried from the push data into the opened screen.
        assertEquals("7", opens.getStringExtra("newsId"))
    }


    /** The texts of the rows of the screen's lists, as their adapters bind them. */
    @Suppress("UNCHECKED_CAST")
    private fun rowTexts(activity: Activity): List<String> = lists(activity.window.decorView).filter { it.adapter != null }.flatMap { list ->
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
    }.flatMap { StartProgram.texts(it) }

    @Test
    fun stationEventsListTheBackendEventsNewestFirst() {
        // rowTexts binds every adapter position, so rows beyond the visible area count too.
        val shown = rowTexts(open(Intent(app, StationEventsActivity::class.java)))

        // Expected order: event titles by startDate descending; events starting on days 1, 3 and 2
        // must show as 3, 2, 1.
        val titles = synchronized(state) { state.events.sortedByDescending { it["startDate"] as Date }.map { (it["content"] as Map<*, *>)["title"] } }
        // Other row texts are dropped before comparing, but a title shown twice still breaks the
        // equality.
        assertEquals(titles, shown.filter { it in titles })
    }

    /** A push as FCM hands it over: the service the manifest declares gets it; returns what its notification opens. */
    private fun push(data: Map<String, String>): Intent {
        // The type doubles as the title, so this push's notification can be told apart from
        // earlier ones.
        val title = data.getValue("type")
        FirebaseMessaging.getInstance().deliver(app, RemoteMessage(Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            putString("gcm.notification.title", title)
        }))
        // Services started earlier are skipped until the messaging event; first throws if none was
        // started.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "com.google.firebase.MESSAGING_EVENT" }
        Robolectric.buildService(MessagesService::class.java, start).create().startCommand(0, 1)
        StartProgram.runLooper(1000)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // With several notifications of the same title, the newest one decides.
        return shadowOf(posted.last { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent).savedIntent
    }

    /** The data of the RIDE_END push the backend sends once the station has docked the bike of [trip]. */
    private fun rideEnd(trip: Map<String, Any?>): Map<String, String> = mapOf(
        "type" to "RIDE_END", "accountEmail" to state.seedEmail, "subscriptionId" to "${trip["subscriptionId"]}",
        "subscriptionRef" to "${trip["subscriptionRef"]}", "tripRef" to "${trip["movementRef"]}", "tripId" to "${trip["id"]}",
        "startStationNumber" to "${trip["startStation"]}", "startStationName" to "${trip["startStationName"]}",
        "startDateTime" to (trip["startDateTime"] as Date).toInstant().toString(), "endStationNumber" to "${trip["endStation"]}",
        "endStationName" to "${trip["endStationName"]}", "endDateTime" to (trip["endDateTime"] as Date).toInstant().toString(),
        "bikeNumber" to "${trip["bikeNumber"]}", "invoiceAmount" to "${trip["price"]}", "isBonus" to "false", "motorized" to "false",
        "batteryChargeLevel" to "0", "rewardsSpent" to "0", "rewardsEarned" to "${trip["rewardsEarned"]}",
        "invoiceTotalAmount" to "${trip["price"]}", "invoiceReductionAmount" to "0", "rewardsTotal" to "0", "duration" to "${trip["duration"]}"
    )

    /** The newest trip has ended: its push, tapped, opens the map with the rating dialog. */
    private fun endOfRide(): Pair<Map<String, Any?>, TripEndDialog> {
        signIn()
        // The seed account's trip with the latest start; maxBy throws if the account has no trip.
        val trip = synchronized(state) { state.trips.filter { it["accountId"] == state.seedAccountId }.maxBy { it["startDateTime"] as Date } }
        val shell = open(push(rideEnd(trip))) as FragmentActivity
        // The shell hosts one fragment whose children must include exactly one TripEndDialog.
        return trip to shell.supportFragmentManager.fragments.single().childFragmentManager.fragments.single { it is TripEndDialog } as TripEndDialog
    }

    @Test
    fun endOfRideRecommendedRatesTheTripInTheBackend() {
        val (trip, dialog) = endOfRide()
        dialog.requireView().findViewById<View>(R.id.recommendButton)!!.performClick()
        StartProgram.runLooper(1500)

        // trip is the same map object stored in state, so the rating the app sent is read from it
        // directly.
        assertEquals(true, (synchronized(state) { trip["rating"] } as Map<*, *>)["recommended"])
    }

    @Test
    fun endOfRideNotRecommendedReportsTheChosenDefectAndRatesTheTrip() {
        val (trip, dialog) = endOfRide()
        dialog.requireView().findViewById<View>(R.id.dontRecommendButton)!!.performClick()
        StartProgram.runLooper(1500)
        // The defect report is looked up by tag on the activity's fragment manager, not the
        // dialog's.
        val report = dialog.requireActivity().supportFragmentManager.findFragmentByTag("TripDefectBikeDialog")!!
        val defects = report.childFragmentManager.fragments.single().requireView()
        // Each defect choice shows a name of its own.
        val list = defects.findViewById<RecyclerView>(R.id.defectListView)!!
        // childCount covers only rows laid out, so the check covers what the list shows.
        val names = (0 until list.childCount).map { StartProgram.texts(list.getChildAt(it)) }
        // More than one choice, each row exactly one text, and no two rows alike.
        assertTrue("$names", names.size > 1 && names.all { it.size == 1 } && names.distinct().size == names.size)
        list.getChildAt(0)!!.performClick()
        defects.findViewById<View>(R.id.validateButton)!!.performClick()
        StartProgram.runLooper(2000)

        val defect = synchronized(state) { state.defects.single() }
        val rating = synchronized(state) { trip["rating"] } as Map<*, *>
        // The defect type is found through the cdrCode the rating carries; single fails on zero or
        // several matches.
        val type = synchronized(state) { state.defectTypes.single { it["cdrCode"] == rating["cdrCode"] } }
        assertEquals(false, rating["recommended"])
        // The report's values come tagged with their type (<[Format : …]>).
        assertTrue("$defect", "${defect["bikeNumber"]}".endsWith(">${trip["bikeNumber"]}") && "${defect["bikeDefectTypeId"]}".endsWith(">${type["id"]}"))
    }

    @Test
    fun theTraceOfARideIsRecordedAndSentInTimeOrder() {
        signIn()
        // Location permission is granted before the launcher starts, so recording can begin.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The launcher loads the contract, which tracks GPS traces; the user accepts the trace.
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The consent dialog is built directly on the launcher and accepted with its button.
        TripTraceConsentDialog(launcher).apply { show() }.findViewById<View>(R.id.acceptButton)!!.performClick()
        // A bike is rented: the backend holds the ongoing trip and pushes RIDE_START, which starts the recording.
        val trip: MutableMap<String, Any?> = synchronized(state) {
            // A copy of the last trip gets a new id, STARTED status, a start ten minutes back
            // (600_000 ms), an empty route and no rating, then joins the trips.
            HashMap(state.trips.last()).apply { putAll(mapOf("id" to UUID.randomUUID(), "status" to "STARTED",
                "startDateTime" to Date(System.currentTimeMillis() - 600_000), "route" to ArrayList<Any>(), "rating" to null)) }.also { state.trips += it }
        }
        push(mapOf("type" to "RIDE_START"))
        // Other started services are skipped until the location service that RIDE_START should
        // start.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == LocationForegroundService::class.java.name }
        // get() returns the running service, whose presenter receives fixes below.
        val recorder = Robolectric.buildService(LocationForegroundService::class.java, start).create().startCommand(0, 1).get()
        StartProgram.runLooper(1500)
        // Three rising latitudes make any reordering visible in the stored route.
        val fixes = listOf(46.0501, 46.0506, 46.0510)
        // Each fix's time grows by its index, so the order holds even within one millisecond.
        fixes.forEachIndexed { index, latitude ->
            recorder.presenter.onLocationChanged(Location("fused").apply { this.latitude = latitude; longitude = 14.505; time = System.currentTimeMillis() + index })
        }
        StartProgram.runLooper(1000)
        // endTrip returns the ended trip, whose fields fill the RIDE_END push.
        val ended = synchronized(state) { state.endTrip(trip["id"] as UUID, 4) }
        push(rideEnd(ended))
        StartProgram.runLooper(1500)

        // The route's latitudes must match the fixes exactly, count and order included.
        assertEquals(fixes, synchronized(state) { (ended["route"] as List<*>).map { (it as Map<*, *>)["latitude"] } })
    }

    @Test
    fun aStationEventPushOpensThatEventOverTheStationEvents() {
        signIn()
        val event = synchronized(state) { state.events.first() }
        val shell = open(push(mapOf("type" to "STATION_EVENT", "eventId" to "${event["id"]}")))
        // The shell must have started the station events screen exactly once; it is opened with
        // that intent.
        open(started(shell).single { it.component?.className == StationEventsActivity::class.java.name })

        val details = StartProgram.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The newest dialog must show the pushed event's title.
        assertTrue(details.toString(), (event["content"] as Map<*, *>)["title"] in details)
    }

    @Test
    fun aPushOfAnUnknownTypeOpensTheMapAndIsOtherwiseIgnored() {
        val shell = open(push(mapOf("type" to "PARKING_FULL"))) as FragmentActivity
        // The navigation host is found inside the shell's single fragment.
        val host = shell.supportFragmentManager.fragments.single().childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // An unknown type still lands on the map destination.
        assertEquals(R.id.nav_map, host.navController.currentDestination?.id)
    }

    @Test
    fun statisticsShowTheTripsOfTheCurrentWeek() {
        signIn()
        // The account tab of the launcher (which loads the contract) opens it with no extra.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        StartProgram.runLooper(1500)
        val shown = StartProgram.texts(open(Intent(app, StatisticsActivity::class.java)).window.decorView)

        // Monday of the current ISO week in UTC; on a Sunday this goes back six days.
        val monday = LocalDate.now(ZoneOffset.UTC).with(DayOfWeek.MONDAY)
        val week = synchronized(state) {
            // Trips starting on or after that Monday; there is no upper bound.
            state.trips.filter { it["accountId"] == state.seedAccountId && !(it["startDateTime"] as Date).toInstant().atZone(ZoneOffset.UTC).toLocalDate().isBefore(monday) }
        }
        val minutes = week.sumOf { it["duration"] as Int }
        // A non-empty week keeps the checks below from passing on zeros.
        assertTrue(week.isNotEmpty())
        val total = shown.indexOf("Total riding time")
        // The value is the text right after the label; a missing label gives index -1 and reads
        // the first text.
        assertEquals(shown.toString(), "$minutes", shown[total + 1])
        val count = shown.indexOf("Electric trips")
        // Only trips with bikeType ELECTRICAL count.
        assertEquals(shown.toString(), "${week.count { it["bikeType"] == "ELECTRICAL" }}", shown[count + 1])
    }

    @Test
    fun inviteAFriendShowsTheBalanceAndTheRewardOfAnInvitation() {
        signIn()
        val shown = StartProgram.texts(open(Intent(app, InviteFriendActivity::class.java)).window.decorView)

        // The balance and the PROMOCODE reward come from the backend, not from resources.
        val balance = synchronized(state) { state.rewards.getValue(state.seedAccountId)["balance"] }
        val promocode = synchronized(state) { state.rewardConfigurations.first { it["name"] == "PROMOCODE" }["reward"] }
        assertTrue(shown.toString(), shown.any { it.contains("$balance points") })
        assertTrue(shown.toString(), shown.any { it.contains("earn $promocode") })
    }

    @Test
    fun sponsorshipSendsTheFriendsAddressToTheBackend() {
        signIn()
        val screen = open(Intent(app, SponsorshipActivity::class.java))
        screen.findViewById<InputText>(R.id.emailInput)!!.setText("prijatelj@example.si")
        screen.findViewById<View>(R.id.validateButton)!!.performClick()
        StartProgram.runLooper(1500)

        // Exactly one process must belong to the seed account.
        val process = synchronized(state) { state.processes.single { it["accountId"] == state.seedAccountId } }
        assertEquals("CREATE_SPONSORSHIP_PROMOCODE", process["type"])
        // Parameter values are compared as strings, whatever their key.
        assertTrue(process.toString(), "prijatelj@example.si" in (process["parameters"] as Map<*, *>).values.map { it.toString() })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The screen returns RESULT_OK with RESPONSE set to true.
        assertEquals(true, shadowOf(screen).resultIntent.getBooleanExtra("RESPONSE", false))
    }

    @Test
    fun contactUsSendsTheMailAboutASubscriptionToTheBackend() {
        signIn()
        // A copy of the first subscription, so building the mail data reads no shared map.
        val subscription = synchronized(state) { HashMap(state.subscriptionsOf(state.seedAccountId).first()) }
        val period = synchronized(state) { state.periodsOf(subscription).first() }
        // The FAQ screen's "contact us" opens it through Activity.sendMail, with the mail data extra.
        val data = SendMailData.Subscription(subscription["id"] as UUID, subscription["displayableId"] as String, "Letna naročnina",
            period["validityStart"] as Date, period["validityEnd"] as Date, null)
        val screen = open(Intent(app, EmailSendActivity::class.java).putMailData(data))
        screen.findViewById<android.widget.TextView>(R.id.messageEditText)!!.text = "Kartica ne deluje."
        // Sending goes through the options menu item, as a tap on it would.
        shadowOf(screen).clickMenuItem(R.id.action_send_email)
        StartProgram.runLooper(2000)

        val mail = synchronized(state) { state.mails.single() }
        assertEquals(state.seedAccountId, mail["accountId"])
        assertEquals("Kartica ne deluje.", mail["message"])
        // The mail is filed as a subscription complaint tied to that subscription's id.
        assertEquals(listOf("SUBSCRIPTION", subscription["id"].toString()), listOf(mail["complaintType"], mail["subscriptionId"]))
    }

    @Test
    fun privacyPolicyShowsTheBackendsContentAndOpenedAgainItsChangedText() {
        signIn()
        // The "Other" question's list, as the question list opens it; its "Privacy policy" row opens the dialog.
        val list = open(Intent(app, SelfCareListActivity::class.java).putExtra("PARENT_QUESTION", SelfCareQuestion.OTHER.name))
        val title = app.getString(SelfCareQuestion.PRIVACY_POLICY.title)
        val policy = synchronized(state) { state.contents.first { it["contentType"] == "PRIVACY_POLICY" } }
        // The first round keeps the stored policy; the second changes it, so the dialog must fetch
        // again rather than reuse the first text.
        listOf(null, "<h1>Politika zasebnosti, nova izdaja</h1>").forEach { changed ->
            changed?.let { synchronized(state) { policy["obj"] = it } }
            // The row is found by its title text among the rows of every list on screen.
            lists(list.window.decorView).flatMap { rows -> (0 until rows.childCount).map(rows::getChildAt) }.first { title in StartProgram.texts(it) }.performClick()
            StartProgram.runLooper(2500)

            val dialog = ShadowDialog.getLatestDialog()
            val shown = StartProgram.texts(dialog.window!!.decorView)
            // The heading lies between the first <h1> and </h1>; "<h1>A</h1>rest" gives "A".
            val heading = synchronized(state) { policy["obj"] as String }.substringAfter("<h1>").substringBefore("</h1>")
            assertTrue(shown.toString(), shown.any { heading in it })
            // Dismissing the dialog keeps the next round's latest dialog from being this one.
            dialog.dismiss()
            StartProgram.runLooper(500)
        }
    }

    @Test
    fun twoInvitationsInOneRunBothReachTheBackend() {
        signIn()
        state.acceptPayments()
        // A balance of 250 lets both invitations be paid from points.
        synchronized(state) { state.rewards.getValue(state.seedAccountId)["balance"] = 250 }
        // Each round opens a new screen, so the second invitation runs on fresh state.
        repeat(2) {
            open(Intent(app, InviteFriendActivity::class.java)).findViewById<View>(R.id.inviteButton)!!.performClick()
            StartProgram.runLooper(2000)
        }

        // 250 minus two invitations leaves 50, so each one took 100 points.
        assertEquals(50, synchronized(state) { state.rewards.getValue(state.seedAccountId)["balance"] })
        // Both invitations must reach the backend as their own process.
        assertEquals(2, synchronized(state) { state.processes.count { it["accountId"] == state.seedAccountId && it["type"] == "SHORT_TERM_SUBSCRIPTION_V2" } })
    }

    @Test
    fun theSponsorsWelcomePictureShowsAtTheStartAndCloses() {
        val launcher = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // The launcher must start the sponsor screen exactly once.
        val splash = started(launcher).single { it.component?.className == SponsoringActivity::class.java.name }
        val screen = Robolectric.buildActivity(SponsoringActivity::class.java, splash).setup().get()
        StartProgram.runLooper(1000)

        // The backend's welcome picture, decoded.
        assertTrue(screen.findViewById<ImageView>(R.id.container)!!.drawable is BitmapDrawable)
        // The screen stays open until its configured duration has passed.
        assertTrue(!screen.isFinishing)
        // The duration resource is read in seconds; idling the main looper that long triggers the
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(app.resources.getInteger(R.integer.duration_sponsporing_splashscreen).toLong()))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun howToShowsOnTheFirstStartWithItsThreeSteps() {
        // Each call builds a new launcher and reports whether it started the how-to screen.
        fun startsHowTo() = started(Robolectric.buildActivity(NavigationActivity::class.java).setup().get()).any { it.component?.className == HowToActivity::class.java.name }
        assertTrue(startsHowTo())
        val screen = open(Intent(app, HowToActivity::class.java))
        val stepper = screen.findViewById<StepperView>(R.id.stepperView)!!
        listOf(R.string.howto_step_1_title, R.string.howto_step_2_title, R.string.howto_step_3_title).forEachIndexed { index, title ->
            // A swipe pages on.
            if (index > 0) stepper.showNext().also { StartProgram.runLooper(500) }
            // Each step's title must be on screen after paging to it.
            assertTrue(app.getString(title) in StartProgram.texts(stepper))
        }
        // Skipping from the last step ends the how-to.
        screen.findViewById<View>(R.id.skipButtonStep3)!!.performClick()

        assertTrue(screen.isFinishing)
        // A later start no longer shows it, so the first run has been recorded.
        assertTrue(!startsHowTo())
    }

    @Test
    fun loggingSettingsOpenWithTheLogsEntries() {
        val shown = StartProgram.texts(open(Intent(app, SettingsActivity::class.java)).window.decorView)

        val entries = listOf(R.string.pref_logging_view, R.string.pref_logging_export, R.string.pref_logging_clear).map(app::getString)
        // All three logging entries must appear; order is not checked.
        assertTrue(shown.toString(), shown.containsAll(entries))
    }
}
