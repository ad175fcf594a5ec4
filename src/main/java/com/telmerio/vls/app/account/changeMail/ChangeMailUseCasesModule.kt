/*
 * Binds ChangeEmailUseCase to its nested ChangeEmailUseCaseImpl, which
 * ChangeMailModule.provideUseCases then receives.
 */
package com.telmerio.vls.app.account.changeMail

import dagger.Module
import dagger.Provides
import app.account.usecase.ChangeEmailUseCase as ChangeMailUseCase

@Module
object ChangeMailUseCasesModule {
    @Provides
    fun bindUseCases(impl: ChangeMailUseCase.ChangeEmailUseCaseImpl): ChangeMailUseCase = impl
}
