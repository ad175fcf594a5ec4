/*
 * Dagger module that wires the offer step. It bundles the subscribe and offer-package use cases
 * into OfferStepUseCases. It also exposes the OfferStepFragment as the OfferStepView and binds
 * OfferStepPresenterImpl as the OfferStepPresenter.
 */
package app.subscribe

import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment
import dagger.Module
import dagger.Provides

@Module
class OfferStepModule {

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionOfferUseCase
    ): OfferStepUseCases {
        return OfferStepUseCasesImpl(loadData, loadPackage)
    }

    @Provides
    fun provideView(fragment: OfferStepFragment): OfferStepView {
        return fragment
    }

    @Provides
    fun bindPresenter(impl: OfferStepPresenterImpl): OfferStepPresenter {
        return impl
    }

    /**
     * Plain holder that exposes the two injected use cases under the names that OfferStepUseCases
     * requires.
     */
    class OfferStepUseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionOfferUseCase
    ) : OfferStepUseCases
}
