/*
 * Dagger module that lets consumers be injected with the ProcessUseCase interface by handing them
 * the ProcessUseCaseImpl instance.
 */
package com.telmerio.vls.app.payments.regularize

import app.payment.process.ProcessUseCase
import app.usecase2.SelfCareCaseCreation
import dagger.Module
import dagger.Provides

@Module
object RegularizeModule2 {

    @Provides
    fun bindRegularizeUseCase(
        impl: ProcessUseCase.ProcessUseCaseImpl
    ): ProcessUseCase = impl

    fun bindSettlePaymentUseCase(
        impl: SelfCareCaseCreation.Impl
    ): SelfCareCaseCreation = impl
}
