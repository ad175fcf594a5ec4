package com.telmerio.vls.app

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import auth.OpenIDPayload
import backend.BackendState
import com.telmerio.vls.VLSApplication
import java.util.Base64

/** What the screen tests share: the seeded user signed in as the sign-in stores it, and a screen's lists. */
object SignedIn {

    /** An unsigned ID token for the seeded user, valid for an hour (the stand-in doesn't check signatures). */
    fun idToken(state: BackendState): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = "{\"sub\":\"${state.seedEmail}\",\"exp\":${System.currentTimeMillis() / 1000 + 3600}}"
        return encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + "."
    }

    /** The selected account (with its tokens) and its id, as the sign-in stores them. */
    fun signIn(app: VLSApplication, state: BackendState) {
        app.accountManager.setListener(OpenIDPayload(null, null, idToken(state), "refresh", state.seedEmail))
        app.accountManager.setId(state.seedAccountId)
    }

    fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
