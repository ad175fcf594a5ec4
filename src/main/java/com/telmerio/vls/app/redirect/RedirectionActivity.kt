/*
 * Hosts the redirection flow as an Android screen: it creates and binds the presenter, passes the
 * launching intent's uri to it, and implements the view by reading host names from string
 * resources and handing navigation to Navigator, FileSaver and AndroidUtils.
 */
package com.telmerio.vls.app.redirect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import app.bundle.Navigator
import app.bundle.putShowUnsubscribePage
import auth.OpenIDPayload as OpenIdPayload
import device.Device
import app.util2.FileSaver
import com.telmerio.vls.ljubljana.R
import timber.log.Timber
import javax.inject.Inject

/**
 * Invisible entry point for the application's links: every incoming uri is
 * handed to the presenter, which routes it to the proper screen or finishes.
 */
class RedirectionActivity : RedirectionActivityBase(), RedirectionView {

    @Inject
    override lateinit var presenter: RedirectionPresenter

    override val apiUrlHost: String get() = getString(R.string.api_url_host)

    override val redirectUriHost: String get() = getString(R.string.redirect_uri_host)
    override val redirectUriHostTmp: String get() = getString(R.string.redirect_uri_host_tmp)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter(presenter, this)
    }

    override fun onPresenterRestore(bundle: Bundle?) {
        // intent.data can be null; the presenter then just finishes this screen.
        presenter.handleUri(intent.data)
    }

    //<editor-fold desc="Routes">
    override fun openInBrowser(uri: Uri) = FileSaver.openUri(this, uri)

    override fun showMain() = Navigator.openMain(this)
    /**
     * Opens the main screen on the account tab, with an intent flagged to show the unsubscribe
     * page.
     */
    override fun showAccount() = Navigator.openMainTab(
        this, R.id.nav_account, true,
        Intent().putShowUnsubscribePage()
    )

    override fun showRegister() = Navigator.openRegister(this, false)

    override fun showResetScreen(payload: OpenIdPayload) =
        Navigator.openResetPassword(this, payload.email)
    //</editor-fold>

    override fun showErrorDialog(error: Throwable) {
        // Finishing waits for the dialog callback, so the error stays on screen until then.
        AndroidUtils.showErrorDialog(this, error) { finish() }
    }

    /**
     * Only logs, so a missing cached token in completeLogin neither navigates nor finishes.
     */
    override fun onRegistrationError(error: Throwable) =
        Timber.tag("RegisterDevice").e(error, "Unable to register device")

    override fun onDeviceRegistered(device: Device) = Unit

    /**
     * Every finish, including those the presenter asks for, uses a fast fade instead of the
     * default transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

}
