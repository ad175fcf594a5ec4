/*
 * Dagger module that wires the payment-proof screen. It exposes the presenter under its interface
 * and uses the fragment as the view. It also takes three queries from the graph and bundles them
 * into one PaymentProofUseCases object. The presenter then reaches sales loading, proof download
 * and case creation through that single bundle.
 */
package app.selfcare.paymentproof

import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl
import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment
import invoices.query.SalesQuery
import queries.DocumentQuery
import dagger.Module
import dagger.Provides

@Module
class SelfCarePaymentProofModule {

    fun bindLoadSalesUseCase(
        impl: LoadSalesUseCaseImpl
    ): SalesQuery = impl

    fun bindGetTransactionProof(impl: DocumentQuery.Impl): DocumentQuery = impl

    fun bindSendSelfCareUseCase(impl: SelfCareCaseCreation.Impl): SelfCareCaseCreation = impl

    @Provides
    fun bindPresenter(impl: SelfCarePaymentProofPresenter): PaymentProofPresenter = impl

    @Provides
    fun provideUseCases(
        loadSalesUseCase: SalesQuery,
        getTransactionProof: DocumentQuery,
        sendSelfCareUseCase: SelfCareCaseCreation,
    ): PaymentProofUseCases {
        // The argument order matches the constructor: sales query, proof query, then case
        // creation.
        return SelfCareUseCasesImpl(loadSalesUseCase, getTransactionProof, sendSelfCareUseCase)
    }

    @Provides
    fun provideView(fragment: SelfCarePaymentProofFragment): PaymentProofView = fragment

    /**
     * Holds the three queries and returns each one unchanged under the property name that the
     * use-case interfaces require.
     */
    private class SelfCareUseCasesImpl(
        private val loadSalesUseCase: SalesQuery,
        private val transactionProofUseCase: DocumentQuery,
        private val sendSelfCareUseCase: SelfCareCaseCreation,
    ) : PaymentProofUseCases {
        override val fetchSalesUseCase: SalesQuery
            get() = loadSalesUseCase
        override val transactionProof: DocumentQuery
            get() = transactionProofUseCase
        override val createCaseUseCase: SelfCareCaseCreation
            get() = sendSelfCareUseCase
    }
}
