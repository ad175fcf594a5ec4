/*
 * Builds the subscribe flow's inputs from the hosting activity for Dagger: the action, the
 * selfcare flag, the offer and the optional period, all read from its intent. It also binds the
 * presenter, the view and the combined use cases. Every provider takes SubscribeBaseActivity, so
 * it depends on that activity being provided elsewhere.
 */
package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import app.bundle.comeFromSelfcare
import app.bundle.offer
import app.bundle.subscriptionPeriod
import app.bundle.useMigrationOffer
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SubscribeFlowHelper {

    @Provides
    fun getSubscribeAction(activity: SubscribeBaseActivity): SubscribeAction {
        val intent = activity.intent
        // The checks run in order, so the migration flag wins: a ChangeBadgeActivity launched with
        // useMigrationOffer gets MIGRATION, not CHANGE_BADGE.
        return when {
            intent.useMigrationOffer -> SubscribeAction.MIGRATION
            activity is ChangeBadgeActivity -> SubscribeAction.CHANGE_BADGE
            else -> SubscribeAction.SUBSCRIBE
        }
    }

    /**
     * The name qualifier keeps this plain Boolean from clashing with any other Boolean in the
     * graph.
     */
    @Provides
    @Named("intentComeFromSelfcare")
    fun hasIntentFlag(activity: SubscribeBaseActivity): Boolean {
        val intent = activity.intent
        return intent.comeFromSelfcare
    }

    /**
     * The offer is required (SubscribePresenterImpl takes a non-null one); only the period provider
     * below allows null, so callers must handle an intent that carries no period.
     */
    @Provides
    fun getIntentOffer(activity: SubscribeBaseActivity): Offer {
        val intent = activity.intent
        return intent.offer
    }

    @Provides
    @Named("intentPeriod")
    fun getIntentPeriod(activity: SubscribeBaseActivity): PeriodItem? {
        val intent = activity.intent
        return intent.subscriptionPeriod
    }

    @Provides
    fun asPresenter(impl: SubscribePresenterImpl): SubscribePresenter {
        return impl
    }

    /**
     * The same cast rule as the activity lookup: any activity other than these two throws
     * ClassCastException.
     */
    @Provides
    fun asView(activity: SubscribeBaseActivity): SubscribeView {
        return when (activity) {
            is ChangeBadgeActivity -> activity
            else -> activity as SubscribeActivity
        }
    }

    @Provides
    fun createUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionOfferUseCase
    ): SubscribeUseCases {
        return SubscribeUseCasesImpl(loadData, loadPackage)
    }

    /**
     * Private, so it can only be reached through createUseCases; it just holds the two injected
     * use cases.
     */
    private class SubscribeUseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionOfferUseCase
    ) : SubscribeUseCases
}
