/*
 * Binds the delivery step's presenter, delivery selector and view to their interfaces, and packs
 * four use cases into one DeliveryUseCases bundle. The view is the DeliveryStepFragment itself, so
 * the graph needs that fragment, which DeliveryFragmentCast can provide from a Fragment.
 */
package delivery.step

import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment
import dagger.Module
import dagger.Provides
import deliveries.DeliverySelection
import app.delivery.DeliveryOfferSelector
import app.shops.ShopListRequest
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

@Module
class DeliveryModule {

    @Provides
    fun providePresenter(impl: DeliveryStepPresenterImpl): DeliveryStepPresenter = impl

    @Provides
    fun provideDeliveriesUseCase(impl: DeliveryOfferSelector): DeliverySelection = impl

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionOfferUseCase,
        loadDeliveries: DeliverySelection,
        loadShops: ShopListRequest
    ): DeliveryUseCases {
        return UseCasesImpl(
            loadData = loadData,
            loadPackage = loadPackage,
            loadDeliveries = loadDeliveries,
            loadShops = loadShops
        )
    }

    @Provides
    fun provideView(fragment: DeliveryStepFragment): DeliveryView = fragment

    /**
     * Each getter returns the same injected instance on every call.
     */
    private class UseCasesImpl(
        private val loadData: SubscribeUseCase,
        private val loadPackage: SubscriptionOfferUseCase,
        private val loadDeliveries: DeliverySelection,
        private val loadShops: ShopListRequest
    ) : DeliveryUseCases {
        override fun loadData() = loadData
        override fun loadPackage() = loadPackage
        override fun loadDeliveries() = loadDeliveries
        override fun loadShops() = loadShops
    }
}
