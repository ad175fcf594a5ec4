/*
 * Binds the regularize screen's abstractions for Dagger: the presenter interface to
 * RegularizePresenter2, the view to the activity, and the use-case holder to a plain object built
 * from the three injected use cases.
 */
package com.telmerio.vls.app.payments.regularize

import app.accounts.GetAccount
import app.payment.process.ProcessUseCase
import app.usecase2.SelfCareCaseCreation
import dagger.Module
import dagger.Provides

/**
 * Bindings of the regularize screen (RegularizeActivity).
 */
@Module
class RegularizeModule {

    @Provides
    fun providePresenter(impl: RegularizePresenter2): RegularizePresenter = impl

    /**
     * The provider is unscoped, so each injection builds a new holder around whatever instances
     * Dagger supplies.
     */
    @Provides
    fun provideUseCases(
        accountUseCase: GetAccount,
        regularizeTransactionUseCase: ProcessUseCase,
        sendSelfCareUseCase: SelfCareCaseCreation
    ): RegularizeUseCases = RegularizeUseCasesImpl(accountUseCase, regularizeTransactionUseCase, sendSelfCareUseCase)

    /**
     * This needs a RegularizeActivity binding, such as the cast that RegularizeActivityCaster
     * provides.
     */
    @Provides
    fun provideView(activity: RegularizeActivity): RegularizeView = activity

    class RegularizeUseCasesImpl(
        override val accountUseCase: GetAccount,
        override val regularizeTransactionUseCase: ProcessUseCase,
        override val sendSelfCareUseCase: SelfCareCaseCreation
    ) : RegularizeUseCases
}
