package com.telmerio.vls.app.subscribe

import com.telmerio.vls.app.BackendJobsTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.bundle.offer
import app.bundle.putComeFromSelfcare
import app.bundle.putOrder
import app.bundle.putSubscriptionPeriod
import app.bundle.subscriptionPeriod
import app.offers.ui.OffersAdapter
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayActivity
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.app.subscriptions.SubscriptionsActivity
import com.telmerio.vls.ljubljana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartProgram

/** The purchase screens, each reached as the app reaches it and working against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscribeJobsTest : BackendJobsTest() {

    override val settleMillis = 3000L


    /** The rows of the screen's lists, as their adapters bind them. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Activity, kind: (RecyclerView.Adapter<*>) -> Boolean = { true }): List<View> =
        lists(activity.window.decorView).filter { it.adapter?.let(kind) == true }.flatMap { list ->
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
        }

    @Test
    fun renewalOffersOfTheCurrentSubscriptionListItsRenewalOffersAndOpenTheWizardForTheChosenOne() {
        signIn()
        // The current yearly subscription's period, as the subscriptions screen hands it on.
        val subscriptions = open(Intent(app, SubscriptionsActivity::class.java))
        rows(subscriptions).first { row -> StartProgram.texts(row).any { it.contains("LJ-2025-000123") } }.performClick()
        val period = shadowOf(subscriptions).nextStartedActivity.subscriptionPeriod!!
        assertEquals("LJ-2025-000123", period.subscription.displayableId)

        val renewal = open(Intent(app, RenewalOffersActivity::class.java).apply { putSubscriptionPeriod(period) })
        val offers = rows(renewal) { it is OffersAdapter }
        val shown = offers.map { StartProgram.texts(it).first() }
        val expected = synchronized(state) { state.offers.filter { it["type"] == "LT" }.map { it["title"] } }
        assertEquals(expected.toSet(), shown.toSet())

        // Choosing the student offer opens the subscribe wizard for it and this period, and closes the list.
        val student = synchronized(state) { state.offers.first { it["id"] == 3L } }
        offers[shown.indexOf(student["title"])].findViewById<View>(R.id.chooseOffer)!!.performClick()
        val wizard = shadowOf(renewal).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, wizard.component!!.className)
        assertEquals(3L, wizard.offer.id)
        assertEquals(period.subscription.id, wizard.subscriptionPeriod!!.subscription.id)
        assertTrue(renewal.isFinishing)
    }

    @Test
    fun changingTheBadgeOfTheSubscriptionOpensTheBadgeStepWithTheOfferBadges() {
        signIn()
        val subscriptions = open(Intent(app, SubscriptionsActivity::class.java))
        rows(subscriptions).first { row -> StartProgram.texts(row).any { it.contains("LJ-2025-000123") } }.performClick()
        val details = open(shadowOf(subscriptions).nextStartedActivity)
        assertTrue(details is SubscriptionActivity)

        // The badge button shows the subscription's badge and leads to the change-badge wizard.
        val (yearly, offer) = synchronized(state) {
            val yearly = state.subscriptions.first { it["displayableId"] == "LJ-2025-000123" }
            yearly to state.offers.first { it["id"] == 1L }
        }
        val badgeNames = (offer["badges"] as List<*>).map { (it as Map<*, *>)["name"] }
        val current = (offer["badges"] as List<*>).map { it as Map<*, *> }.first { it["id"] == yearly["badgeId"] }["name"]
        details.window.decorView.let { root -> views(root).filterIsInstance<Button>().first { it.text == current } }.performClick()
        val wizard = open(shadowOf(details).nextStartedActivity)
        assertTrue(wizard is ChangeBadgeActivity)

        // Once the offer and the account are loaded, the badge step lists the offer's badges.
        val shown = StartProgram.texts(wizard.window.decorView)
        assertTrue(shown.toString(), offer["title"] in shown && current in shown)
        assertTrue(shown.toString(), shown.filter { it in badgeNames }.size >= 2)
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun payingAnOrderAuthorizesTakesTheCardBrandAndRegistersTheCardThroughTheCheckout() {
        signIn()
        // The extras the self-care card edit writes for the pay screen.
        val intent = Intent(app, PayActivity::class.java).apply {
            putOrder(Order(id = "", amount = 0.0, beneficent = state.baseUrl, isEditCB = true))
            putComeFromSelfcare(true)
        }
        val pay = open(intent)
        assertTrue(state.baseUrl in StartProgram.texts(pay.window.decorView))

        pay.findViewById<CheckBox>(R.id.acceptAuthorizationCheckBox)!!.isChecked = true
        pay.findViewById<View>(R.id.authorizePaymentButton)!!.performClick()
        StartProgram.runLooper(1000)
        pay.findViewById<View>(R.id.visaCardButton)!!.performClick()
        StartProgram.runLooper(3000)

        // The checkout is opened for the account, and its page is shown.
        assertEquals("checkouts opened once a card brand is chosen", 1, synchronized(state) { state.checkouts.size })
        val checkout = synchronized(state) { state.checkouts.single() }
        assertEquals(state.seedAccountId, checkout["accountId"])
        val webView = pay.findViewById<WebView>(R.id.webView)!!
        assertEquals("${state.baseUrl}checkout/${checkout["id"]}", shadowOf(webView).lastLoadedUrl)

        // The payment page sends the browser back to the app's environment: the card is registered.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, checkout["environment"] as String)
        StartProgram.runLooper(3000)
        assertEquals("XXXXXXXXXXXX1111", synchronized(state) { state.paymentInfos[state.seedAccountId]!!["cardNumber"] })
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
    }
}
