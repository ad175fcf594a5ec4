/*
 * Presenter contract for sponsoring, adding nothing to BasePresenter.
 */
package com.telmerio.vls.app.sponsoring

import com.telmerio.vls.app.base.BasePresenter

interface SponsoringPresenter : BasePresenter
