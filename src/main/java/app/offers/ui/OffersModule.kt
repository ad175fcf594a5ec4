/*
 * Dagger bindings for the offers screen: each provider maps an interface to its implementation, so
 * consumers depend only on the interface. The view comes from OffersFragment and the subscription
 * view from EligibleOffersPresenter. provideComponent then collects the bound queries and
 * GetAccount into an OffersComponentImpl.
 */
package app.offers.ui

import app.accounts.GetAccount
import app.query.AccountOfferGroupQuery
import app.query.AlertsQuery
import app.query.OfferGroupQuery
import app.query.ProductsQuery
import app.query.SubscriptionOffersQuery
import com.telmerio.vls.app.offers.OffersFragment
import dagger.Module
import dagger.Provides

@Module
class OffersModule {

    @Provides
    fun provideSubscriptions(impl: EligibleOffersPresenter): SubscriptionView {
        return impl
    }

    @Provides
    fun provideView(fragment: OffersFragment): OffersView {
        return fragment
    }

    @Provides
    fun provideEligibleOffers(impl: AccountOfferGroupQuery.AccountOfferGroupQueryImpl): AccountOfferGroupQuery {
        return impl
    }

    @Provides
    fun provideAllOffersGroup(impl: OfferGroupQuery.OfferGroupQueryImpl): OfferGroupQuery {
        return impl
    }

    @Provides
    fun provideAlerts(impl: AlertsQuery.AlertsQueryImpl): AlertsQuery {
        return impl
    }

    @Provides
    fun provideAllOffers(impl: SubscriptionOffersQuery.SubscriptionOffersQueryImpl): SubscriptionOffersQuery {
        return impl
    }

    @Provides
    fun provideBikeModels(impl: ProductsQuery.ProductsQueryImpl): ProductsQuery {
        return impl
    }

    @Provides
    fun provideComponent(
            getAllOffers: SubscriptionOffersQuery,
            getAlerts: AlertsQuery,
            getAccount: GetAccount,
            getEligibleOffers: AccountOfferGroupQuery,
            getAllOffersGroup: OfferGroupQuery,
            getBikeModels: ProductsQuery
    ): OffersComponent {
        return OffersComponentImpl(getAllOffers, getAlerts, getAccount, getEligibleOffers, getAllOffersGroup, getBikeModels)
    }

    /**
     * Plain holder with no behavior; each property is exactly its constructor argument.
     */
    class OffersComponentImpl(
            override val allOffers: SubscriptionOffersQuery,
            override val alerts: AlertsQuery,
            override val account: GetAccount,
            override val eligibleOffers: AccountOfferGroupQuery,
            override val allOffersGroup: OfferGroupQuery,
            override val bikeModels: ProductsQuery
    ) : OffersComponent
}
