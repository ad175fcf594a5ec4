/*
 * Drives the self-care screens end to end under Robolectric, with the backend data held in the
 * `state` object inherited from BackendJobsTest. Each test opens SelfCareListActivity, or the
 * trips screens, and taps rows by the title they display. It then checks what reached `state`
 * (processes, transactions, trips, subscriptions, mails) and what the final screen or dialog
 * shows. The helpers form a chain: openList builds the activity and lets the looper run, choose
 * clicks a row by its title, and shown picks the fragment the nav host currently displays.
 * screenOf, tripScreenOf and ongoingTripScreenOf combine these into one entry point per kind of
 * question. Every read or write of `state` is made under synchronized(state), and each test starts
 * by signing in and then allowing the document chooser.
 */
package com.telmerio.vls.app.selfcare

import com.telmerio.vls.app.BackendJobsTest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import app.bundle.mapEvent
import com.telmerio.vls.app.map.model.MapEvent
import java.time.Duration
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.ljubljana.R
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import android.widget.AutoCompleteTextView
import java.util.UUID
import androidx.appcompat.widget.SwitchCompat
import app.profile.ProfilePreferencesFragment
import com.telmerio.vls.app.trips.TripsActivity
import start.GeocoderShadow
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import java.util.Date
import start.StartProgram
import backend.Obj
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** The self-care questions, each chosen from SelfCareListActivity as the user chooses it, up to what reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class SelfCareJobsTest : BackendJobsTest() {

    /**
     * Runs before every test, signing in first; allowDocumentChooser is needed by the proof tests,
     * whose screens hand a document to a chooser that opened reads back.
     */
    @Before
    fun signInFirst() {
        signIn()
        allowDocumentChooser()
    }

    /** The document the screen handed to the chooser. */
    private fun opened(screen: Fragment): Intent =
        shadowOf(screen.requireActivity()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    /**
     * The intent is either a fresh one or the intent the previous list started, taken from
     * nextStartedActivity, which is how a sub-list receives the extras its parent put in.
     */
    private fun openList(intent: Intent): FragmentActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the looper runs.
        val activity = Robolectric.buildActivity(SelfCareListActivity::class.java, intent).setup().get()
        // Lets the list's loading and any calls it posts finish before the caller searches the
        // rows.
        StartProgram.runLooper(2500)
        return activity
    }


    /** Clicks the list row showing the question's title, as the user taps it. */
    private fun choose(activity: Activity, question: SelfCareQuestion) {
        // The title comes from the question's string resource, so the match is against the exact
        // text the row displays.
        val title = activity.getString(question.title)
        // Only the children each list has laid out are seen, so a row that was never attached
        // cannot be found here.
        val row = lists(activity.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { title in StartProgram.texts(it) }
        // The message names the missing title, so a failure says which row was absent before the
        // !! below would throw.
        assertNotNull("row $title", row)
        // The click may start another activity or navigate inside the nav host.
        row!!.performClick()
        // The looper run lets the start or the navigation happen before the caller reads
        // nextStartedActivity or the shown fragment.
        StartProgram.runLooper(2500)
    }

    /** From the question list: the parent question (it opens its own list), then the question itself; returns the screen shown. */
    private fun screenOf(parent: SelfCareQuestion, question: SelfCareQuestion): Fragment {
        // The parent question's row starts a second SelfCareListActivity, whose intent is read
        // back just below.
        val top = openList(Intent(app, SelfCareListActivity::class.java))
        choose(top, parent)
        // Robolectric's nextStartedActivity removes the intent it returns, so each started
        // activity can be taken only once.
        val sub = openList(shadowOf(top).nextStartedActivity)
        choose(sub, question)
        // The fragment returned is the first screen of the question, as the sub-list's nav host
        // shows it after the click.
        return shown(sub)
    }

    /** A question asked about a trip: after the question list (it loads the contract), the list replays its action in a new SelfCareListActivity. */
    private fun tripScreenOf(question: SelfCareQuestion): Fragment {
        // This first list is opened for its side effect only; its activity is not kept.
        openList(Intent(app, SelfCareListActivity::class.java))
        // The second list receives the question's action under LOAD_ACTION and is expected to open
        // that question's screen itself.
        return shown(openList(Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", question.action)))
    }

    /**
     * first throws NoSuchElementException when the activity holds no NavHostFragment.
     */
    private fun shown(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        // The primary navigation fragment is preferred; without one, the most recently added child
        // fragment stands in for the current destination.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** The final screen the flow ends on, with its texts. */
    private fun finalTexts(screen: Fragment): List<String> {
        // The final screen is looked up again through the activity, because navigation has
        // replaced the fragment that was passed in.
        val final = shown(screen.requireActivity())
        // The check is on the simple class name, so a renamed final-screen class makes every test
        // that calls this helper fail here.
        assertEquals("CommonFinalScreenFragment", final.javaClass.simpleName)
        // Returns the texts of the whole final view, for contains or startsWith checks by the
        // caller.
        return StartProgram.texts(final.requireView())
    }

    /** The rows the screen's list shows. */
    private fun rows(screen: Fragment): List<View> =
        lists(screen.requireView()).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** The last trip's price, paid: a TRIP sale about it, as the billing adds it. */
    private fun paidTrip(): Map<String, Any?> = synchronized(state) {
        // The last trip of the seeded account; last throws when that account has no trip.
        val trip = state.trips.last { it["accountId"] == state.seedAccountId }
        // The price is written into the map held in state.trips, so the backend sees this trip as
        // priced.
        trip["price"] = 100L
        // Records a PAID CONSUMPTION transaction of 100 of type TRIP, dated one day back and tied
        // to the trip's subscriptionId and to the trip itself.
        state.addTransaction(state.seedAccountId, trip["subscriptionId"] as UUID, "CONSUMPTION", 100, "PAID", null, "TRIP",
            state.daysFromNow(-1), trip)
        // A copy is returned so that later backend changes do not show in it: the end-station test
        // picks a station other than the copy's endStation and then finds the live trip's
        // endStation changed.
        HashMap(trip)
    }

    /**
     * Both last() and the assertion fail when the newest process is missing or is not a case;
     * otherwise its parameters map is returned.
     */
    private fun lastCase(): Map<*, *> = synchronized(state) {
        state.processes.last().also { assertEquals("CREATE_SALESFORCE_CASE", it["type"]) }["parameters"] as Map<*, *>
    }

    /**
     * The !! fails when the screen has no view with this id; the looper run lets the click's work
     * settle before the caller asserts.
     */
    private fun click(screen: Fragment, id: Int) {
        screen.requireView().findViewById<View>(id)!!.performClick()
        StartProgram.runLooper(2500)
    }

    /** The device's location, permitted, reports a fix at [station]. */
    private fun locatedAt(station: Map<String, Any?>) {
        // Both location permissions are granted on the application, before any screen asks for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Sets a GPS fix at the station's coordinates, stamped with the current time; the
        // station's latitude and longitude must be Double or the casts throw.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = station["latitude"] as Double; longitude = station["longitude"] as Double; time = System.currentTimeMillis()
        })
    }

    /** An ongoing trip of the seeded account on bike [bikeNumber], the device at [station]. */
    private fun ongoingTripAt(station: Map<String, Any?>, bikeNumber: Int): Map<String, Any?> {
        // The location is set before any screen opens, so the screen that reads it finds the
        // device at the station.
        locatedAt(station)
        return synchronized(state) {
            // Copies the newest trip of any account, gives it a fresh id, STARTED status, the
            // given bike and a start 600_000 ms (ten minutes) back, then appends it. Its accountId
            // and subscriptionId stay those of the copied trip.
            HashMap(state.trips.last()).apply { putAll(mapOf("id" to UUID.randomUUID(), "status" to "STARTED", "bikeNumber" to bikeNumber,
                "startDateTime" to Date(System.currentTimeMillis() - 600_000))) }.also { state.trips += it }
        }
    }

    /** A question about the ongoing trip, chosen in the hub's ongoing-trip questions: the hub hands on the trip and the location. */
    private fun ongoingTripScreenOf(question: SelfCareQuestion): Fragment {
        // Here the question is chosen directly in the top list, with no parent question, and its
        // started list shows the question's screen.
        val top = openList(Intent(app, SelfCareListActivity::class.java))
        choose(top, question)
        return shown(openList(shadowOf(top).nextStartedActivity))
    }

    @Test
    fun subscriptionChangeShowsTheCurrentCardOfTheSubscription() {
        state.acceptPayments()
        // The seeded account has one subscription, so the list loads it and selects it straight away.
        val screen = screenOf(SelfCareQuestion.SUBSCRIPTIONS, SelfCareQuestion.SUBSCRIPTION_CHANGE)
        // The prefix is the resource text up to its first '%'; the description must start with it
        // and be longer, so some card text follows without the test knowing the card.
        val prefix = app.getString(R.string.selfcare_current_card).substringBefore("%")
        val shown = screen.requireView().findViewById<TextView>(R.id.description)!!.text.toString()
        assertTrue(shown, shown.startsWith(prefix) && shown.length > prefix.length)
    }

    @Test
    fun updatePaymentCardStartsTheCardEditOfThePaymentScreen() {
        val screen = screenOf(SelfCareQuestion.PAYMENT_METHODS, SelfCareQuestion.UPDATE_PAYMENT_CARD)
        // The update opens PayActivity straight from the self-care activity; that started intent
        // is read here.
        val started = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(PayActivity::class.java.name, started.component?.className)
        // The Order passed as EXTRA_ORDER must have isEditCB set; the !! fails when the extra is
        // absent.
        assertTrue(started.getSerializableExtra("EXTRA_ORDER", Order::class.java)!!.isEditCB)
    }

    @Test
    fun aDefectBikeNumberTheBackendKnowsOpensItsReportWhichSendsTheDefectAndAnUnknownOneShowsTheError() {
        val screen = screenOf(SelfCareQuestion.PAST_TRIP, SelfCareQuestion.DEFECT_BIKE)
        val view = screen.requireView()
        // The number of the first bike in state, read under the lock; it is the known number
        // submitted second.
        val number = synchronized(state) { state.bikes.first()["number"] }
        fun submit(text: String) {
            view.findViewById<android.widget.EditText>(R.id.defectBikeEditText)!!.setText(text)
            view.findViewById<View>(R.id.submitButton)!!.performClick()
            StartProgram.runLooper(1500)
        }
        // An unknown number must leave the screen in place and make errorText visible.
        submit("999999")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errorText)!!.visibility)
        submit("$number")
        // A known number moves the nav controller to the defect report destination.
        assertEquals(R.id.selfCareDefectBikeReportFragment,
            NavHostFragment.findNavController(screen).currentDestination!!.id)
        // The report lists the backend's defect types; the one picked is sent for the bike.
        val report = shown(screen.requireActivity())
        // The first row of the report is the first defect type the backend listed.
        rows(report).first().performClick()
        click(report, R.id.validateButton)
        // single() needs exactly one defect; substringAfter(">") keeps the text after the first
        // '>', and a value without '>' is compared whole.
        assertEquals("$number", synchronized(state) { "${state.defects.single()["bikeNumber"]}".substringAfter(">") })
        assertTrue(finalTexts(report).contains(app.getString(R.string.selfcare_registration_complete)))
    }

    @Test
    fun leavingTheDefectBikeScreenBeforeTheBikeIsFoundDropsTheLookup() {
        // Errors that reach RxJava's global handler are collected instead, so a lookup answering
        // after the screen is gone would show up in the list.
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val screen = screenOf(SelfCareQuestion.PAST_TRIP, SelfCareQuestion.DEFECT_BIKE)
        val activity = screen.requireActivity()
        // The backend answers only once the user has gone back from the screen.
        synchronized(state) {
            screen.requireView().findViewById<android.widget.EditText>(R.id.defectBikeEditText)!!
                .setText("${state.bikes.first()["number"]}")
            screen.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
            // Back is pressed while the state lock is still held, so the screen is already gone
            // when the lookup can read `state`.
            activity.onBackPressedDispatcher.onBackPressed()
        }
        StartProgram.runLooper(1500)
        // The fragment must be removed, and the assertion below requires that no error reached
        // RxJava's global handler.
        assertFalse(screen.isAdded)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun terminatingTheSubscriptionWithACommentSendsTheCaseAndSaysWhenItEnds() {
        state.acceptPayments()
        // The seeded account has one current subscription: the list selects it and opens its comment step.
        val comment = screenOf(SelfCareQuestion.SUBSCRIPTIONS, SelfCareQuestion.SUBSCRIPTION_TERMINATE)
        // The comment typed here must come back unchanged in the case's parameters.
        comment.requireView().findViewById<InputText>(R.id.comment)!!.setText("Selim se iz Ljubljane.")
        click(comment, R.id.validateButton)

        // The newest process and the account's first subscription are read under one lock, as one
        // consistent view.
        val (process, subscription) = synchronized(state) { state.processes.last() to state.subscriptionsOf(state.seedAccountId).first() }
        assertEquals("CREATE_SALESFORCE_CASE", process["type"])
        assertEquals("Selim se iz Ljubljane.", (process["parameters"] as Map<*, *>)["comment"])
        // Terminating switches automatic renewal off on the subscription itself.
        assertEquals(false, subscription["autoRenewal"])
        // The texts are given as the assertion message, so a failure shows what the final screen
        // said.
        assertTrue(finalTexts(comment).toString(), finalTexts(comment).any { it.startsWith("Your subscription ends on") })
    }

    @Test
    fun theChatOfContactUsAnswersThatNoAgentIsAvailable() {
        val contact = screenOf(SelfCareQuestion.OTHER, SelfCareQuestion.CONTACT_US)
        // The chat button must open a dialog showing the no_agent_available text.
        click(contact, R.id.chatButton)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(StartProgram.texts(dialog.window!!.decorView).contains(app.getString(R.string.no_agent_available)))
    }

    @Test
    fun aContractWithContactUsDisabledLeavesContactUsOutOfTheOtherQuestions() {
        // The feature is changed before any list opens, so the hub reads the disabled value;
        // single throws unless exactly one contactus.enabled feature exists.
        synchronized(state) {
            @Suppress("UNCHECKED_CAST")
            val feature = (state.contract["features"] as List<Obj>).single { it["name"] == "contactus.enabled" }
            (feature["parameter"] as Obj)["value"] = "false"
        }
        try {
            val top = openList(Intent(app, SelfCareListActivity::class.java))
            choose(top, SelfCareQuestion.OTHER)
            // The texts of every list in OTHER's sub-list, checked for one question present and
            // one absent.
            val shown = lists(openList(shadowOf(top).nextStartedActivity).window.decorView).flatMap { StartProgram.texts(it) }
            assertTrue(shown.toString(), app.getString(SelfCareQuestion.PRIVACY_POLICY.title) in shown)
            assertFalse(shown.toString(), app.getString(SelfCareQuestion.CONTACT_US.title) in shown)
        } finally {
            // OTHER's sub-questions belong to the enum constant and outlive this test: the contact-us tests need CONTACT_US back.
            SelfCareQuestion.OTHER.subQuestions!!.run { if (SelfCareQuestion.CONTACT_US !in this) add(SelfCareQuestion.CONTACT_US) }
        }
    }

    @Test
    fun theProfileOpensWithTheAccountAndSendsItsPartnerChoice() {
        val list = screenOf(SelfCareQuestion.ACCOUNT, SelfCareQuestion.PROFILE)
        // The profile fragment sits in the same fragment manager as the shown list screen; single
        // requires exactly one.
        val profile = list.parentFragmentManager.fragments.filterIsInstance<ProfilePreferencesFragment>().single()
        val partner = profile.requireView().findViewById<SwitchCompat>(R.id.partnerSwitch)!!
        partner.performClick()
        StartProgram.runLooper(1500)
        // The expected value follows the switch after the click: checked gives ACTIVATED,
        // unchecked gives SEEN; getValue throws when the account is missing.
        assertEquals(if (partner.isChecked) "ACTIVATED" else "SEEN", synchronized(state) { state.accounts.getValue(state.seedAccountId)["optInPartner"] })
    }

    @Test
    fun theComplaintMailAboutATripFromItsFaqsGoesToTheBackend() {
        val trips = open(Intent(app, TripsActivity::class.java))
        // The first row with a click listener is taken as the first trip; each following screen is
        // opened from the intent its predecessor started.
        lists(trips.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { it.hasOnClickListeners() }.performClick()
        val trip = open(shadowOf(trips).nextStartedActivity)
        trip.findViewById<View>(R.id.reportProblemButton)!!.performClick()
        val faqs = open(shadowOf(trip).nextStartedActivity)
        faqs.findViewById<View>(R.id.subscriptionProblemMail)!!.performClick()
        val mail = open(shadowOf(faqs).nextStartedActivity)
        mail.findViewById<TextView>(R.id.messageEditText)!!.text = "Kolo se ni zaklenilo."
        // Sending goes through the toolbar menu item, not a button.
        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        StartProgram.runLooper(2000)

        val sent = synchronized(state) { state.mails.single() }
        // single() requires exactly one mail, whose complaint type is TRIP and whose message is
        // the typed text.
        assertEquals(listOf("TRIP", "Kolo se ni zaklenilo."), listOf(sent["complaintType"], sent["message"]))
        assertEquals(app.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast())
        // The mail screen finishes once the mail is sent and the toast is shown.
        assertTrue(mail.isFinishing)
    }

    @Test
    fun aPeriodsSubscriptionProofOpensItsReportAndSendsTheCase() {
        val proof = screenOf(SelfCareQuestion.SUBSCRIPTIONS, SelfCareQuestion.SUBSCRIPTION_PROOF)
        // The newest period first: the current yearly subscription's.
        rows(proof).first().findViewById<View>(R.id.downloadButton)!!.performClick()
        StartProgram.runLooper(2500)

        val yearly = synchronized(state) { state.subscriptionsOf(state.seedAccountId).first() }
        // Only the part after the first '>' of the case's subscriptionId is compared with the
        // yearly subscription's id.
        assertEquals("${yearly["id"]}", "${lastCase()["subscriptionId"]}".substringAfter(">"))
        // The stored document's name is built as "porocilo-" plus the subscription's displayableId
        // plus ".pdf".
        assertTrue(synchronized(state) { state.documents.values.any { it["filename"] == "porocilo-${yearly["displayableId"]}.pdf" } })
        // opened reads the EXTRA_INTENT of the chooser the screen started and checks its type is
        // application/pdf.
        assertEquals("application/pdf", opened(proof).type)
    }

    @Test
    fun aPaidTripsPaymentProofOpensItsReceiptAndSendsTheCase() {
        // The paid sale is added before the screen opens, so the proof list can show it.
        val trip = paidTrip()
        val proof = screenOf(SelfCareQuestion.PAYMENT_METHODS, SelfCareQuestion.PAYMENT_PROOF)
        rows(proof).first().findViewById<View>(R.id.downloadButton)!!.performClick()
        StartProgram.runLooper(2500)

        // The case carries the trip's id unchanged, with no prefix to strip.
        assertEquals("${trip["id"]}", lastCase()["tripId"])
        val transaction = synchronized(state) { state.transactions.last()["id"] }
        // The receipt file is named after the id of the newest transaction in state.
        assertTrue(opened(proof).data!!.path!!.endsWith("$transaction.pdf"))
    }

    @Test
    fun disagreeingWithATripsEndStationSendsTheCaseAndTheTripIsPricedAgain() {
        val trip = paidTrip()
        val sales = screenOf(SelfCareQuestion.PAST_TRIP, SelfCareQuestion.PAYMENT_AMOUNT_DISAGREE)
        // The first row is the sale; after it, the next screen offers the change-station button.
        rows(sales).first().performClick()
        StartProgram.runLooper(1500)
        click(shown(sales.requireActivity()), R.id.changeStationButton)
        val modify = shown(sales.requireActivity())
        val end = modify.requireView().findViewById<AutoCompleteTextView>(R.id.endStationText)!!
        // Any station whose number differs from the end station in the copy paidTrip returned.
        val other = synchronized(state) { state.stations.first { it["number"] != trip["endStation"] } }
        // The station picked in the end station's suggestions.
        end.onItemClickListener.onItemClick(android.widget.ListView(app).apply { adapter = end.adapter }, end,
            (0 until end.adapter.count).first { end.adapter.getItem(it) == other["name"] }, 0)
        // Submit must be enabled once a station is picked from the suggestions.
        assertTrue(modify.requireView().findViewById<View>(R.id.submitButton)!!.isEnabled)
        click(modify, R.id.submitButton)

        // The case's stationId is compared as a string with the picked station's number.
        assertEquals("${other["number"]}", lastCase()["stationId"])
        // The live trip in state now ends at the picked station.
        assertEquals(other["number"], synchronized(state) { state.trips.first { it["id"] == trip["id"] }["endStation"] })
        assertTrue(finalTexts(modify).contains(app.getString(R.string.selfcare_amount_disagree_result_2_paid_technicalincident)))
    }

    @Test
    fun settlingTheUnpaidAmountPaysTheRejectedTripAndSendsTheCase() {
        state.acceptPayments()
        // The question's screen starts another activity at once; that activity is opened from its
        // started intent.
        val methods = screenOf(SelfCareQuestion.PAYMENT_METHODS, SelfCareQuestion.REGULARIZE_PAYMENT).requireActivity()
        val settle = open(shadowOf(methods).nextStartedActivity)
        // Flattens the view tree depth first, each parent before its children, so buttons nested
        // at any depth are found.
        fun views(view: View): List<View> = listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // The regularize control is found by its text, not by an id.
        views(settle.window.decorView).first { it is TextView && it.text == app.getString(R.string.regularize) }.performClick()
        StartProgram.runLooper(2500)

        // No transaction may be left REJECTED or TO_INVOICE once the payment is settled.
        assertTrue(synchronized(state) { state.transactions.filter { it["status"] == "REJECTED" || it["status"] == "TO_INVOICE" } }.isEmpty())
        assertEquals("SETTLE_PAYMENT", lastCase()["resolution"])
        // Any showing dialog may carry the regularize_done text, not only the latest one.
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && app.getString(R.string.regularize_done) in StartProgram.texts(it.window!!.decorView) })
    }

    @Test
    fun anAbandonedBikeReportFromContactUsGoesToTheBackendWithItsGeocodedAddress() {
        GeocoderShadow.addresses += android.location.Address(java.util.Locale.US).apply {
            setAddressLine(0, "Trubarjeva cesta 20, 1000 Ljubljana"); latitude = 46.0522; longitude = 14.5094
        }
        val contact = screenOf(SelfCareQuestion.OTHER, SelfCareQuestion.CONTACT_US)
        click(contact, R.id.cabButton)
        val cab = shown(contact.requireActivity())
        val view = cab.requireView()
        view.findViewById<InputText>(R.id.bikeNumberInput)!!.setText("777")
        view.findViewById<View>(R.id.publicRadio)!!.performClick()
        view.findViewById<InputText>(R.id.streetInput)!!.setText("Trubarjeva cesta 20")
        view.findViewById<InputText>(R.id.zipCodeInput)!!.setText("1000")
        view.findViewById<InputText>(R.id.cityInput)!!.setText("Ljubljana")
        click(cab, R.id.sendButton)

        val report = synchronized(state) { state.processes.last() }
        assertEquals("CREATE_CAB", report["type"])
        val parameters = report["parameters"] as Map<*, *>
        // The address, the geocoded latitude 46.0522 and the localisation code V are compared in
        // one list.
        assertEquals(listOf("Trubarjeva cesta 20", 46.0522, "V"), listOf(parameters["address"], parameters["latitude"], parameters["localisationCode"]))
        // The latest dialog must carry the send_cab_success text.
        assertTrue(StartProgram.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains(app.getString(R.string.send_cab_success)))
    }

    @Test
    fun renewingTheAutomaticallyRenewedSubscriptionExplainsItAndSwitchingItOffSendsTheCase() {
        state.acceptPayments()
        // The seeded yearly subscription renews automatically and can't be renewed by hand yet: the list selects it and opens its detail.
        val detail = screenOf(SelfCareQuestion.SUBSCRIPTIONS, SelfCareQuestion.SUBSCRIPTION_RENEW)
        val yearly = synchronized(state) { state.subscriptionsOf(state.seedAccountId).first() }
        // Only the part of the automatic-mode text before its first '%' is matched, since the rest
        // is filled in at run time.
        assertTrue(StartProgram.texts(detail.requireView()).any { it.startsWith(app.getString(R.string.selfcare_subscription_renew_mode_automatic).substringBefore("%")) })
        click(detail, R.id.subscription_button)
        val dialog = ShadowDialog.getLatestDialog()!!
        fun views(view: View): List<View> = listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // The dialog's OK button confirms switching automatic renewal off.
        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == app.getString(R.string.ok) }.performClick()
        StartProgram.runLooper(2500)

        assertEquals(false, synchronized(state) { yearly["autoRenewal"] })
        assertEquals("${yearly["id"]}", "${lastCase()["subscriptionId"]}".substringAfter(">"))
        assertTrue(finalTexts(detail).contains(app.getString(R.string.selfcare_subscription_renew_success)))
    }

    @Test
    fun withNoFreeDockTheStationsNearbyAreListedAndOneGrantsTheTripItsExtraMinutes() {
        // The station the user stands at is full: its stands all hold bikes under maintenance.
        val full = synchronized(state) {
            // Every bike at station 6 is put in MAINTENANCE.
            state.bikes.filter { it["stationNumber"] == 6 }.forEach { it["status"] = "MAINTENANCE" }
            // Capacity equals the number of bikes at station 6, so no stand is free: with 8 bikes
            // there, capacity becomes 8; the !! fails when station 6 is missing.
            state.station(6)!!.also { it["capacity"] = state.bikes.count { bike -> bike["stationNumber"] == 6 } }
        }
        // Bike 404 is the bike of the ongoing trip, with the device located at the full station.
        val trip = ongoingTripAt(full, 404)
        val nearby = ongoingTripScreenOf(SelfCareQuestion.NO_PLACE)
        // The first text of each row is taken as its station name; the list must not be empty and
        // must not include the full station.
        val names = rows(nearby).map { StartProgram.texts(it).first() }
        assertTrue(names.toString(), names.isNotEmpty() && full["name"] !in names)
        // The tap goes to the row's container view.
        rows(nearby).first().findViewById<View>(R.id.container)!!.performClick()
        StartProgram.runLooper(2500)

        val subscription = synchronized(state) { state.subscriptions.first { it["id"] == trip["subscriptionId"] } }
        assertEquals(6L, subscription["via"])
        assertEquals("VIA_GRANTED", "${lastCase()["subject"]}")
        // The result is shown in a child fragment tagged MagicFragment.
        val shown = nearby.childFragmentManager.findFragmentByTag("MagicFragment")!!.requireView()
        assertTrue(StartProgram.texts(shown).toString(), StartProgram.texts(shown).any { it.startsWith(app.getString(R.string.ask_via_success_message).substringBefore("%")) })

        // The user leaves the app during the 10 s countdown: once it ends, the screen still closes with its result.
        val activity = nearby.requireActivity()
        // Stopping and saving state mimic the user leaving the app before the countdown ends.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, Bundle())
        // Advancing the main looper by 11 s runs past the 10 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(activity.isFinishing)
        // The closed screen must set result code 3 and the SELFCARE_VIA map event.
        assertEquals(3, shadowOf(activity).resultCode)
        assertEquals(MapEvent.SELFCARE_VIA, shadowOf(activity).resultIntent.mapEvent)
    }

    @Test
    fun aBikeReturnedAtTheNearestStationEndsItsTripThere() {
        // The trip's bike is docked at station 4, where the user stands, but the trip never ended.
        val station = synchronized(state) { state.station(4)!! }
        val trip = ongoingTripAt(station, 404)
        val returned = ongoingTripScreenOf(SelfCareQuestion.ALREADY_RETURNED)
        // The close button must show the dialog_close text.
        assertEquals(app.getString(R.string.dialog_close), returned.requireView().findViewById<TextView>(R.id.closeButton)!!.text.toString())
        returned.requireView().findViewById<View>(R.id.returnBikeButton)!!.performClick()
        // "My location" asks the device for a fresh fix.
        locatedAt(station)
        StartProgram.runLooper(2500)
        // The station field is filled with the located station's name.
        assertEquals(station["name"], returned.requireView().findViewById<TextView>(R.id.selfCareStationAutoCompleteText)!!.text.toString())
        click(returned, R.id.validateButton)

        // Only the part of the case's stationId after the first '>' is compared with "4".
        assertEquals("4", "${lastCase()["stationId"]}".substringAfter(">"))
        // The live trip must now be FINISHED with end station 4.
        assertEquals(listOf("FINISHED", 4), synchronized(state) { state.trips.first { it["id"] == trip["id"] }.let { listOf(it["status"], it["endStation"]) } })
        assertTrue(finalTexts(returned).contains(app.getString(R.string.selfcare_already_returned_incident_found)))
    }
}
