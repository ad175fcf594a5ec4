package com.telmerio.vls.app.payments

import mvp.BasePresenter

/**
 * The payments screen presenter type; it adds nothing to BasePresenter.
 */
interface PaymentsPresenter : BasePresenter
