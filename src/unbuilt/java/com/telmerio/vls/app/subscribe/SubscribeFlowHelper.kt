package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import extensions.getComeFromSelfcare
import extensions.getOffer
import extensions.getSubscriptionPeriod
import extensions.hasMigrationOffer
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

class SubscribeFlowHelper {

    /**
     * Migration takes precedence, so an intent with a migration offer yields MIGRATION even inside
     * ChangeBadgeActivity.
     */
    fun getSubscribeAction(activity: SubscribeBaseActivity): SubscribeAction {
        val intent = activity.intent
        return when {
            intent.hasMigrationOffer() -> SubscribeAction.MIGRATION
            activity is ChangeBadgeActivity -> SubscribeAction.CHANGE_BADGE
            else -> SubscribeAction.SUBSCRIBE
        }
    }

    fun hasIntentFlag(activity: SubscribeBaseActivity): Boolean {
        val intent = activity.intent
        return intent.getComeFromSelfcare()
    }

    /**
     * The return type allows null, so callers must handle an intent that carries no offer or
     * period.
     */
    fun getIntentOffer(activity: SubscribeBaseActivity): Offer? {
        val intent = activity.intent
        return intent.getOffer()
    }

    fun getIntentPeriod(activity: SubscribeBaseActivity): PeriodItem? {
        val intent = activity.intent
        return intent.getSubscriptionPeriod()
    }

    fun asPresenter(impl: SubscribePresenterImpl): SubscribePresenter {
        return impl
    }

    /**
     * Same rule as SubscribeActivityLookup: anything other than ChangeBadgeActivity must be a
     * SubscribeActivity, or ClassCastException is thrown.
     */
    fun asView(activity: SubscribeBaseActivity): SubscribeView {
        return when (activity) {
            is ChangeBadgeActivity -> activity
            else -> activity as SubscribeActivity
        }
    }

    fun createUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionOfferUseCase
    ): SubscribeUseCases {
        return SubscribeUseCasesImpl(loadData, loadPackage)
    }

    /**
     * Plain holder. Both use cases are fixed at construction.
     */
    private class SubscribeUseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionOfferUseCase
    ) : SubscribeUseCases
}
