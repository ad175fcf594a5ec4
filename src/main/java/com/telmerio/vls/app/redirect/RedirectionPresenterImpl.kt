/*
 * Turns an incoming link uri into a login, a navigation or a finish. handleUri finishes on a null
 * uri and otherwise passes the uri through Formatting.fragmentToQuery to routeUri, which picks a
 * handler by host: the api host goes to handleAuthCallback, either redirect host goes to
 * handleLinkPath, and any other host finishes. Login payloads from either handler reach
 * completeLogin, which stores the account, looks up its UUID and then calls runAuthentication.
 * That method authenticates, registers the device and only then opens the main screen plus a
 * screen chosen by the action. Rx work subscribes on the single scheduler, observes on the main
 * scheduler and is collected in one CompositeDisposable.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.DefaultLifecycleObserver
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2 as ProcessResult
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.identities.OpenIDContext
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import account.AccountEditor
import app.api.AccountApi
import app.api.ProcessService
import app.api.UserApi
import io.reactivex.rxjava3.kotlin.addTo
import app.format.Formatting
import app.mapper.IdentityMapper
import auth.Code as AuthCode
import auth.OpenIDPayload as OpenIdPayload
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class RedirectionPresenterImpl @Inject constructor(
    val view: RedirectionView,
    val useCases: RedirectionUseCases,
    val identitiesRepository: UserApi,
    val accountsRepository: AccountApi,
    val processesRepository: ProcessService,
    val accountManager: AccountSessionManager,
    val jacksonMapper: ObjectMapper,
    private val schedulers: SchedulerProvider,
    private val mapper: IdentityMapper
) : RedirectionPresenter, DefaultLifecycleObserver {

    companion object {

        /**
         * Last path segment that marks an error callback on the api host.
         */
        const val SEGMENT_ERROR = "error"

    }

    override fun compositeDisposable(): CompositeDisposable = disposables
    /**
     * Holds every subscription this presenter starts; compositeDisposable() exposes it to whoever
     * disposes it.
     */
    private val disposables = CompositeDisposable()

    override fun handleUri(uri: Uri?) {
        if (uri == null) {
            view.finish()
        } else {
            routeUri(Formatting.fragmentToQuery(uri))
        }
    }

    fun routeUri(uri: Uri) {
        // Hosts are read from the view on each call, so they follow its string resources.
        val redirectUriHost = view.redirectUriHost
        val redirectUriHostTmp = view.redirectUriHostTmp
        val apiUrlHost = view.apiUrlHost

        // Hosts are matched by equality; a uri with no host is null, matches none and finishes.
        when (uri.host) {
            apiUrlHost -> handleAuthCallback(uri)
            redirectUriHost, redirectUriHostTmp -> handleLinkPath(uri)
            else -> {
                view.finish()
            }
        }

    }

    /**
     * The openid_connect_login segment carries the login payload; any segment other than it or the
     * error segment opens the main screen.
     */
    fun handleAuthCallback(uri: Uri) = when (uri.lastPathSegment) {
        "openid_connect_login" -> {
            val rawPayloadString = Formatting.uriParamsToString(uri)
            // Any parse failure becomes null, which finishes the screen instead of throwing.
            val rawPayload = try {
                jacksonMapper.readValue(
                    rawPayloadString, OpenIDPayload::class.java
                )
            } catch (e: Exception) {
                null
            }
            if (rawPayload == null) {
                view.finish()
            } else {
                // Converts the parsed Jackson payload into the auth model used by the account
                // manager and the view.
                val payload = mapper.toOpenIdPayloadModel(rawPayload)

                completeLogin(payload)
            }
        }
        SEGMENT_ERROR -> {
            val code = uri.getQueryParameter("code")
            val status = uri.getQueryParameter("status")
            // Either query parameter may be null and is passed on as is; the activity finishes
            // once the dialog callback runs.
            view.showErrorDialog(Error(code, status, null))
        }
        else -> view.showMain()
    }

    fun completeLogin(payload: OpenIdPayload) {
        // The account is saved before the cached token is read.
        accountManager.saveAccount(payload)
        val deviceToken = accountManager.cachedToken

        // Without a token no lookup is made, and the view only receives an Unauthenticated error.
        if (deviceToken != null) {
            // doOnNext stores the UUID on the background thread before the main-thread subscriber
            // runs, so loadProcess can later read accountManager.id. On failure the token is
            // invalidated before the error reaches the view.
            accountsRepository.getAccountUUID(payload.email)
                .subscribeOn(schedulers.singleScheduler())
                .doOnNext { accountManager.setId(it) }
                .doOnError { accountManager.invalidateToken(deviceToken) }
                .observeOn(schedulers.mainScheduler())
                .subscribe({
                    runAuthentication(payload.action, payload)
                }, {
                    view.onRegistrationError(it)
                })
                .addTo(compositeDisposable())
        } else {
            view.onRegistrationError(AccountsException.Unauthenticated())
        }
    }

    fun runAuthentication(
        action: String?,
        payload: OpenIdPayload?
    ) {
        // Its return value is not used; device registration is built right after.
        useCases.authenticate.execute(
            AccountEditor.Input(useCases.authenticate.state)
        )

        useCases.registerDevice.build()
            .subscribeOn(schedulers.singleScheduler())
            .observeOn(schedulers.mainScheduler())
            .doFinally {
                view.showMain()

                // For example, "RESET" with a payload opens main, then the reset screen for
                // payload.email; a null or unknown action opens only main.
                when (action) {
                    "RESET" -> if (payload != null) {
                        view.showResetScreen(payload)
                    }
                    "REGISTER" ->
                        view.showRegister()
                    "REDEFINE_MAIL" ->
                        accountManager.openSignIn()
                }
            }
            .subscribe({ device ->
                view.onDeviceRegistered(device)
            }, { error ->
                view.onRegistrationError(error)
            })
            .addTo(compositeDisposable())
    }

    fun handleLinkPath(uri: Uri) {
        // The context parameter is Base64-decoded, then parsed; a missing parameter makes !!
        // throw, which is caught like bad data and gives null.
        val uriContext = try {
            jacksonMapper.readValue(
                uri.getQueryParameter("context")!!
                    .let { Base64.decode(it, Base64.DEFAULT) },
                OpenIDContext::class.java
            )
        } catch (e: Exception) {
            null
        }

        // Account migration uris are opened outside the application.
        if (uriContext?.action in arrayOf(
                OpenIDContext.Action.ACCOUNT_MIGRATION, OpenIDContext.Action.ACCOUNT_MIGRATION_LOGIN
            )
        ) {
            view.openInBrowser(uri)
            view.finish()
            // Returns so that path routing below is skipped.
            return
        }

        val pathSegments = uri.pathSegments

        when (uri.lastPathSegment) {
            "registration" -> {
                // The email is the second-to-last segment; for /alice/registration that is alice.
                // With one segment the index is -1, getOrNull returns null and the screen
                // finishes.
                val email = pathSegments.getOrNull(pathSegments.size - 2) ?: run {
                    view.finish()
                    return
                }
                val token = uri.getQueryParameter("token") ?: run {
                    view.finish()
                    return
                }

                // The verified payload is tagged "REGISTER" so runAuthentication opens the
                // register screen after main; errors show a dialog that finishes the screen.
                identitiesRepository.verifyUser(email, token)
                    .subscribeOn(schedulers.singleScheduler())
                    .map { it.copy(action = "REGISTER") }
                    .observeOn(schedulers.mainScheduler())
                    .subscribe({ payload ->
                        completeLogin(payload)
                    }, {
                        view.showErrorDialog(it)
                    })
                    .addTo(compositeDisposable())
            }
            "reset" -> {
                val email = pathSegments.getOrNull(pathSegments.size - 2) ?: run {
                    view.finish()
                    return
                }
                val token = uri.getQueryParameter("token") ?: run {
                    view.finish()
                    return
                }

                // Tagged "RESET", so runAuthentication opens the reset screen with this payload
                // after main.
                identitiesRepository.verifyResetPassword(email, token)
                    .subscribeOn(schedulers.singleScheduler())
                    .map { it.copy(action = "RESET") }
                    .observeOn(schedulers.mainScheduler())
                    .subscribe({ payload ->
                        completeLogin(payload)
                    }, {
                        view.showErrorDialog(it)
                    })
                    .addTo(compositeDisposable())
            }
            "redefineMail" -> {
                // This segment is before the last one
                val email = pathSegments.getOrNull(pathSegments.size - 2) ?: run {
                    view.finish()
                    return
                }
                val token = uri.getQueryParameter("token") ?: run {
                    view.finish()
                    return
                }

                // Verify the token first, then confirm the mail redefinition process.
                identitiesRepository.verifyRedefineEmail(email, token)
                    .subscribeOn(schedulers.singleScheduler())
                    .flatMap { result ->
                        loadProcess(result)
                    }
                    .observeOn(schedulers.mainScheduler())
                    .subscribe({
                        // No payload is saved here; the "REDEFINE_MAIL" action makes
                        // runAuthentication call accountManager.openSignIn after main.
                        runAuthentication("REDEFINE_MAIL", null)
                    }, {
                        view.showErrorDialog(it)
                    })
                    .addTo(compositeDisposable())
            }
            "unsubscribe" -> {
                // A stored email sends the user to the account tab with the unsubscribe page;
                // otherwise to main.
                if (accountManager.email != null) {
                    view.showAccount()
                } else {
                    view.showMain()
                }
            }
            else -> view.showMain()
        }

    }

    /**
     * Confirms the mail redefinition for the stored account id, using the code's state as the
     * process number.
     */
    private fun loadProcess(authCode: AuthCode): Observable<ProcessResult> {
        val accountID = accountManager.id

        return when {
            accountID == null || authCode.state == null -> {
                // Returned as an error stream, so the failure reaches the showErrorDialog
                // subscriber like any network error.
                Observable.error(AccountsException.Unauthenticated())
            }
            else -> {
                // A state that is not a number makes toLong throw inside flatMap, which RxJava
                // sends to the error subscriber.
                processesRepository.confirmRedefineMail(
                    accountID, authCode.state!!.toLong(), Process.ProcessBuilder()
                )
            }
        }
    }

}
