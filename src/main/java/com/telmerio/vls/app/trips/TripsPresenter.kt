/*
 * Presenter type for the trips screen; it adds nothing to Disposable.
 */
package com.telmerio.vls.app.trips

import session.Disposable

interface TripsPresenter : Disposable
