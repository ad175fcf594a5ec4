package com.telmerio.vls.app.selfcare

import com.telmerio.vls.app.BackendJobsTest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject
import org.junit.Assert.assertEquals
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
import androidx.appcompat.widget.SwitchCompat
import app.profile.ProfilePreferencesFragment
import com.telmerio.vls.app.trips.TripsActivity
import start.StartProgram

/** The self-care questions, each chosen from SelfCareListActivity as the user chooses it, up to what reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class SelfCareJobsTest : BackendJobsTest() {

    @Before
    fun signInFirst() = signIn()

    private fun openList(intent: Intent): FragmentActivity {
        val activity = Robolectric.buildActivity(SelfCareListActivity::class.java, intent).setup().get()
        StartProgram.runLooper(2500)
        return activity
    }


    /** Clicks the list row showing the question's title, as the user taps it. */
    private fun choose(activity: Activity, question: SelfCareQuestion) {
        val title = activity.getString(question.title)
        val row = lists(activity.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { title in StartProgram.texts(it) }
        assertNotNull("row $title", row)
        row!!.performClick()
        StartProgram.runLooper(2500)
    }

    /** From the question list: the parent question (it opens its own list), then the question itself; returns the screen shown. */
    private fun screenOf(parent: SelfCareQuestion, question: SelfCareQuestion): Fragment {
        val top = openList(Intent(app, SelfCareListActivity::class.java))
        choose(top, parent)
        val sub = openList(shadowOf(top).nextStartedActivity)
        choose(sub, question)
        return shown(sub)
    }

    /** A question asked about a trip: after the question list (it loads the contract), the list replays its action in a new SelfCareListActivity. */
    private fun tripScreenOf(question: SelfCareQuestion): Fragment {
        openList(Intent(app, SelfCareListActivity::class.java))
        return shown(openList(Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", question.action)))
    }

    private fun shown(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** The final screen the flow ends on, with its texts. */
    private fun finalTexts(screen: Fragment): List<String> {
        val final = shown(screen.requireActivity())
        assertEquals("CommonFinalScreenFragment", final.javaClass.simpleName)
        return StartProgram.texts(final.requireView())
    }

    private fun click(screen: Fragment, id: Int) {
        screen.requireView().findViewById<View>(id)!!.performClick()
        StartProgram.runLooper(2500)
    }

    /** Every @Inject field of the screen (its own and its bases') holds a value. */
    private fun assertInjected(screen: Fragment) {
        var type: Class<*>? = screen.javaClass
        val fields = ArrayList<String>()
        while (type != null) {
            type.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }.forEach {
                it.isAccessible = true
                fields += it.name
                assertNotNull("${screen.javaClass.simpleName}.${it.name}", it.get(screen))
            }
            type = type.superclass
        }
        assertTrue("${screen.javaClass.simpleName} has injected fields", fields.isNotEmpty())
    }

    @Test
    fun amountDisagreeOpensInjected() {
        val screen = screenOf(SelfCareQuestion.PAST_TRIP, SelfCareQuestion.PAYMENT_AMOUNT_DISAGREE)
        assertEquals("SelfCareAmountDisagreeFragment", screen.javaClass.simpleName)
        assertInjected(screen)
    }

    @Test
    fun subscriptionChangeGoesFromTheSubscriptionListToItsDetailInjected() {
        // The seeded account has one subscription, so the injected list presenter loads it and selects it straight away.
        val screen = screenOf(SelfCareQuestion.SUBSCRIPTIONS, SelfCareQuestion.SUBSCRIPTION_CHANGE)
        assertEquals("SelfCareChangeSupportDetailFragment", screen.javaClass.simpleName)
        assertInjected(screen)
    }

    @Test
    fun paymentProofOpensInjected() {
        val screen = screenOf(SelfCareQuestion.PAYMENT_METHODS, SelfCareQuestion.PAYMENT_PROOF)
        assertEquals("SelfCarePaymentProofFragment", screen.javaClass.simpleName)
        assertInjected(screen)
    }

    @Test
    fun updatePaymentCardOpensInjected() {
        val screen = screenOf(SelfCareQuestion.PAYMENT_METHODS, SelfCareQuestion.UPDATE_PAYMENT_CARD)
        assertEquals("SelfcarePayLoadingFragment", screen.javaClass.simpleName)
        assertInjected(screen)
    }

    @Test
    fun alreadyReturnedOpensInjected() {
        val screen = tripScreenOf(SelfCareQuestion.ALREADY_RETURNED)
        assertEquals("SelfCareReturnedBikeStationFragment", screen.javaClass.simpleName)
        assertInjected(screen)
    }

    @Test
    fun aDefectBikeNumberTheBackendKnowsOpensItsReportAndAnUnknownOneShowsTheError() {
        val screen = screenOf(SelfCareQuestion.PAST_TRIP, SelfCareQuestion.DEFECT_BIKE)
        val view = screen.requireView()
        val number = synchronized(state) { state.bikes.first()["number"] }
        fun submit(text: String) {
            view.findViewById<android.widget.EditText>(R.id.defectBikeEditText)!!.setText(text)
            view.findViewById<View>(R.id.submitButton)!!.performClick()
            StartProgram.runLooper(1500)
        }
        submit("999999")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errorText)!!.visibility)
        submit("$number")
        assertEquals(R.id.selfCareDefectBikeReportFragment,
            NavHostFragment.findNavController(screen).currentDestination!!.id)
    }

    @Test
    fun terminatingTheSubscriptionWithACommentSendsTheCaseAndSaysWhenItEnds() {
        // The seeded account has one current subscription: the list selects it and opens its comment step.
        val comment = screenOf(SelfCareQuestion.SUBSCRIPTIONS, SelfCareQuestion.SUBSCRIPTION_TERMINATE)
        comment.requireView().findViewById<InputText>(R.id.comment)!!.setText("Selim se iz Ljubljane.")
        click(comment, R.id.validateButton)

        val (process, subscription) = synchronized(state) { state.processes.last() to state.subscriptionsOf(state.seedAccountId).first() }
        assertEquals("CREATE_SALESFORCE_CASE", process["type"])
        assertEquals("Selim se iz Ljubljane.", (process["parameters"] as Map<*, *>)["comment"])
        assertEquals(false, subscription["autoRenewal"])
        assertTrue(finalTexts(comment).toString(), finalTexts(comment).any { it.startsWith("Your subscription ends on") })
    }

    @Test
    fun theChatOfContactUsAnswersThatNoAgentIsAvailable() {
        val contact = screenOf(SelfCareQuestion.OTHER, SelfCareQuestion.CONTACT_US)
        click(contact, R.id.chatButton)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(StartProgram.texts(dialog.window!!.decorView).contains(app.getString(R.string.no_agent_available)))
    }

    @Test
    fun theProfileOpensWithTheAccountAndSendsItsPartnerChoice() {
        val list = screenOf(SelfCareQuestion.ACCOUNT, SelfCareQuestion.PROFILE)
        val profile = list.parentFragmentManager.fragments.filterIsInstance<ProfilePreferencesFragment>().single()
        val partner = profile.requireView().findViewById<SwitchCompat>(R.id.partnerSwitch)!!
        partner.performClick()
        StartProgram.runLooper(1500)
        assertEquals(if (partner.isChecked) "ACTIVATED" else "SEEN", synchronized(state) { state.accounts.getValue(state.seedAccountId)["optInPartner"] })
    }

    @Test
    fun theComplaintMailAboutATripFromItsFaqsGoesToTheBackend() {
        val trips = open(Intent(app, TripsActivity::class.java))
        lists(trips.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { it.hasOnClickListeners() }.performClick()
        val trip = open(shadowOf(trips).nextStartedActivity)
        trip.findViewById<View>(R.id.reportProblemButton)!!.performClick()
        val faqs = open(shadowOf(trip).nextStartedActivity)
        faqs.findViewById<View>(R.id.subscriptionProblemMail)!!.performClick()
        val mail = open(shadowOf(faqs).nextStartedActivity)
        mail.findViewById<TextView>(R.id.messageEditText)!!.text = "Kolo se ni zaklenilo."
        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        StartProgram.runLooper(2000)

        val sent = synchronized(state) { state.mails.single() }
        assertEquals(listOf("TRIP", "Kolo se ni zaklenilo."), listOf(sent["complaintType"], sent["message"]))
        assertEquals(app.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(mail.isFinishing)
    }
}
