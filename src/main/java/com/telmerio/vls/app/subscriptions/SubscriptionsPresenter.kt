/*
 * Presenter contract for the subscriptions list, adding a history query to BasePresenter.
 */
package com.telmerio.vls.app.subscriptions

import com.telmerio.vls.app.base.BasePresenter

interface SubscriptionsPresenter : BasePresenter {

    fun hasHistory(): Boolean

}
