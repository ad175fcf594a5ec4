/*
 * Robolectric tests that open the account's service screens (offers of a group, subscriptions,
 * trips and their details, news, payments, self-care) and compare what they show with the backend
 * records held in `state`. Each test reads its expected records inside synchronized(state), as
 * every read and change of that object here does. Screen text comes either from the whole window
 * or from list rows, which rows builds by creating and binding a holder for every adapter
 * position. Tests that need an account call signIn before opening a screen, and the trips test
 * also opens the launcher first so the contract is loaded.
 */
package com.telmerio.vls.app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.bundle.putGroupOffers
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.app.news.NewsActivity
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.payments.PaymentsActivity
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.subscriptions.SubscriptionsActivity
import com.telmerio.vls.app.trips.TripsActivity
import com.telmerio.vls.app.trips.details.TripActivity
import com.telmerio.vls.app.faqs.FaqsActivity
import com.telmerio.vls.ljubljana.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartProgram

/** The account's service screens, each opened as the app opens it and showing what the backend holds. */
@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest : BackendJobsTest() {

    /**
     * Starts the activity of the given class with a plain explicit intent that carries no extras.
     */
    private fun open(type: Class<out Activity>) = open(Intent(app, type))


    /** The rows of the screen's lists, as their adapters bind them. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Activity): List<View> = lists(activity.window.decorView).filter { it.adapter != null }.flatMap { list ->
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
    }

    /**
     * Gathers the strings StartProgram.texts reads from each bound row view and joins them in row
     * order, so text outside the lists is left out.
     */
    private fun rowTexts(activity: Activity) = rows(activity).flatMap { StartProgram.texts(it) }

    /**
     * Unlike rowTexts, this reads the whole window, so titles and detail fields outside any list
     * count too.
     */
    private fun screenTexts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun offersOfAGroupListTheBackendOffers() {
        // The first seeded offer group; its map fields are cast into the Grouping that the offers
        // screen receives through putGroupOffers.
        val group = synchronized(state) { state.offerGroups.first() }
        // The casts follow the types the seeded map holds, so a wrong type fails here, before the
        // screen opens; the platforms are fixed to MOBILE.
        val grouping = Grouping(group["id"] as Long, state.contractName, group["title"] as String?, group["description"] as String?,
            listOf(Platform.MOBILE), (group["offerIds"] as List<*>).map { it as Long }, group["position"] as Int)
        val offers = open(Intent(app, OffersActivity::class.java).putGroupOffers(grouping))

        // The screen takes its title from the grouping, so the title must equal the group's title.
        assertEquals(grouping.title, offers.title)
        val shown = rowTexts(offers)
        // Each offer whose id is in the group must have its title among the row texts. Offers
        // outside the group are not checked, so extra rows do not fail the test.
        synchronized(state) { state.offers.filter { it["id"] in grouping.offerIds } }.forEach { assertTrue("${it["title"]} in $shown", it["title"] in shown) }
    }

    @Test
    fun subscriptionsShowTheAccountSubscriptions() {
        signIn()
        val shown = rowTexts(open(SubscriptionsActivity::class.java))

        val subscriptions = synchronized(state) { state.subscriptionsOf(state.seedAccountId).map { it["displayableId"] } }
        // Guards against an empty seed, which would let the loop below pass without checking
        // anything.
        assertTrue(subscriptions.isNotEmpty())
        // Uses contains rather than equality, because a row's text may hold the displayable id
        // among other words.
        subscriptions.forEach { id -> assertTrue("$id in $shown", shown.any { it.contains(id as String) }) }
    }

    @Test
    fun tripsListTheAccountTripsAndOpenTheirDetailsThenTheRideFaqs() {
        signIn()
        // The launcher loads the contract, which the rows read, before the trips are reached.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val list = open(TripsActivity::class.java)
        val rows = rows(list)
        // Sorted newest first, so trips.first() below is the newest trip, which the first
        // clickable row is expected to show.
        val trips = synchronized(state) { state.trips.filter { it["accountId"] == state.seedAccountId }.sortedByDescending { it["startDateTime"] as Date } }
        val shown = rows.flatMap { StartProgram.texts(it) }
        // Each trip's duration must appear as a text of its own, exactly "N min"; for example, a
        // 12 minute trip shows "12 min".
        trips.forEach { trip -> assertTrue("${trip["duration"]} min in $shown", shown.any { it == "${trip["duration"]} min" }) }

        rows.first { it.hasOnClickListeners() }.performClick()
        // The click only records the start intent in the shadow, and opening that intent is what
        // creates the details screen.
        val details = open(shadowOf(list).nextStartedActivity)
        assertTrue(details is TripActivity)
        val newest = trips.first()
        val detailTexts = screenTexts(details)
        assertTrue(detailTexts.toString(), newest["startStationName"] in detailTexts && newest["endStationName"] in detailTexts)
        // The bike number and the movement reference must appear in the same text.
        assertTrue(detailTexts.toString(), detailTexts.any { it.contains("Bike ${newest["bikeNumber"]}") && it.contains("${newest["movementRef"]}") })

        // The trip's price opens its details, which their one button closes.
        details.findViewById<View>(R.id.tripOfferPriceButton)!!.performClick()
        // Runs the main looper so the dialog's fragment transaction is committed before the
        // fragment is looked up by its tag.
        StartProgram.runLooper(100)
        val fragments = (details as TripActivity).supportFragmentManager
        // If no fragment was added under this tag, the result is null and the test fails at the
        // cast.
        val price = fragments.findFragmentByTag("TripOfferPriceInformationsDialog") as DialogFragment
        price.requireDialog().findViewById<View>(R.id.positionButton)!!.performClick()
        StartProgram.runLooper(100)
        // The lookup returns null once the button has dismissed the dialog and the looper has run
        // its removal.
        assertNull(fragments.findFragmentByTag("TripOfferPriceInformationsDialog"))

        // Reporting a problem on the trip opens the FAQs about rides.
        details.findViewById<View>(R.id.reportProblemButton)!!.performClick()
        val faqs = open(shadowOf(details).nextStartedActivity)
        assertTrue(faqs is FaqsActivity)
        // Collects the questions of every FAQ content under the RIDE topic.
        val ride = synchronized(state) { state.faqs.filter { it["topicCode"] == "RIDE" }.flatMap { it["contents"] as List<*> }.map { (it as Map<*, *>)["question"] } }
        val questions = rowTexts(faqs)
        // At least one question must be shown, and every shown question must be a ride question;
        // not all ride questions have to appear.
        assertTrue("$ride in $questions", questions.isNotEmpty() && questions.all { it in ride })
    }

    @Test
    fun tripsOfAnAccountWithoutTripsShowAnEmptyList() {
        // The seed account's trips are removed before signing in, so the screen loads an empty
        // list.
        synchronized(state) { state.trips.removeAll { it["accountId"] == state.seedAccountId } }
        signIn()
        val list = open(TripsActivity::class.java)

        // The list's one row says it is empty.
        assertEquals(listOf(app.getString(R.string.empty_list)), rowTexts(list))
        // The loading bar is gone, which shows the empty row is the final state rather than a
        // placeholder shown while loading.
        assertEquals(View.GONE, list.findViewById<View>(R.id.loadingBar)!!.visibility)
    }

    @Test
    fun newsListTheBackendNews() {
        val shown = rowTexts(open(NewsActivity::class.java))

        val titles = synchronized(state) { state.news.map { it["title"] } }
        // Guards against an empty seed, which would let the loop pass without checking anything.
        assertTrue(titles.isNotEmpty())
        titles.forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun paymentsListTheAccountTransactionsOfTheLastMonths() {
        signIn()
        val payments = open(PaymentsActivity::class.java)
        val shown = rowTexts(payments)

        // Expected payments are the account's transactions that are not TO_INVOICE and were
        // created within the last 300 days.
        val recent = synchronized(state) {
            state.transactions.filter { it["accountId"] == state.seedAccountId && it["status"] != "TO_INVOICE" && (it["createdAt"] as Date).after(state.daysFromNow(-300)) }
        }
        // Each listed payment shows one status word, Rejected or Paid, so the count of those words
        // equals the number of expected payments.
        assertEquals(recent.size, shown.count { it == "Rejected" || it == "Paid" })
        // Amounts are stored in cents, so 1250 is shown as "€12.50".
        recent.forEach { val amount = "€%.2f".format((it["amount"] as Int) / 100.0); assertTrue("$amount in $shown", amount in shown) }
    }

    @Test
    fun selfCareOffersTheQuestionsForAnAccountWithoutOngoingTrip() {
        signIn()
        val selfCare = open(SelfCareListActivity::class.java)

        val shown = rowTexts(selfCare)
        // These are the questions offered when the account has no ongoing trip.
        assertTrue(shown.toString(), shown.containsAll(listOf("A past trip", "My subscriptions", "Payment methods", "My account")))
        val asked = synchronized(state) { state.requests.toList() }
        // Requests are recorded as method-and-path strings, so the screen must have asked for the
        // account's ongoing trip and for its transactions.
        assertTrue(asked.any { it.endsWith("/accounts/${state.seedAccountId}/trips/ongoing") })
        assertTrue(asked.any { it.contains("/accounts/${state.seedAccountId}/transactions") })
    }
}
