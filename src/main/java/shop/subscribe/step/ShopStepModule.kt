/*
 * Dagger bindings for the shop step: the presenter interface resolves to the injected
 * implementation, the view resolves to the shops fragment, and the use cases wrap the injected
 * subscribe and shop-list requests.
 */
package shop.subscribe.step

import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment
import app.shops.ShopListRequest
import app.subscribe2.SubscribeUseCase
import dagger.Module
import dagger.Provides

@Module
class ShopStepModule {

    @Provides
    fun providePresenter(presenter: ShopStepPresenterImpl): ShopStepPresenter = presenter

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadShops: ShopListRequest
    ): ShopStepUseCases = ShopStepUseCasesImpl(loadData, loadShops)

    @Provides
    fun provideView(fragment: ShopsStepFragment): ShopStepView = fragment

    /**
     * Private, so the rest of the code reaches these requests only through the ShopStepUseCases
     * interface.
     */
    private class ShopStepUseCasesImpl(
        private val loadData: SubscribeUseCase,
        private val loadShops: ShopListRequest
    ) : ShopStepUseCases {
        override fun getLoadShops() = loadShops
    }
}
