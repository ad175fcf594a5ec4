/*
 * Dagger module that wires the amount-disagree screen. The fragment is bound as the SalesView,
 * LoadSalesUseCaseImpl as the SalesQuery, and SalesListPresenter as the SalesPresenter. The query
 * and the case-creation use case are then bundled into one SalesUseCases.
 */
package app.sales

import app.sales.selfcare.SalesPresenter
import app.sales.selfcare.SalesUseCases
import app.sales.selfcare.SalesView
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment
import invoices.query.SalesQuery
import dagger.Module
import dagger.Provides

@Module
class SelfCareAmountDisagreeModule {

    @Provides
    fun provideView(fragment: SelfCareAmountDisagreeFragment): SalesView {
        return fragment
    }

    @Provides
    fun provideLoadSalesUseCase(impl: LoadSalesUseCaseImpl): SalesQuery {
        return impl
    }

    fun provideSendSelfCareUseCase(impl: SelfCareCaseCreation.Impl): SelfCareCaseCreation {
        return impl
    }

    @Provides
    fun provideSalesPresenter(impl: SalesListPresenter): SalesPresenter {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadSalesUseCase: SalesQuery,
        sendSelfCareUseCase: SelfCareCaseCreation
    ): SalesUseCases {
        // The two use cases are combined here, so the presenter receives them through a single
        // SalesUseCases dependency.
        return SelfCareUseCases(loadSalesUseCase, sendSelfCareUseCase)
    }

    /**
     * Adds no behaviour and only exposes its constructor arguments under the property names that
     * SalesUseCases requires.
     */
    class SelfCareUseCases(
        loadSalesUseCase: SalesQuery,
        sendSelfCareUseCase: SelfCareCaseCreation
    ) : SalesUseCases {
        override val createCaseUseCase: SelfCareCaseCreation =
            sendSelfCareUseCase
        override val fetchSalesUseCase: SalesQuery =
            loadSalesUseCase
    }
}
