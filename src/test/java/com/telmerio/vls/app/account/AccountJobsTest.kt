/*
 * Robolectric tests of the account journeys: signing in, signing up (new, already registered, or
 * known on another contract), editing, favourites, deletion, changing the mail, completing the
 * account, the account tab and the consent notice. Each test drives real activities by typing into
 * their view bindings and clicking their buttons. It runs the main looper for a set time, then
 * reads the backend records under synchronized(state) or the requests the backend recorded. Most
 * flows first build the launcher so the contract is loaded. Mail links are replayed through
 * RedirectionActivity with the token the backend stored for the address.
 */
package com.telmerio.vls.app.account

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.account4.AccountAdapter
import backend.Obj
import com.telmerio.vls.app.BackendJobsTest
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.account.edit.AccountEditActivity
import com.telmerio.vls.app.account.favorite.FavoriteStationsAdapter
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity
import com.telmerio.vls.app.account.sponsorship.SponsorshipActivity
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.app.reward.invite.InviteFriendActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.databinding.ActivityAccountEditBinding
import com.telmerio.vls.databinding.ActivityFavoritesStationsBinding
import com.telmerio.vls.databinding.ActivitySigninBinding
import com.telmerio.vls.databinding.ChangeMailStep1Binding
import com.telmerio.vls.databinding.CompleteAccountStep2Binding
import com.telmerio.vls.databinding.CompleteAccountStep3Binding
import com.telmerio.vls.databinding.CompleteAccountStep4Binding
import com.telmerio.vls.databinding.CompleteAccountStep5Binding
import com.telmerio.vls.databinding.CompleteAccountStepPersonalIdentifierBinding
import com.telmerio.vls.databinding.DeleteAccountStep1Binding
import com.telmerio.vls.databinding.SignUpEmailStepBinding
import com.telmerio.vls.databinding.SignUpPasswordSameEmailOnSeveralContractsStepBinding
import com.telmerio.vls.databinding.SignUpPasswordStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepView
import com.telmerio.vls.widget.stepper.StepperView
import io.didomi.sdk.Didomi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartProgram

