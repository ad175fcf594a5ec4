package com.telmerio.vls.app.account.edit

import dagger.Module
import dagger.Provides
import app.accounts.GetAccount
import app.accounts.PatchAccount2 as PatchAccountUseCase

@Module
class AccountEditModule {

    @Provides
    fun bindView(activity: AccountEditActivity): AccountEditView = activity

    @Provides
    fun provideUseCases(
        getAccount: GetAccount,
        patchAccount: PatchAccountUseCase
    ): AccountEditDependencies =
        AccountUseCasesImpl(getAccount, patchAccount)

    @Provides
    fun bindPresenter(impl: AccountEditPresenterImpl): AccountEditPresenter {
        return impl
    }

    /**
     * Hands the injected use cases to the presenter through AccountEditDependencies. getAccount
     * yields the GetAccount and patchAccount yields the PatchAccountUseCase, so the presenter's
     * loading and saving calls rely on this pairing.
     */
    class AccountUseCasesImpl(
        private val getAccountUseCase: GetAccount,
        private val patchAccountUseCase: PatchAccountUseCase
    ) :
        AccountEditDependencies {
        override val getAccount: GetAccount get() {
            return getAccountUseCase
        }

        override val patchAccount: PatchAccountUseCase get() {
            return patchAccountUseCase
        }
    }
}
