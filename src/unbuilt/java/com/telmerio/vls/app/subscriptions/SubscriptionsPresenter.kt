package com.telmerio.vls.app.subscriptions

import mvp.BasePresenter

interface SubscriptionsPresenter : BasePresenter {

    /**
     * Its result becomes the battery flag in the details intent.
     */
    fun hasHistory(): Boolean

}
