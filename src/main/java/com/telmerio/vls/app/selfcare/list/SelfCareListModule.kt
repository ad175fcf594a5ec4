/*
 * Tells Dagger how to build the dependencies of the self-care list screen. The injected Fragment
 * is cast to SelfCareListFragment, which is then supplied as SelfCareListView.
 * SelfCarePresenterImpl is supplied as SelfCarePresenter. The other providers bind concrete
 * use-case implementations to their interfaces and bundle three of them into SelfCareUseCasesImpl.
 */
package com.telmerio.vls.app.selfcare.list

import androidx.fragment.app.Fragment
import app.invoices.GetAccount
import app.invoices.GetInvoiceRegulation
import app.usecase2.AccountTrips
import app.usecase2.NearbyStations
import dagger.Module
import dagger.Provides

/**
 * Self care module
 */
@Module
object SelfCareListModule {


    @Provides
    fun asListFragment(fragment: Fragment): SelfCareListFragment {
        // Throws ClassCastException if the bound Fragment is of any other type.
        return fragment as SelfCareListFragment
    }

    @Provides
    fun provideLoadOngoingTrips(loadOngoingTripsImpl: AccountTrips.AccountTripsImpl): AccountTrips {
        return loadOngoingTripsImpl
    }

    @Provides
    fun provideNearbyStations(nearbyStationsImpl: NearbyStations.NearbyStationsImpl): NearbyStations {
        return nearbyStationsImpl
    }

    @Provides
    fun provideLoadTransactions(loadTransactionsImpl: GetInvoiceRegulation.GetInvoiceRegulationImpl): GetInvoiceRegulation {
        return loadTransactionsImpl
    }

    @Provides
    fun providePresenter(presenterImpl: SelfCarePresenterImpl): SelfCarePresenter {
        return presenterImpl
    }

    @Provides
    fun provideView(listFragment: SelfCareListFragment): SelfCareListView {
        return listFragment
    }

    @Provides
    fun provideUseCases(loadOngoingTripsSelfCare: AccountTrips, loadBalance: GetAccount, loadTransactions: GetInvoiceRegulation): SelfCareUseCases {
        return SelfCareUseCasesImpl(
            loadOngoingTripsSelfCare,
            loadBalance,
            loadTransactions
        )
    }

    /**
     * A plain holder that returns the injected use cases unchanged, without wrapping them.
     */
    class SelfCareUseCasesImpl(
        private val loadOngoingTrips: AccountTrips,
        private val loadBalance: GetAccount,
        private val loadTransactions: GetInvoiceRegulation
    ) : SelfCareUseCases {

        override fun getLoadTransactions(): GetInvoiceRegulation {
            return loadTransactions
        }

        override fun getLoadOngoingTrips(): AccountTrips {
            return loadOngoingTrips
        }
    }
}
