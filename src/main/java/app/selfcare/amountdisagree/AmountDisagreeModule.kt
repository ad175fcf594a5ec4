/*
 * Dagger bindings for the amount-disagreement screen. The presenter is bound as the screen's
 * actions and the SelfCareAmountDisagreeModifyFragment as its view. The injected RefreshData and
 * SelfCareCaseCreation use cases are wrapped in one AmountDisagreeUseCases holder, which the
 * presenter receives.
 */
package app.selfcare.amountdisagree

import app.usecase2.SelfCareCaseCreation
import app.usecase.RefreshData
import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment
import dagger.Module
import dagger.Provides

@Module
class AmountDisagreeModule {

    @Provides
    fun providePresenter(impl: AmountDisagreePresenter): AmountDisagreeActions {
        return impl
    }

    @Provides
    fun provideUseCases(
            loadOpenDataUseCase: RefreshData,
            sendSelfCareUseCase: SelfCareCaseCreation
    ): AmountDisagreeUseCases {
        // The arguments go in constructor order: the open-data refresh first, then the self-care
        // case creation.
        return AmountDisagreeUseCasesImpl(loadOpenDataUseCase, sendSelfCareUseCase)
    }

    @Provides
    fun provideView(fragment: SelfCareAmountDisagreeModifyFragment): AmountDisagreeView {
        return fragment
    }

    /**
     * Plain holder: it only stores the two use cases and adds no behaviour.
     */
    private class AmountDisagreeUseCasesImpl(
            override val loadOpenDataUseCase: RefreshData,
            override val sendSelfCareUseCase: SelfCareCaseCreation
    ) : AmountDisagreeUseCases
}
