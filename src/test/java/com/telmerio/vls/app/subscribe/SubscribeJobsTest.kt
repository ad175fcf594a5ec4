package com.telmerio.vls.app.subscribe

import com.telmerio.vls.app.BackendJobsTest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bundle.putComeFromSelfcare
import app.bundle.putOrder
import app.bundle.putSelectedNavigationItem
import app.format.Formatting
import app.offers.ui.OffersAdapter
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.pay.PayActivity
import com.telmerio.vls.app.payments.PaymentsActivity
import com.telmerio.vls.app.payments.transaction.TransactionListAdapter
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment
import com.telmerio.vls.app.subscribe.step.error.SubscribeErrorActivity
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment
import com.telmerio.vls.app.subscribe.step.proofs.ProofsAdapter
import com.telmerio.vls.app.subscribe.step.proofs.ProofsStepFragment
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.app.subscriptions.SubscriptionsActivity
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepperView
import java.io.File
import java.time.LocalDate
import offers.groups.GroupOffersAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    /** The subscription's detail screen, as the subscriptions list opens it. */
    private fun subscriptionDetails(displayableId: String): Activity {
        val subscriptions = open(Intent(app, SubscriptionsActivity::class.java))
        rows(subscriptions).first { row -> StartProgram.texts(row).any { it.contains(displayableId) } }.performClick()
        return open(shadowOf(subscriptions).nextStartedActivity)
    }

    /** From the offers tab: the first group, then [title]'s offer, which opens the subscribe wizard. */
    private fun wizardFromTheOffersTab(title: String): Activity {
        val tab = open(Intent(app, NavigationActivity::class.java).putSelectedNavigationItem(R.id.nav_offers))
        val groups = lists(tab.window.decorView).first { it.adapter is GroupOffersAdapter }
        assertTrue("the group list has room", groups.getChildAt(0).height > 0)
        groups.getChildAt(0).findViewById<View>(R.id.offerLayout)!!.performClick()
        val offers = open(shadowOf(tab).nextStartedActivity)
        rows(offers) { it is OffersAdapter }.first { title in StartProgram.texts(it) }.findViewById<View>(R.id.chooseOffer)!!.performClick()
        return open(shadowOf(offers).nextStartedActivity)
    }

    /**
     * Goes through the wizard as the user does: on each step [choose] makes the step's choice, then
     * Next; returns the steps shown, up to the last one's Next, which closes the wizard.
     */
    private fun stepThrough(wizard: Activity, choose: (Fragment) -> Unit = {}): List<String> {
        val stepper = views(wizard.window.decorView).filterIsInstance<StepperView>().first()
        val next = next(wizard)
        val shown = ArrayList<String>()
        while (!wizard.isFinishing && shown.size < 12) {
            val step = (wizard as FragmentActivity).supportFragmentManager.findFragmentById(stepper.currentStepView.id)!!
            shown += step.javaClass.simpleName.removeSuffix("StepFragment")
            choose(step)
            StartProgram.runLooper(300)
            next.performClick()
            StartProgram.runLooper(2500)
        }
        return shown
    }

    /** The wizard's Next button. */
    private fun next(wizard: Activity) = views(wizard.window.decorView).filterIsInstance<Button>().last { it.text == wizard.getString(R.string.ok) }

    /** The badge picker's badge [arrows] Next arrows on from the first: 1 the phone, 2 the service's own card. */
    private fun chooseBadge(step: Fragment, arrows: Int) = repeat(arrows) {
        step.requireView().findViewById<View>(R.id.nextButton)!!.performClick()
        StartProgram.runLooper(300)
    }

    private fun processes(type: String) = synchronized(state) { state.processes.filter { it["type"] == type } }

    @Test
    fun subscribingToTheYearlyOfferTakesItsBadgeSupplementAndDeliveryStepsToANewSubscription() {
        signIn()
        state.acceptPayments()
        // The yearly subscription has ended, so the yearly offer may be taken again.
        synchronized(state) { state.periodsOf(state.subscriptions.first { it["displayableId"] == "LJ-2025-000123" }).forEach { it["validityEnd"] = state.daysFromNow(-1) } }
        val wizard = wizardFromTheOffersTab("Letna naročnina")

        val steps = stepThrough(wizard) { step ->
            when (step) {
                // The third badge, the service's own card; the helmet; delivery at home.
                is BadgeStepFragment -> chooseBadge(step, 2)
                is SupplementStepFragment -> lists(step.requireView()).first().getChildAt(0).let { helmet ->
                    // The helmet's details show its label.
                    helmet.findViewById<View>(R.id.itemLayout)!!.performClick()
                    val details = ShadowDialog.getLatestDialog().apply { dismiss() }
                    assertTrue("Čelada" in StartProgram.texts(details.window!!.decorView))
                    helmet.performClick()
                }
                is DeliveryStepFragment -> {
                    // Next with no delivery is refused with the step's message.
                    next(wizard).performClick()
                    StartProgram.runLooper(500)
                    val dialog = ShadowDialog.getLatestDialog().apply { dismiss() }
                    assertTrue(app.getString(R.string.subscribe_step_delivery_fail) in StartProgram.texts(dialog.window!!.decorView))
                    lists(step.requireView()).first().getChildAt(0).performClick()
                }
                // Delivered to another city: Next saves the address on the account.
                is DeliveryAddressStepFragment -> step.requireView().findViewById<InputText>(R.id.cityInput)!!.setText("Kranj")
                // Pay shows the backend's price of these choices: the offer 30.00, the card 5.00, the helmet 25.00, the delivery 3.00;
                // an unknown promo code is refused, the service's campaign takes 25 % off.
                is PaymentStepFragment -> listOf("NEZNANA" to 63.0, "POMLAD25" to 47.25).forEach { (code, price) ->
                    val dialogs = ShadowDialog.getShownDialogs().size
                    val input = step.requireView().findViewById<InputText>(R.id.promoCodeInput)!!.apply { setText(code) }
                    input.findViewById<View>(R.id.actionButton)!!.apply { assertTrue(isShown) }.performClick()
                    StartProgram.runLooper(2000)
                    assertEquals(code == "NEZNANA", ShadowDialog.getShownDialogs().size > dialogs)
                    ShadowDialog.getLatestDialog()?.dismiss()
                    assertEquals(app.getString(R.string.pay, Formatting.Display.formatCurrency(price)),
                        step.requireView().findViewById<Button>(R.id.payButton)!!.text.toString())
                }
            }
        }
        assertEquals(listOf("Offer", "Badge", "Supplement", "Delivery", "DeliveryAddress", "Summary", "Payment", "Done"), steps)
        assertEquals("Kranj", synchronized(state) { state.accounts[state.seedAccountId]!!["city"] })
        val process = processes("LONG_TERM_SUBSCRIPTION_V2").single()
        val supplement = ((process["parameters"] as Map<*, *>)["supplements"] as List<*>).single() as Map<*, *>
        assertEquals("HOME", supplement["delivery"])
        assertEquals(listOf(state.id("item:helmet").toString()), supplement["items"])
        val subscription = synchronized(state) { state.subscriptions.last() }
        assertEquals(1L, state.periodsOf(subscription).single()["offerId"])
        assertEquals(3L, subscription["badgeId"])
    }

    @Test
    fun subscribingToTheWeeklyOfferGoesFromTheOfferStraightToPayment() {
        signIn()
        // Until the test's call the billing refuses the payment: the process is in error and the failure screen opens.
        assertEquals(listOf("Offer", "Summary", "Payment"), stepThrough(wizardFromTheOffersTab("Tedenska naročnina")))
        assertEquals("payment.exception", processes("SHORT_TERM_SUBSCRIPTION_V2").single()["errorCode"])
        val failure = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SubscribeErrorActivity::class.java.name }
        assertTrue(app.getString(R.string.errorPayment) in StartProgram.texts(open(failure).window.decorView))

        state.acceptPayments()
        val wizard = wizardFromTheOffersTab("Tedenska naročnina")
        assertEquals(listOf("Offer", "Summary", "Payment", "Done"), stepThrough(wizard))
        assertEquals(false, processes("SHORT_TERM_SUBSCRIPTION_V2").last()["inError"])
        assertEquals(2L, synchronized(state) { state.periodsOf(state.subscriptions.last()).single()["offerId"] })
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }

    @Test
    fun downloadingTheStudentProofOpensItsModelAndKeepsTheUploadedDocument() {
        signIn()
        // A student of 20, within the proof's 18 to 27 years; the photo's camera; the chooser that opens the model.
        synchronized(state) { state.accounts[state.seedAccountId]!!["birthDate"] = LocalDate.now().minusYears(20).toString() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        allowDocumentChooser()
        val wizard = wizardFromTheOffersTab("Študentska letna naročnina")
        val uploaded = { synchronized(state) { state.documents.values.count { it["accountId"] == state.seedAccountId } } }

        val steps = stepThrough(wizard) { step ->
            when (step) {
                is BadgeStepFragment -> chooseBadge(step, 1)
                is ProofsStepFragment -> {
                    // A photo of the certificate is attached to the proof, then its Download is tapped.
                    val photo = Uri.parse("content://com.android.externalstorage.documents/document/potrdilo.jpg")
                    shadowOf(app.contentResolver).registerInputStream(photo, "JPEG".byteInputStream())
                    rows(wizard) { it is ProofsAdapter }.single().findViewById<View>(R.id.btnAttach)!!.performClick()
                    shadowOf(wizard).receiveResult(shadowOf(wizard).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
                    StartProgram.runLooper(2500)
                    assertEquals(1, uploaded())
                    rows(wizard) { it is ProofsAdapter }.single().findViewById<View>(R.id.btnDownload)!!.performClick()
                    StartProgram.runLooper(2500)

                    // The proof's model, as the backend has it, is opened; the uploaded photo stays.
                    val opened = generateSequence { shadowOf(app).nextStartedActivity }
                        .mapNotNull { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) }.firstOrNull { it.action == Intent.ACTION_VIEW }
                    assertNotNull("the proof's model is opened", opened)
                    val model = synchronized(state) { state.documents.getValue(state.proofDocuments.getValue(1L)) }
                    assertTrue(opened!!.data!!.path!!.endsWith("/${model["filename"]}") && opened.type == "application/pdf")
                    assertArrayEquals(model["content"] as ByteArray,
                        File(ContextCompat.getExternalCacheDirs(app).firstOrNull() ?: app.cacheDir, model["filename"] as String).readBytes())
                    assertEquals("the uploaded document is kept", 1, uploaded())
                    wizard.finish()
                }
            }
        }
        assertEquals(listOf("Offer", "Badge", "Proofs"), steps)
    }

    @Test
    fun renewingTheSubscriptionListsItsRenewalOffersAndRenewsWithTheChosenOne() {
        signIn()
        state.acceptPayments()
        val details = subscriptionDetails("LJ-2025-000123")
        views(details.window.decorView).filterIsInstance<Button>().first { it.text == details.getString(R.string.selfcare_subscription_renew) }.performClick()
        val renewal = open(shadowOf(details).nextStartedActivity)
        assertTrue(renewal is RenewalOffersActivity)

        // The renewal offers are the offers of the subscription's type; the yearly one is chosen.
        val offers = rows(renewal) { it is OffersAdapter }
        val expected = synchronized(state) { state.offers.filter { it["type"] == "LT" }.map { it["title"] } }
        assertEquals(expected.toSet(), offers.map { StartProgram.texts(it).first() }.toSet())
        offers.first { "Letna naročnina" in StartProgram.texts(it) }.findViewById<View>(R.id.chooseOffer)!!.performClick()
        assertTrue(renewal.isFinishing)

        // The period's badge is kept (no badge step); as it is an external card, its number is asked and sent.
        val steps = stepThrough(open(shadowOf(renewal).nextStartedActivity)) { step ->
            if (step is BadgeNumberStepFragment) views(step.requireView()).filterIsInstance<EditText>().first().setText("URB-0042")
        }
        assertEquals(listOf("Offer", "BadgeNumber", "Supplement", "Summary", "Payment", "Done"), steps)
        assertEquals("URB-0042", (processes("MANUAL_RESUBSCRIPTION_V2").single()["parameters"] as Map<*, *>)["badgeDisplayRef"])
        val periods = synchronized(state) { state.periodsOf(state.subscriptions.first { it["displayableId"] == "LJ-2025-000123" }).toList() }
        assertEquals(2, periods.size)
        assertEquals(periods[0]["validityEnd"], periods[1]["validityStart"])
    }

    @Test
    fun changingTheBadgeOfTheSubscriptionSendsTheNewBadgeToTheBackend() {
        signIn()
        state.acceptPayments()
        val details = subscriptionDetails("LJ-2025-000123")
        assertTrue(details is SubscriptionActivity)
        // The badge button shows the subscription's badge and leads to the change-badge wizard.
        views(details.window.decorView).filterIsInstance<Button>().first { it.text == "Urbana" }.performClick()
        val wizard = open(shadowOf(details).nextStartedActivity)
        assertTrue(wizard is ChangeBadgeActivity)

        // The service's own card instead of Urbana: no badge number; the payment step pays its reissue and sends the change.
        val steps = stepThrough(wizard) { if (it is BadgeStepFragment) chooseBadge(it, 2) }
        assertEquals(listOf("Badge", "Summary", "Payment", "Done"), steps)
        processes("CHANGE_BADGE").single()
        assertEquals(3L, synchronized(state) { state.subscriptions.first { it["displayableId"] == "LJ-2025-000123" }["badgeId"] })
    }

    @Test
    fun changingTheBadgeToTheFreePhoneKeepsThatBadgeOnTheBackend() {
        signIn()
        state.acceptPayments()
        val details = subscriptionDetails("LJ-2025-000123")
        views(details.window.decorView).filterIsInstance<Button>().first { it.text == "Urbana" }.performClick()
        val wizard = open(shadowOf(details).nextStartedActivity)

        assertEquals(listOf("Badge", "Summary", "Payment", "Done"), stepThrough(wizard) { if (it is BadgeStepFragment) chooseBadge(it, 1) })
        assertEquals(2L, synchronized(state) { state.subscriptions.first { it["displayableId"] == "LJ-2025-000123" }["badgeId"] })
    }

    @Test
    fun switchingAutomaticRenewalOffIsConfirmedInItsDialogAndReachesTheBackend() {
        signIn()
        state.acceptPayments()
        val details = subscriptionDetails("LJ-2025-000123")
        val switch = views(details.window.decorView).filterIsInstance<SwitchCompat>().single()
        assertTrue("renewal is on as the backend has it", switch.isChecked)

        switch.performClick()
        StartProgram.runLooper(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == details.getString(R.string.ok) }.performClick()
        StartProgram.runLooper(2500)
        assertEquals(false, synchronized(state) { state.subscriptions.first { it["displayableId"] == "LJ-2025-000123" }["autoRenewal"] })
        assertTrue(!switch.isChecked && views(details.window.decorView).filterIsInstance<ProgressBar>().none { it.isShown })
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The detail of the payments screen's transaction with [status], as its row opens it, and its toolbar menu. */
    private fun transactionDetail(status: String): Pair<Activity, Menu> {
        val payments = open(Intent(app, PaymentsActivity::class.java))
        // Every transaction has its row on the screen.
        lists(payments.window.decorView).first { it.adapter is TransactionListAdapter }.let { assertEquals(it.adapter!!.itemCount, it.childCount) }
        rows(payments).first { status in StartProgram.texts(it) }.performClick()
        val detail = open(shadowOf(payments).nextStartedActivity)
        return detail to views(detail.window.decorView).filterIsInstance<Toolbar>().first().menu
    }

    @Test
    fun aRejectedPaymentIsSettledThroughRegularize() {
        signIn()
        state.acceptPayments()
        val (detail, menu) = transactionDetail(app.getString(R.string.rejected))
        assertTrue(StartProgram.texts(detail.window.decorView).none { "null" in it })
        assertTrue(menu.findItem(R.id.payment_regularize).isVisible)
        detail.onOptionsItemSelected(menu.findItem(R.id.payment_regularize))
        val regularize = open(shadowOf(detail).nextStartedActivityForResult.intent)

        views(regularize.window.decorView).filterIsInstance<Button>().first { it.text == app.getString(R.string.regularize) }.performClick()
        StartProgram.runLooper(2500)
        val settled = processes("INVOICE_TRANSACTION").single()
        val rejected = synchronized(state) { state.transactions.first { it["regulationId"] != null } }
        assertEquals(rejected["regulationId"].toString(), (settled["parameters"] as Map<*, *>)["transactionId"])
        assertEquals("PAID", rejected["status"])
    }

    @Test
    fun aPaidTransactionShowsItsDetailAndSavesItsProof() {
        signIn()
        val (detail, menu) = transactionDetail("€30.00")
        val shown = StartProgram.texts(detail.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.paid) in shown && shown.any { "LJ-2025-000123" in it })
        assertTrue(menu.findItem(R.id.proof_payment_download).isVisible)

        detail.onOptionsItemSelected(menu.findItem(R.id.proof_payment_download))
        StartProgram.runLooper(2500)
        val paid = synchronized(state) { state.transactions.first { it["amount"] == 3000 } }
        val proof = File(ContextCompat.getExternalCacheDirs(app).firstOrNull() ?: app.cacheDir, "${paid["id"]}.pdf")
        assertTrue(String(proof.readBytes()).startsWith("%PDF") && String(proof.readBytes()).contains(paid["paymentRef"] as String))
    }

    /** The card edit of the self-care, as it opens the pay screen; the card is registered through the checkout. */
    private fun registerACard() {
        // The extras the self-care card edit writes for the pay screen.
        val intent = Intent(app, PayActivity::class.java).apply {
            putOrder(Order(id = "", amount = 0.0, beneficent = state.baseUrl, isEditCB = true))
            putComeFromSelfcare(true)
        }
        val pay = open(intent)
        assertTrue(state.baseUrl in StartProgram.texts(pay.window.decorView))

        // Authorizing needs the box ticked.
        val authorize = pay.findViewById<View>(R.id.authorizePaymentButton)!!
        assertTrue(!authorize.isEnabled)
        pay.findViewById<CheckBox>(R.id.acceptAuthorizationCheckBox)!!.isChecked = true
        authorize.performClick()
        StartProgram.runLooper(1000)
        // Each card brand is named on the screen, beside its art.
        assertTrue(StartProgram.texts(pay.window.decorView).containsAll(listOf(app.getString(R.string.layout_card_visa), app.getString(R.string.layout_card_mastercard))))
        pay.findViewById<View>(R.id.visaCardButton)!!.performClick()
        StartProgram.runLooper(3000)

        // The checkout is opened for the account, and its page is shown.
        val checkout = synchronized(state) { state.checkouts.last() }
        assertEquals(state.seedAccountId, checkout["accountId"])
        val webView = pay.findViewById<WebView>(R.id.webView)!!
        assertEquals("${state.baseUrl}checkout/${checkout["id"]}", shadowOf(webView).lastLoadedUrl)

        // The payment page sends the browser back to the app's environment: the card is registered.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, checkout["environment"] as String)
        StartProgram.runLooper(3000)
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
    }

    @Test
    fun eachCardRegisteredAuthorizesTakesTheCardBrandAndReachesTheBackend() {
        signIn()
        state.acceptPayments()
        registerACard()
        assertEquals("XXXXXXXXXXXX1111", synchronized(state) { state.paymentInfos[state.seedAccountId]!!["cardNumber"] })
        // A second card in the same run is sent as well.
        registerACard()
        assertEquals(2, processes("REGISTER_PAYMENT_METHOD").size)
    }
}
