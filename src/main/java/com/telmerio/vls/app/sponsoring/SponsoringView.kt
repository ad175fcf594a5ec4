/*
 * Presenter-facing contract: splash duration in seconds, image display, error display and closing.
 */
package com.telmerio.vls.app.sponsoring

import document.Document
import session.ViewProvider

interface SponsoringView : ViewProvider<SponsoringPresenter> {

    fun getSplashDuration(): Long

    fun showDocument(document: Document)

    fun showError(error: Throwable)

    fun finish()
}
