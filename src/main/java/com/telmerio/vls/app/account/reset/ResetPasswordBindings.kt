/*
 * Binds each use case interface the reset flow needs to its concrete implementation, so the module
 * can inject ContractIdentityUseCase, SelfCareCaseCreation and LoginUseCase.
 */
package com.telmerio.vls.app.account.reset

import contracts.ContractIdentityUseCase
import contracts.LoginUseCase
import dagger.Module
import dagger.Provides
import app.usecase2.SelfCareCaseCreation

@Suppress("UNUSED")
@Module
object ResetPasswordBindings {
    @Provides
    fun bindResetPasswordUseCase(impl: ContractIdentityUseCase.ContractIdentityUseCaseImpl): ContractIdentityUseCase = impl
    @Provides
    fun bindSelfCareUseCase(impl: SelfCareCaseCreation.Impl): SelfCareCaseCreation = impl
    @Provides
    fun bindUpdateUserUseCase(impl: LoginUseCase.LoginUseCaseImpl): LoginUseCase = impl
}
