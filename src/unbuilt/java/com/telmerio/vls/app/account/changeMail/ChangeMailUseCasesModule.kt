package com.telmerio.vls.app.account.changeMail

import dagger.Module
import dagger.Provides
import usecase.ChangeMailUseCase

@Module
object ChangeMailUseCasesModule {
    /**
     * ChangeMailModule wraps this binding in UseCasesHolder.
     */
    @Provides
    fun bindUseCases(impl: ChangeMailUseCase.Impl): ChangeMailUseCase = impl
}
