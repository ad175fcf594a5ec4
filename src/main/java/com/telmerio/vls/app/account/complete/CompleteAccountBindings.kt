/*
 * Binds the account-loading, account-completion and personal-identifier use-case interfaces to
 * their implementations for Dagger, and supplies the shared UserChoices. The current-account
 * binding and UserChoices are activity-scoped, so every injection within one activity gets the
 * same instance. The other two @Provides methods carry no scope.
 */
package com.telmerio.vls.app.account.complete

import app.accounts.GetCurrentAccount
import app.accounts2.AccountUseCase
import app.accounts2.PersonalIdentifierCheck
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ActivityScoped

@Module
object CompleteAccountBindings {
    @Provides
    @ActivityScoped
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
     * One per activity: the steps' fragments read the choices the activity's steps made.
     */
    @Provides
    @ActivityScoped
    fun provideUserChoices(): UserChoices {
        return UserChoices()
    }
}
