package com.telmerio.vls.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import auth.OpenIDPayload
import backend.BackendServer
import com.telmerio.vls.VLSApplication
import java.util.Base64
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import start.StartProgram

/**
 * What the screen tests share: the backend stand-in for each test, the seeded user signed in as the
 * sign-in stores it, a screen opened from an intent, and a screen's lists.
 */
abstract class BackendJobsTest {

    protected lateinit var backend: BackendServer
    protected val app get() = RuntimeEnvironment.getApplication() as VLSApplication
    protected val state get() = backend.state

    /** How long a screen opened by [open] is given for its background calls. */
    protected open val settleMillis = 2500L

    @Before
    fun startBackend() {
        backend = BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** An unsigned ID token for the seeded user, valid for an hour (the stand-in doesn't check signatures). */
    protected fun idToken(): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = "{\"sub\":\"${state.seedEmail}\",\"exp\":${System.currentTimeMillis() / 1000 + 3600}}"
        return encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + "."
    }

    /** Signs the seeded user in as the sign-in stores it: the selected account (with its tokens) and its id. */
    protected fun signIn() {
        app.accountManager.saveAccount(OpenIDPayload(null, null, idToken(), "refresh", state.seedEmail))
        app.accountManager.setId(state.seedAccountId)
    }

    protected fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        StartProgram.runLooper(settleMillis)
        return activity
    }

    /** A device's app chooser, for the documents the screens open; FileProvider's roots are read again under this test's directories. */
    protected fun allowDocumentChooser() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    protected fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
