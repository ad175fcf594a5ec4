/*
 * Wires the subscription-termination flow for Dagger: the presenter is bound as
 * SelfCareTerminateView, the fragment as SelfCareResultView, which the presenter reports to, and
 * the case creation and shop query use cases are bundled into SelfCareUseCasesImpl.
 */
package app.selfcare

import app.shop.query.ShopQuery
import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment
import dagger.Module
import dagger.Provides

@Module
class SelfCareModule {

    @Provides
    fun provideView(impl: SelfCareTerminatePresenter): SelfCareTerminateView {
        return impl
    }

    @Provides
    fun provideUseCases(
        sendSelfCareUseCase: SelfCareCaseCreation,
        loadCrcShopUseCase: ShopQuery
    ): SelfCareUseCases {
        return SelfCareUseCasesImpl(sendSelfCareUseCase, loadCrcShopUseCase)
    }

    @Provides
    fun provideSelfCareView(fragment: SelfCareSubscriptionTerminateCommentFragment): SelfCareResultView {
        return fragment
    }

    /**
     * Returns the injected use cases unchanged; a new instance is built for each injection because
     * the provider is unscoped.
     */
    class SelfCareUseCasesImpl(
        private val sendSelfCareUseCase: SelfCareCaseCreation,
        private val loadCrcShopUseCase: ShopQuery
    ) : SelfCareUseCases {

        override fun sendSelfCareUseCase(): SelfCareCaseCreation {
            return sendSelfCareUseCase
        }

        override fun loadCrcShopUseCase(): ShopQuery {
            return loadCrcShopUseCase
        }

    }
}
