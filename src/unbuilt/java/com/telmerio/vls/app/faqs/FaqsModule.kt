package com.telmerio.vls.app.faqs

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import extensions.getBadge
import extensions.getParkDetail
import extensions.getSubscriptionPeriod
import extensions.getTransaction
import extensions.getTrip
import extensions.getTripEndStationName
import extensions.getTripStartStationName
import app.faq.FaqUseCase
import faqs.GetFaqs

/**
 * Every argument provider returns null when the fragment has no arguments.
 */
class FaqsModule {

    fun provideTransaction(fragment: FaqsFragment): Transaction? {
        return fragment.arguments?.getTransaction()
    }

    fun providePark(fragment: FaqsFragment): Park? {
        return fragment.arguments?.getParkDetail()
    }

    fun provideBadge(fragment: FaqsFragment): Badge? {
        return fragment.arguments?.getBadge()
    }

    fun provideTrip(fragment: FaqsFragment): Trip? {
        return fragment.arguments?.getTrip()
    }

    fun providePeriodItem(fragment: FaqsFragment): PeriodItem? {
        return fragment.arguments?.getSubscriptionPeriod()
    }

    /**
     * Despite the generic name, this returns the trip's end station name.
     */
    fun provideArgString(fragment: FaqsFragment): String? {
        return fragment.arguments?.getTripEndStationName()
    }

    /**
     * Despite the generic name, this returns the trip's start station name.
     */
    fun provideSecondArgString(fragment: FaqsFragment): String? {
        return fragment.arguments?.getTripStartStationName()
    }

    fun provideFaqsDataProvider(
        loadFaqsData: FaqUseCase
    ): FaqsDataProvider {

        return FaqsDataProviderImpl(loadFaqsData)
    }

    /**
     * The fragment itself is the view the presenter talks to.
     */
    fun provideView(fragment: FaqsFragment): FaqsView {
        return fragment
    }

    fun bindPresenter(impl: FaqsPresenterImpl): FaqsPresenter {
        return impl
    }

    fun bindLoadFaqsData(impl: GetFaqs): FaqUseCase {
        return impl
    }

    class FaqsDataProviderImpl(override val loadFaqsData: FaqUseCase) : FaqsDataProvider
}
