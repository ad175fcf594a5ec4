/*
 * Builds the reset screen's dependencies. It groups the three use cases into one
 * ResetPasswordUseCases holder, provides ResetPasswordPresenterImpl as the presenter and provides
 * the activity as its view. The presenter's constructor therefore gets its view and use cases from
 * here.
 */
package com.telmerio.vls.app.account.reset

import contracts.ContractIdentityUseCase
import contracts.LoginUseCase
import dagger.Module
import dagger.Provides
import app.usecase2.SelfCareCaseCreation

@Module
class ResetPasswordModule {
    @Provides
    fun provideUseCases(
            resetPassword: ContractIdentityUseCase,
            updateUser: LoginUseCase,
            sendSelfCareUseCase: SelfCareCaseCreation
    ): ResetPasswordUseCases =
            ResetPasswordUseCasesImpl(
                    resetPasswordUseCase = resetPassword,
                    updateUserUseCase = updateUser,
                    sendSelfCareUseCase = sendSelfCareUseCase
            )

    @Provides
    fun providePresenter(impl: ResetPasswordPresenterImpl): ResetPasswordPresenter = impl

    @Provides
    fun provideView(activity: ResetPasswordActivity): ResetPasswordView = activity

    /**
     * A private holder that callers can reach only through the interface; it keeps the three
     * references that provideUseCases passes in.
     */
    private class ResetPasswordUseCasesImpl(
            override val resetPasswordUseCase: ContractIdentityUseCase,
            override val updateUserUseCase: LoginUseCase,
            override val sendSelfCareUseCase: SelfCareCaseCreation
    ) : ResetPasswordUseCases
}
