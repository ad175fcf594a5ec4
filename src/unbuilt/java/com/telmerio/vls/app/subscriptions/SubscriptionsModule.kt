package com.telmerio.vls.app.subscriptions

import subscriptions.periods.SubscriptionPeriodItemsLoader
import subscriptions3.SubscriptionsUseCase

internal class SubscriptionsModule {

    /**
     * The fragment itself is the view, so presenter calls reach it directly.
     */
    fun provideSubscriptionsView(fragment: SubscriptionsFragment): SubscriptionsView = fragment

    fun provideSubscriptionsPresenter(impl: SubscriptionsPresenterImpl): SubscriptionsPresenter = impl

    fun provideLoadSubscriptions(impl: SubscriptionPeriodItemsLoader): SubscriptionsUseCase = impl

    fun provideSubscriptionUseCases(loadSubscriptions: SubscriptionsUseCase): SubscriptionUseCases {
        return LoadSubscriptionsHolder(loadSubscriptions)
    }

    /**
     * Keeps the implementation private so consumers see only SubscriptionUseCases.
     */
    private class LoadSubscriptionsHolder(
        override val loadSubscriptions: SubscriptionsUseCase
    ) : SubscriptionUseCases
}
