package com.telmerio.vls.app.account.complete

import app.accounts.GetCurrentAccount
import app.accounts2.AccountUseCase
import app.accounts2.PersonalIdentifierCheck
import dagger.Module
import dagger.Provides

@Module
object CompleteAccountBindings {
    /**
     * Maps each use case interface to its Impl class.
     */
    @Provides
    fun bindLoadAccount(impl: GetCurrentAccount.Impl): GetCurrentAccount {
        return impl
    }

    @Provides
    fun bindCompleteAccount(impl: AccountUseCase.AccountUseCaseImpl): AccountUseCase {
        return impl
    }

    @Provides
    fun bindValidatePersonalIdentifier(impl: PersonalIdentifierCheck.PersonalIdentifierCheckImpl): PersonalIdentifierCheck {
        return impl
    }

    /**
     * There is no scope annotation, so each injection gets a new, empty UserChoices.
     */
    @Provides
    fun provideUserChoices(): UserChoices {
        return UserChoices()
    }
}
