/*
 * Resolves EmailAccountUseCase to its nested EmailAccountUseCaseImpl so it can be injected into
 * the use-case bundle.
 */
package com.telmerio.vls.app.account.delete

import dagger.Module
import dagger.Provides
import app.signup.EmailAccountUseCase

@Module
object DeleteAccountUseCaseModule {
    @Provides
    fun provideDeleteAccount(impl: EmailAccountUseCase.EmailAccountUseCaseImpl): EmailAccountUseCase = impl
}
