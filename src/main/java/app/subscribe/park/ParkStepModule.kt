/*
 * Dagger bindings for the park step. Interfaces are bound to their concrete classes, and four
 * dependencies are packed into one ParkStepUseCases object. The presenter's constructor gets the
 * fragment through the ParkStepView binding, and the presenter itself is provided wherever
 * ParkStep is requested.
 */
package app.subscribe.park

import app.offers3.OfferOptionsStore
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment
import dagger.Module
import dagger.Provides
import offer.OfferOptionsQuery
import parks.ParkListSource

@Module
class ParkStepModule {

    @Provides
    fun provideLoadParksOptions(impl: OfferOptionsStore): OfferOptionsQuery {
        return impl
    }

    @Provides
    fun provideLoadParks(impl: ParkListSource.ParkListSourceImpl): ParkListSource {
        return impl
    }

    @Provides
    fun providePresenter(impl: ParkStepPresenter): ParkStep {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionOfferUseCase,
        loadParks: ParkListSource,
        loadParksOptions: OfferOptionsQuery
    ): ParkStepUseCases {
        return ParkStepUseCasesImpl(
            loadData = loadData,
            loadPackage = loadPackage,
            loadParks = loadParks,
            loadParksOptions = loadParksOptions
        )
    }

    @Provides
    fun provideView(fragment: ParkStepFragment): ParkStepView {
        // Returning the fragment here requires ParkStepFragment to implement ParkStepView.
        return fragment
    }

    /**
     * Holds the four objects given at construction and returns each one unchanged from its getter,
     * so no work happens when a getter is called.
     */
    private class ParkStepUseCasesImpl(
        private val loadData: SubscribeUseCase,
        private val loadPackage: SubscriptionOfferUseCase,
        private val loadParks: ParkListSource,
        private val loadParksOptions: OfferOptionsQuery
    ) : ParkStepUseCases {

        override fun loadData(): SubscribeUseCase = loadData

        override fun loadPackage(): SubscriptionOfferUseCase = loadPackage

        override fun loadParksOptions(): OfferOptionsQuery = loadParksOptions

        override fun loadParks(): ParkListSource = loadParks
    }

}