/**
 * Tests that check a sign-in, or that need the account stored as the sign-in screen leaves it, use
 * signInOnScreen, and the others call signIn. Results are read from the backend state unless the
 * screen's own value is what is asserted.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : BackendJobsTest() {

    /**
     * Reads a private field of the activity by reflection. The field name defaults to "binding",
     * and screens that keep one binding per step pass the name of the step's field. The cast is
     * unchecked, so a wrong type only fails where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(activity: Activity, field: String = "binding"): T =
        activity.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(activity) as T

    /**
     * Copies the recorded requests under the lock, so callers can search a snapshot without
     * holding it.
     */
    private fun requests() = synchronized(state) { state.requests.toList() }

    /**
     * Builds and resumes a new navigation activity, then runs the looper so its startup loading
     * finishes; each call creates another instance.
     */
    private fun launcher(): NavigationActivity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        .also { StartProgram.runLooper(1500) }

    /** Opens the launcher (it loads the contract), then signs in on the sign-in screen. */
    private fun signInOnScreen(email: String = state.seedEmail, intent: Intent = Intent(app, SignInActivity::class.java)): SignInActivity {
        // The launcher runs first so the contract is loaded before the sign-in screen needs it.
        launcher()
        // Built with the given intent, so a sign-in started from a mail link keeps whatever that
        // intent carries.
        val screen = Robolectric.buildActivity(SignInActivity::class.java, intent).setup()
        val b = binding<ActivitySigninBinding>(screen.get())
        b.b.setText(email)
        b.c.setText(state.seedPassword)
        b.f.performClick()
        // Runs the looper long enough for the submit's work to finish before the screen is torn
        // down.
        StartProgram.runLooper(3000)
        // The screen allows one live instance per process: it must be destroyed for the next test.
        return screen.pause().stop().destroy().get()
    }

    /** A link of a mail from the backend, opened as the system opens it. */
    private fun link(path: String): Activity =
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.redirect_uri_host)}/contracts/${state.contractName}/identities/$path"))
            .setClass(app, RedirectionActivity::class.java))

    /** The sign-up wizard, with the address typed on its e-mail step. */
    private fun signUpWith(email: String): SignUpActivity {
        // The launcher runs first so the contract is loaded before the wizard's first step.
        launcher()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // The e-mail step's view is bound with its generated binding class to reach its input and
        // its button.
        val step = SignUpEmailStepBinding.bind(activity.findViewById<StepView>(R.id.signUpEmailStep)!!.view)
        step.emailInput.setText(email)
        step.validateButtonStep1.performClick()
        // Lets the address check finish, since it decides which step the wizard shows next.
        StartProgram.runLooper(1500)
        return activity
    }

    @Test
    fun signInStoresTheAccountAndReadsItFromTheBackend() {
        val activity = signInOnScreen()
        val manager = AccountManager.get(app)
        val accounts = manager.getAccountsByType(app.getString(R.string.authenticator_account_type))
        assertEquals(listOf(state.seedEmail), accounts.map { it.name })
        assertEquals(state.seedAccountId.toString(), manager.getUserData(accounts[0], "UUID_KEY"))
        assertTrue("GET /contracts/ljubljana/accounts/${state.seedAccountId}" in requests())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signUpCreatesTheAccountAndItsLinkLeadsToTheDoneStep() {
        val email = "novi.kolesar@example.si"
        val activity = signUpWith(email)
        // The password step follows once the e-mail step has been accepted; its view is reached
        // through the activity's own binding.
        val password = SignUpPasswordStepBinding.bind(activity.binding.signUpPasswordStep.view)
        password.passwordInput.setText("592817")
        password.validateButtonStep2.performClick()
        StartProgram.runLooper(2000)
        // The backend must now hold the new identity with its password and an unverified e-mail,
        // and an account for the address.
        synchronized(state) {
            assertEquals("592817", state.identities[email]?.get("password"))
            assertEquals(false, state.identities[email]?.get("isEmailVerified"))
            assertTrue(state.accountByEmail(email) != null)
        }

        // The token is the one the backend stored for this address, so the registration link is
        // accepted.
        val link = link("$email/registration?token=${synchronized(state) { state.emailTokens.getValue(email) }}")
        // The redirection only starts the wizard, and opening that intent shows which step the
        // wizard resumes at.
        val wizard = open(shadowOf(link).nextStartedActivity) as SignUpActivity
        // currentStepIndex is compared with a step id, and the step must be the done step.
        assertEquals(R.id.signUpDoneStep, wizard.stepperView.currentStepIndex)
    }

    @Test
    fun signUpWithARegisteredAddressStopsOnTheEmailStep() {
        val activity = signUpWith(state.seedEmail)
        // A registered address keeps the wizard on its first step.
        assertEquals(R.id.signUpEmailStep, activity.stepperView.currentStepIndex)
        // No identity was created for the contract, since no POST to its identities path was made.
        assertTrue(requests().none { it.startsWith("POST /contracts/ljubljana/identities") })
    }

    @Test
    fun signUpWithTheAddressOfAnotherContractJoinsItWithItsPassword() {
        // An address known on another contract leads to a step that asks for that contract's
        // password.
        val activity = signUpWith(state.otherContractEmail)
        val step = SignUpPasswordSameEmailOnSeveralContractsStepBinding.bind(activity.findViewById<StepView>(R.id.signUpPasswordSameEmailOnSeveralContractsStep)!!.view)
        // The step's description must name the other contract.
        assertTrue(step.descriptionText.text.toString(), step.descriptionText.text.contains("MBajk"))
        step.passwordField.setText(state.otherContractPassword)
        step.validateButton.performClick()
        StartProgram.runLooper(2500)
        // With the other contract's password, an account now exists on this contract for the same
        // address.
        assertTrue(synchronized(state) { state.accountByEmail(state.otherContractEmail) } != null)
    }

    @Test
    fun editingTheAccountPatchesItInTheBackend() {
        signInOnScreen()
        val activity = Robolectric.buildActivity(AccountEditActivity::class.java).setup().get()
        // Lets the screen finish loading the account before its fields are typed into.
        StartProgram.runLooper(2000)
        val b = binding<ActivityAccountEditBinding>(activity)
        b.streetInput.setText("Trubarjeva cesta 7")
        b.cityInput.setText("Maribor")
        b.zipCodeInput.setText("2000")
        b.phoneInput.setText("41 234 567")
        // Saving goes through the action bar's done item, not through a button.
        shadowOf(activity).clickMenuItem(R.id.action_done)
        StartProgram.runLooper(2000)
        val account = synchronized(state) { HashMap(state.accounts.getValue(state.seedAccountId)) }
        assertEquals("Maribor", account["city"])
        assertEquals("2000", account["zipCode"])
        assertEquals("Trubarjeva cesta 7", (account["address"] as Map<*, *>)["name"])
        // The phone is stored with its country prefix and without spaces: "41 234 567" becomes
        // "+38641234567".
        assertEquals("+38641234567", account["phoneNumber"])
        // After the save, the field still shows the saved city.
        assertEquals("Maribor", b.cityInput.text)
    }

    @Test
    fun favouritesListTheAccountsBookmarkedStations() {
        signInOnScreen()
        val activity = Robolectric.buildActivity(FavoritesStationsActivity::class.java).setup().get()
        StartProgram.runLooper(2000)
        val adapter = binding<ActivityFavoritesStationsBinding>(activity).recyclerView.adapter as FavoriteStationsAdapter
        // The seed's favourites are stations 1 and 4, in that order, and the adapter must list
        // their names in the same order.
        val names = synchronized(state) { listOf(1, 4).map { state.station(it)!!["name"] } }
        assertEquals(names, (0 until adapter.itemCount).map { adapter.getItem(it).name })
    }

    @Test
    fun deletingTheAccountRemovesItsIdentityFromTheBackend() {
        signInOnScreen()
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        StartProgram.runLooper(1000)
        // The delete screen keeps its first step in the field bindingEmailStep rather than
        // binding.
        val step = binding<DeleteAccountStep1Binding>(activity, "bindingEmailStep")
        // Confirming with the account's own e-mail is what allows the identity to be removed.
        step.emailInput.setText(state.seedEmail)
        step.validateButton.performClick()
        StartProgram.runLooper(2000)
        // The address no longer has an identity in the backend.
        synchronized(state) { assertTrue(state.seedEmail !in state.identities) }
    }

    @Test
    fun changingTheMailIsConfirmedByItsLinkAndTheAccountIsHeldUnderTheNewAddress() {
        val email = "ana.nova@example.si"
        signInOnScreen()
        val activity = Robolectric.buildActivity(ChangeMailActivity::class.java).setup().get()
        StartProgram.runLooper(1000)
        // The change-mail screen keeps its first step in the field bindingMailStep.
        val step = binding<ChangeMailStep1Binding>(activity, "bindingMailStep")
        step.b.setText(email)
        step.c.performClick()
        StartProgram.runLooper(2000)
        // Until the link is opened, the new address is only pending on the account.
        assertEquals(email, synchronized(state) { state.accounts.getValue(state.seedAccountId)["pendingEmail"] })

        // Opening the confirmation link makes the new address the account's e-mail in the backend.
        val link = link("$email/redefineMail?token=${synchronized(state) { state.emailTokens.getValue(email) }}")
        assertEquals(email, synchronized(state) { state.accounts.getValue(state.seedAccountId)["email"] })
        // The app asks to sign in again, now with the new address.
        val signIn = shadowOf(link).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        // Signs in on the started screen with its own intent. The app's account manager must then
        // hold the new address for the same account id.
        signInOnScreen(email, signIn)
        assertEquals(email, app.accountManager.email)
        assertEquals(state.seedAccountId, app.accountManager.id)
    }

    /**
     * The complete-account wizard as the account screen opens it (for a result, with no extra): civility, first and last
     * name, birthday, then [beforePhone] (the steps the contract adds), and the phone number, each validated by its button.
     */
    private fun completeAccount(civility: Int, firstName: String, lastName: String, beforePhone: (StepperView, (View) -> Unit) -> Unit = { _, _ -> }): Activity {
        val screen = open(Intent(app, CompleteAccountActivity::class.java))
        val stepper = screen.findViewById<StepperView>(R.id.stepperView)!!
        // Steps are looked up in the stepper by their ids.
        fun step(id: Int) = stepper.getStepViewAtId(id)
        // Each click runs the looper briefly, so the step's validation and the move to the next
        // step finish before the next step is used.
        fun click(view: View) { view.performClick(); StartProgram.runLooper(800) }

        // civility is the id of the choice to click in the civility step, such as R.id.checkMale.
        click(step(R.id.completeAccountCivilityStep).findViewById(civility)!!)
        click(step(R.id.completeAccountCivilityStep).findViewById(R.id.validateButtonStep1)!!)
        CompleteAccountStep2Binding.bind((step(R.id.completeAccountFirstNameStep) as StepView).view).apply { firstNameInput.setText(firstName); click(validateButtonStep2) }
        CompleteAccountStep3Binding.bind((step(R.id.completeAccountLastNameStep) as StepView).view).apply { lastNameInput.setText(lastName); click(validateButtonStep3) }
        // The birthday step is accepted as it stands, without typing anything.
        CompleteAccountStep4Binding.bind((step(R.id.completeAccountBirthdayStep) as StepView).view).apply { click(validateButtonStep4) }
        beforePhone(stepper, ::click)
        // The phone step's binding is built on the parent of its input, which holds both the input
        // and the validate button.
        val phone = CompleteAccountStep5Binding.bind(step(R.id.completeAccountPhoneNumberStep).findViewById<View>(R.id.phoneInput)!!.parent as View)
        phone.phoneInput.setText("41 765 432")
        click(phone.validateButtonStep5)
        // A longer run lets the final save and the screen's result complete.
        StartProgram.runLooper(1500)
        return screen
    }

    @Test
    fun completingTheAccountPatchesItInTheBackend() {
        signIn()
        val screen = completeAccount(R.id.checkFemale, "Maja", "Kovač")

        val account = synchronized(state) { HashMap(state.accounts.getValue(state.seedAccountId)) }
        // The female choice is stored as "F", and the phone "41 765 432" as "+38641765432".
        assertEquals(listOf("Maja", "Kovač", "F", "+38641765432"), listOf(account["firstName"], account["lastName"], account["sex"], account["phoneNumber"]))
        // The wizard sets RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun completingTheAccountOnAContractWithPersonalIdentifiersStoresTheIdentifier() {
        // The feature is turned on before signing in, so the app sees it when it loads the
        // contract and the wizard adds the identifier step. single fails if no feature, or more
        // than one, has this name.
        synchronized(state) {
            @Suppress("UNCHECKED_CAST")
            val feature = (state.contract["features"] as List<Obj>).single { it["name"] == "account.personal.identifier.type" }
            feature["active"] = true
            (feature["parameter"] as Obj)["value"] = "DNI"
        }
        signIn()
        completeAccount(R.id.checkMale, "Luka", "Horvat") { stepper, click ->
            val identifier = CompleteAccountStepPersonalIdentifierBinding.bind(
                stepper.getStepViewAtId(R.id.completeAccountPersonalIdentifierStep).findViewById<View>(R.id.personalIdentifierInput)!!.parent as View)
            identifier.b.setText("12345678Z")
            click(identifier.validateButtonStepPersonalIdentifier)
        }

        val account = synchronized(state) { HashMap(state.accounts.getValue(state.seedAccountId)) }
        // The male choice is stored as "M", next to the typed identifier.
        assertEquals(listOf("Luka", "Horvat", "M", "12345678Z"), listOf(account["firstName"], account["lastName"], account["sex"], account["personalIdentifier"]))
    }

    @Test
    fun theAccountTabOpensTheAccountsScreensItsPreferencesAndItsClosing() {
        signIn()
        val launcher = launcher()
        launcher.findViewById<View>(R.id.nav_account)!!.performClick()
        StartProgram.runLooper(1500)
        // Exactly one list on the account tab must use AccountAdapter.
        val list = lists(launcher.window.decorView).single { it.adapter is AccountAdapter }
        val adapter = list.adapter as AccountAdapter
        fun click(title: Int) {
            // Finds the one row whose title is the given string resource, and single fails if none
            // or several match. The row is then built and bound off screen from the adapter and
            // clicked.
            val position = (0 until adapter.itemCount).single { adapter.getItem(it).titleResId == title }
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView.performClick()
            StartProgram.runLooper(1000)
        }

        click(R.string.account_item_change_mail)
        // nextStartedActivity takes the started intent off the shadow's queue, so each assertion
        // reads the screen started by the click just before it.
        assertEquals(ChangeMailActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        click(R.string.account_item_sponsorship)
        assertEquals(SponsorshipActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        click(R.string.account_item_preferences)
        // The preferences open in a dialog, and toggling its partner switch is saved to the
        // backend as optInPartner.
        ShadowDialog.getLatestDialog().findViewById<SwitchCompat>(R.id.partnerSwitch)!!.performClick()
        StartProgram.runLooper(1500)
        assertEquals("ACTIVATED", synchronized(state) { state.accounts.getValue(state.seedAccountId)["optInPartner"] })
        // Reopened, the preferences show what was saved, and keep it.
        ShadowDialog.getLatestDialog().dismiss()
        click(R.string.account_item_preferences)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<SwitchCompat>(R.id.partnerSwitch)!!.isChecked)
        assertEquals("ACTIVATED", synchronized(state) { state.accounts.getValue(state.seedAccountId)["optInPartner"] })
        // Unsubscribing asks for confirmation in a dialog.
        click(R.string.selfcare_question_unsubscribe_account)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositive)!!.performClick()
        StartProgram.runLooper(1500)
        // Confirming must leave an ACCOUNT_UNSUBSCRIBE process for the account in the backend.
        assertTrue(synchronized(state) { state.processes.any { it["accountId"] == state.seedAccountId && it["type"] == "ACCOUNT_UNSUBSCRIBE" } })
    }

    @Test
    fun theAccountTabShowsThePointsAfterAnInvitationWhenTheLauncherStartsAgain() {
        signIn()
        state.acceptPayments()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        StartProgram.runLooper(1500)
        controller.get().findViewById<View>(R.id.nav_account)!!.performClick()
        StartProgram.runLooper(1500)
        // The invitation's screen covers the launcher, which stops, as on a device.
        controller.pause().stop()
        // The invitation is sent while the launcher is stopped, so the tab can only show the new
        // points once it starts again.
        open(Intent(app, InviteFriendActivity::class.java)).findViewById<View>(R.id.inviteButton)!!.performClick()
        StartProgram.runLooper(2000)
        // Restarting the launcher reloads the account tab, which must then read the updated reward
        // balance.
        controller.restart().start().resume()
        StartProgram.runLooper(1500)

        val adapter = lists(controller.get().window.decorView).single { it.adapter is AccountAdapter }.adapter as AccountAdapter
        val rewards = (0 until adapter.itemCount).map(adapter::getItem).single { it.titleResId == R.string.account_item_rewards }
        val balance = synchronized(state) { state.rewards.getValue(state.seedAccountId)["balance"] as Int }
        // The rewards row's subtitle is the backend balance formatted into
        // account_rewards_balance.
        assertEquals(app.getString(R.string.account_rewards_balance, balance), rewards.subtitle)
    }

    @Test
    fun theConsentNoticeAsksAtTheFirstStartAndTheChoiceIsKept() {
        // The screens' progress dialogs are alert dialogs too.
        @Suppress("DEPRECATION")
        fun notices() = ShadowDialog.getShownDialogs().filter { it is AlertDialog && it !is android.app.ProgressDialog }
        // The first start of the launcher must show the consent notice as the only alert dialog.
        launcher()
        val notice = notices().single() as AlertDialog
        assertTrue(notice.isShowing)
        // Accepts the consent with the notice's positive button.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartProgram.runLooper(100)

        // Starting the launcher a second time must show no new notice, so the shown-dialog list
        // still holds only the first one.
        launcher()
        assertEquals(listOf(notice), notices())
        // After the accept, the consent library reports that no consent needs collecting.
        assertEquals(false, Didomi.getInstance().shouldConsentBeCollected())
    }
}
