/*
 * Binds the subscriptions screen for Dagger. The fragment serves as the view, and the injected
 * implementation serves as the presenter. The loading use case is wrapped in a small private
 * holder so the presenter receives it through SubscriptionUseCases.
 */
package com.telmerio.vls.app.subscriptions

import subscriptions.periods.SubscriptionPeriodItemsLoader
import subscriptions3.SubscriptionsUseCase
import dagger.Module
import dagger.Provides

@Module
internal class SubscriptionsModule {

    @Provides
    fun provideSubscriptionsView(fragment: SubscriptionsFragment): SubscriptionsView = fragment

    @Provides
    fun provideSubscriptionsPresenter(impl: SubscriptionsPresenterImpl): SubscriptionsPresenter = impl

    fun provideLoadSubscriptions(impl: SubscriptionPeriodItemsLoader): SubscriptionsUseCase = impl

    @Provides
    fun provideSubscriptionUseCases(loadSubscriptions: SubscriptionsUseCase): SubscriptionUseCases {
        return LoadSubscriptionsHolder(loadSubscriptions)
    }

    /**
     * Holds the single loading use case to satisfy the SubscriptionUseCases interface.
     */
    private class LoadSubscriptionsHolder(
        override val loadSubscriptions: SubscriptionsUseCase
    ) : SubscriptionUseCases
}
