/*
 * Binds the deletion screen's Dagger graph. The activity serves as its own view, and the presenter
 * interface resolves to DeleteAccountPresenterImpl. The use-case bundle wraps the injected
 * EmailAccountUseCase in a small nested implementation.
 */
package com.telmerio.vls.app.account.delete

import dagger.Module
import dagger.Provides
import app.signup.EmailAccountUseCase

@Module
class DeleteAccountModule {

    @Provides
    fun provideView(activity: DeleteAccountActivity): DeleteAccountView = activity

    @Provides
    fun providePresenter(impl: DeleteAccountPresenterImpl): DeleteAccountPresenter = impl

    @Provides
    fun provideUseCases(deleteAccount: EmailAccountUseCase): DeleteAccountUseCases {
        return DeleteAccountUseCasesImpl(deleteAccount)
    }

    class DeleteAccountUseCasesImpl(
        override val deleteAccount: EmailAccountUseCase
    ) : DeleteAccountUseCases
}
