/*
 * Dagger bindings for the payments screen. The presenter and the two use-case interfaces map
 * straight to their implementations. The data source is built from those two use cases, and the
 * injected PaymentsFragment itself serves as the PaymentsView. So the fragment and the presenter
 * reach each other through these bindings.
 */
package com.telmerio.vls.app.payments

import dagger.Module
import dagger.Provides
import app.invoices.GetAccount
import app.invoices.GetInvoices

@Module
class PaymentsModule {
    @Provides
    fun providePaymentsPresenter(impl: PaymentsPresenterImpl): PaymentsPresenter {
        return impl
    }

    @Provides
    fun provideGetBalance(impl: GetAccount.GetAccountImpl): GetAccount {
        return impl
    }

    @Provides
    fun provideGetTransactions(impl: GetInvoices.GetInvoicesImpl): GetInvoices {
        return impl
    }

    @Provides
    fun providePaymentsDataSource(getBalance: GetAccount, getTransactions: GetInvoices): PaymentsDataSource {
        return PaymentsDataSourceImpl(getBalance, getTransactions)
    }

    @Provides
    fun providePaymentsView(fragment: PaymentsFragment): PaymentsView {
        return fragment
    }

    /**
     * Holds the two use cases it is given and returns the same instances on every call.
     */
    private class PaymentsDataSourceImpl(
            private val balanceUseCase: GetAccount,
            private val transactionsUseCase: GetInvoices
    ) : PaymentsDataSource {
        override fun getBalance(): GetAccount {
            return balanceUseCase
        }

        override fun getTransactions(): GetInvoices {
            return transactionsUseCase
        }
    }
}
