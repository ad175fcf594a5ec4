/*
 * Dagger bindings for the amount-disagree screen: the detail fragment serves as the view and the
 * presenter as the actions. The two use cases are bundled into one holder, which the presenter
 * receives as a single dependency.
 */
package app.injection.selfcare

import app.injection.selfcare.SelfCareAmountDisagreeModule.SelfCareUseCaseHolder
import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment
import app.usecase2.SelfCareCaseCreation
import dagger.Module
import dagger.Provides
import subscriptions3.SubscriptionsUseCase

@Module
class SelfCareAmountDisagreeModule {
    @Provides
    fun provideView(fragment: SelfCareAmountDisagreeDetailFragment): SelfCareAmountDisagreeView = fragment

    @Provides
    fun provideActions(impl: SelfCareAmountDisagreePresenter): SelfCareAmountDisagreeActions = impl

    @Provides
    fun provideUseCases(
        loadSubscriptionsUseCase: SubscriptionsUseCase,
        sendSelfCareUseCase: SelfCareCaseCreation
    ): SelfCareUseCases = SelfCareUseCaseHolder(loadSubscriptionsUseCase, sendSelfCareUseCase)

    /**
     * Plain holder that exposes the injected use cases through SelfCareUseCases and adds no
     * behaviour.
     */
    internal class SelfCareUseCaseHolder(
        override val loadSubscriptionsUseCase: SubscriptionsUseCase,
        override val sendSelfCareUseCase: SelfCareCaseCreation
    ) : SelfCareUseCases
}
