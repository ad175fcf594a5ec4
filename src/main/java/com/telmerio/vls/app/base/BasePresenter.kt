/*
 * Presenter contract that owns disposables and may react to a login result.
 */
package com.telmerio.vls.app.base

import session.Disposable

interface BasePresenter : Disposable {

    fun handleActivityResult(success: Boolean) {}
}
