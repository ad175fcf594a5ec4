/*
 * Presenter contract for the sponsorship screen: accepts an email submitted by the view.
 */
package com.telmerio.vls.app.account.sponsorship

import session.Disposable

interface SponsorshipPresenter : Disposable {
    fun submitEmail(email: String)
}
