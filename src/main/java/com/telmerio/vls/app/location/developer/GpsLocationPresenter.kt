package com.telmerio.vls.app.location.developer

import session.Disposable

/**
 * Presenter of the gps locations list.
 */
interface GpsLocationPresenter : Disposable
