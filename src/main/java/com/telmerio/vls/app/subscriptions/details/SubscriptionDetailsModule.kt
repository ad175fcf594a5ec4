/*
 * Dagger module that assembles the subscription details screen. It reads the PeriodItem from the
 * SubscriptionActivity's intent, exposes that same activity as the view and binds the presenter
 * interface to SubscriptionDetailsPresenterImpl. It also maps three use-case interfaces to
 * concrete classes and bundles them into the single SubscriptionUseCases object that the presenter
 * takes.
 */
package com.telmerio.vls.app.subscriptions.details

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import dagger.Module
import dagger.Provides
import app.bundle.subscriptionPeriod
import subscriptions.PeriodInvoiceUseCase
import subscriptions.SubscriptionBadgeUseCase
import subscriptions.SubscriptionPeriodUseCase
import subscriptions2.SubscriptionBadgeUseCaseImpl
import subscriptions2.SubscriptionItemUseCase
import subscriptions2.SubscriptionRepositoryImpl

@Module
class SubscriptionDetailsModule {

    @Provides
    fun providePeriodItem(activity: SubscriptionActivity): PeriodItem {
        // The cast throws if the intent extra is absent or of another type, so the screen must be
        // started with a subscription period set.
        return activity.intent.subscriptionPeriod as PeriodItem
    }

    @Provides
    fun provideView(activity: SubscriptionActivity): SubscriptionDetailsView {
        return activity
    }

    @Provides
    fun providePresenter(impl: SubscriptionDetailsPresenterImpl): SubscriptionDetailsPresenter = impl

    @Provides
    fun bindUpdateAutoRenewal(impl: SubscriptionItemUseCase): SubscriptionPeriodUseCase = impl

    @Provides
    fun bindLoadSubscriptionDetails(impl: SubscriptionBadgeUseCaseImpl): SubscriptionBadgeUseCase = impl

    @Provides
    fun bindDownloadReceipt(impl: SubscriptionRepositoryImpl): PeriodInvoiceUseCase = impl

    @Provides
    fun provideUseCases(
        downloadReceipt: PeriodInvoiceUseCase,
        loadSubscriptionDetails: SubscriptionBadgeUseCase,
        updateAutoRenewal: SubscriptionPeriodUseCase
    ): SubscriptionUseCases = SubscriptionUseCasesImpl(
        downloadReceipt = downloadReceipt,
        loadSubscriptionDetails = loadSubscriptionDetails,
        updateAutoRenewal = updateAutoRenewal
    )

    /**
     * Holds the three use cases as they were injected, with no behaviour of its own.
     */
    private class SubscriptionUseCasesImpl(
        override val downloadReceipt: PeriodInvoiceUseCase,
        override val loadSubscriptionDetails: SubscriptionBadgeUseCase,
        override val updateAutoRenewal: SubscriptionPeriodUseCase
    ) : SubscriptionUseCases

}
