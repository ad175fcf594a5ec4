package com.telmerio.vls.app.account

import android.accounts.AccountManager
import android.app.Activity
import backend.BackendServer
import backend.BackendState
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.account.edit.AccountEditActivity
import com.telmerio.vls.app.account.favorite.FavoriteStationsAdapter
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.databinding.ActivityAccountEditBinding
import com.telmerio.vls.databinding.ActivityFavoritesStationsBinding
import com.telmerio.vls.databinding.ActivitySigninBinding
import com.telmerio.vls.databinding.ChangeMailStep1Binding
import com.telmerio.vls.databinding.DeleteAccountStep1Binding
import com.telmerio.vls.databinding.SignUpEmailStepBinding
import com.telmerio.vls.databinding.SignUpPasswordStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartProgram

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(activity: Activity, field: String = "binding"): T =
        activity.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(activity) as T

    private fun requests(state: BackendState) = synchronized(state) { state.requests.toList() }

    /** Opens the launcher (it loads the contract), then signs the seeded user in on the sign-in screen. */
    private fun signIn(state: BackendState): SignInActivity {
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        StartProgram.runLooper(1500)
        val screen = Robolectric.buildActivity(SignInActivity::class.java).setup()
        val b = binding<ActivitySigninBinding>(screen.get())
        b.b.setText(state.seedEmail)
        b.c.setText(state.seedPassword)
        b.f.performClick()
        StartProgram.runLooper(3000)
        // The screen allows one live instance per process: it must be destroyed for the next test.
        return screen.pause().stop().destroy().get()
    }

    @Test
    fun signInStoresTheAccountAndReadsItFromTheBackend() {
        val backend = BackendServer.start()
        try {
            val activity = signIn(backend.state)
            val app = RuntimeEnvironment.getApplication()
            val manager = AccountManager.get(app)
            val accounts = manager.getAccountsByType(app.getString(R.string.authenticator_account_type))
            assertEquals(listOf(backend.state.seedEmail), accounts.map { it.name })
            assertEquals(backend.state.seedAccountId.toString(), manager.getUserData(accounts[0], "UUID_KEY"))
            assertTrue("GET /contracts/ljubljana/accounts/${backend.state.seedAccountId}" in requests(backend.state))
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun signUpCreatesTheAccountInTheBackend() {
        val backend = BackendServer.start()
        try {
            Robolectric.buildActivity(NavigationActivity::class.java).setup()
            StartProgram.runLooper(1500)
            val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
            val email = SignUpEmailStepBinding.bind(activity.findViewById<StepView>(R.id.signUpEmailStep)!!.view)
            email.emailInput.setText("novi.kolesar@example.si")
            email.validateButtonStep1.performClick()
            StartProgram.runLooper(1500)
            val password = SignUpPasswordStepBinding.bind(activity.binding.signUpPasswordStep.view)
            password.passwordInput.setText("592817")
            password.validateButtonStep2.performClick()
            StartProgram.runLooper(2000)
            synchronized(backend.state) {
                assertEquals("592817", backend.state.identities["novi.kolesar@example.si"]?.get("password"))
                assertEquals(false, backend.state.identities["novi.kolesar@example.si"]?.get("isEmailVerified"))
                assertTrue(backend.state.accountByEmail("novi.kolesar@example.si") != null)
            }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun editingTheAccountPatchesItInTheBackend() {
        val backend = BackendServer.start()
        try {
            signIn(backend.state)
            val activity = Robolectric.buildActivity(AccountEditActivity::class.java).setup().get()
            StartProgram.runLooper(2000)
            val b = binding<ActivityAccountEditBinding>(activity)
            b.streetInput.setText("Trubarjeva cesta 7")
            b.cityInput.setText("Maribor")
            b.zipCodeInput.setText("2000")
            b.phoneInput.setText("41 234 567")
            shadowOf(activity).clickMenuItem(R.id.action_done)
            StartProgram.runLooper(2000)
            val account = synchronized(backend.state) { HashMap(backend.state.accounts.getValue(backend.state.seedAccountId)) }
            assertEquals("Maribor", account["city"])
            assertEquals("2000", account["zipCode"])
            assertEquals("Trubarjeva cesta 7", (account["address"] as Map<*, *>)["name"])
            assertEquals("+38641234567", account["phoneNumber"])
            assertEquals("Maribor", b.cityInput.text)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun favouritesListTheAccountsBookmarkedStations() {
        val backend = BackendServer.start()
        try {
            signIn(backend.state)
            val activity = Robolectric.buildActivity(FavoritesStationsActivity::class.java).setup().get()
            StartProgram.runLooper(2000)
            val adapter = binding<ActivityFavoritesStationsBinding>(activity).recyclerView.adapter as FavoriteStationsAdapter
            val names = synchronized(backend.state) { listOf(1, 4).map { backend.state.station(it)!!["name"] } }
            assertEquals(names, (0 until adapter.itemCount).map { adapter.getItem(it).name })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun deletingTheAccountRemovesItsIdentityFromTheBackend() {
        val backend = BackendServer.start()
        try {
            signIn(backend.state)
            val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
            StartProgram.runLooper(1000)
            val step = binding<DeleteAccountStep1Binding>(activity, "bindingEmailStep")
            step.emailInput.setText(backend.state.seedEmail)
            step.validateButton.performClick()
            StartProgram.runLooper(2000)
            synchronized(backend.state) { assertTrue(backend.state.seedEmail !in backend.state.identities) }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun changingTheMailAsksTheBackendToVerifyTheNewAddress() {
        val backend = BackendServer.start()
        try {
            signIn(backend.state)
            val activity = Robolectric.buildActivity(ChangeMailActivity::class.java).setup().get()
            StartProgram.runLooper(1000)
            val step = binding<ChangeMailStep1Binding>(activity, "bindingMailStep")
            step.b.setText("ana.nova@example.si")
            step.c.performClick()
            StartProgram.runLooper(2000)
            synchronized(backend.state) {
                assertEquals("ana.nova@example.si", backend.state.accounts.getValue(backend.state.seedAccountId)["pendingEmail"])
                assertTrue("ana.nova@example.si" in backend.state.emailTokens)
            }
        } finally {
            backend.stop()
        }
    }
}
