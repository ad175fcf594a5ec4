/*
 * Wires the FAQ screen's dependencies: the presenter and view come from their implementation and
 * the fragment, the data provider wraps the FAQ use case, and the optional context values
 * (transaction, park, badge, trip, subscription period and station names) are read from the
 * fragment's arguments, each null when absent.
 */
package com.telmerio.vls.app.faqs

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import app.bundle.getBadge
import app.bundle.getParkDetail
import app.bundle.getSubscriptionPeriod
import app.bundle.getTransaction
import app.bundle.getTrip
import app.bundle.getTripEndStationName
import app.bundle.getTripStartStationName
import app.faq.FaqUseCase
import faqs.GetFaqs
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FaqsModule {

    @Provides
    fun provideTransaction(fragment: FaqsFragment): Transaction? {
        // Arguments are read at injection time, so the bundle must be set before the fragment is
        // injected; FaqsActivity sets it from its intent extras.
        return fragment.arguments?.getTransaction()
    }

    @Provides
    fun providePark(fragment: FaqsFragment): Park? {
        return fragment.arguments?.getParkDetail()
    }

    @Provides
    fun provideBadge(fragment: FaqsFragment): Badge? {
        return fragment.arguments?.getBadge()
    }

    @Provides
    fun provideTrip(fragment: FaqsFragment): Trip? {
        return fragment.arguments?.getTrip()
    }

    /**
     * Named qualifiers keep this PeriodItem and the two station-name strings apart from other
     * bindings of the same type.
     */
    @Provides
    @Named("faqsPeriodItem")
    fun providePeriodItem(fragment: FaqsFragment): PeriodItem? {
        return fragment.arguments?.getSubscriptionPeriod()
    }

    /**
     * Returns the trip's end station name.
     */
    @Provides
    @Named("tripEndStationName")
    fun provideTripEndStationName(fragment: FaqsFragment): String? {
        return fragment.arguments?.getTripEndStationName()
    }

    /**
     * Returns the trip's start station name.
     */
    @Provides
    @Named("tripStartStationName")
    fun provideTripStartStationName(fragment: FaqsFragment): String? {
        return fragment.arguments?.getTripStartStationName()
    }

    @Provides
    fun provideFaqsDataProvider(
        loadFaqsData: FaqUseCase
    ): FaqsDataProvider {

        // The use case passes through unchanged; GetFaqs is bound as the FaqUseCase below.
        return FaqsDataProviderImpl(loadFaqsData)
    }

    @Provides
    fun provideView(fragment: FaqsFragment): FaqsView {
        return fragment
    }

    @Provides
    fun bindPresenter(impl: FaqsPresenterImpl): FaqsPresenter {
        return impl
    }

    @Provides
    fun bindLoadFaqsData(impl: GetFaqs): FaqUseCase {
        return impl
    }

    class FaqsDataProviderImpl(override val loadFaqsData: FaqUseCase) : FaqsDataProvider
}
