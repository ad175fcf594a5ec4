/*
 * Contract for the payments presenter. It adds nothing to BasePresenter.
 */
package com.telmerio.vls.app.payments

import com.telmerio.vls.app.base.BasePresenter

interface PaymentsPresenter : BasePresenter
