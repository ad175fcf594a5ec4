/*
 * Binds concrete implementations to the interfaces the subscribe flow injects. The activity-scoped
 * bindings give one instance per activity, so every consumer in that activity shares it. The
 * presenter depends on this: startPayment reads loadData.output, which was stored by the same
 * instance that subscribe() ran.
 */
package com.telmerio.vls.app.subscribe

import offers.ItemListCache
import subscribe.flow.LoadPackageUseCase
import subscribe.flow.SubscriptionUseCase
import app.offers2.OfferSelection
import app.shops.ShopListRequest
import app.shops2.ShopListStore
import app.offer.supplement.OfferSupplementsUseCase
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ActivityScoped

@Module
object SubscribeModule {

    @Provides
    @ActivityScoped
    fun provideLoadData(impl: SubscriptionUseCase): SubscribeUseCase {
        return impl
    }

    /**
     * Unscoped, so the instance handed out depends only on how ItemListCache itself is scoped.
     */
    @Provides
    fun provideSubscriptionRepository(impl: ItemListCache): OfferSupplementsUseCase {
        return impl
    }

    @Provides
    @ActivityScoped
    fun provideLoadPackage(impl: LoadPackageUseCase): SubscriptionOfferUseCase {
        return impl
    }

    @Provides
    fun provideOffersRepository(impl: ShopListStore): ShopListRequest {
        return impl
    }

    /**
     * One OfferSelection per activity, so the choices made in one place are the ones the presenter
     * reads.
     */
    @Provides
    @ActivityScoped
    fun provideUserChoices(): OfferSelection {
        return OfferSelection()
    }
}
