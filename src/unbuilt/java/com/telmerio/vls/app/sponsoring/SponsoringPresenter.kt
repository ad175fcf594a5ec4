package com.telmerio.vls.app.sponsoring

import session.BasePresenter

/**
 * Marker type. All presenter behaviour comes from BasePresenter.
 */
interface SponsoringPresenter : BasePresenter
