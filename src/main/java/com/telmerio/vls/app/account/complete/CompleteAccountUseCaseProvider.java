/*
 * Static factory step gathering the three complete-account dependencies into
 * CompleteAccountUseCases via CompleteAccountModule.
 */
package com.telmerio.vls.app.account.complete;

import app.accounts.GetCurrentAccount;

import app.accounts2.AccountUseCase;
import app.accounts2.PersonalIdentifierCheck;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountUseCaseProvider implements Factory {
    /**
     * Passes the account loader, completion use case and identifier check to provideUseCases in
     * that order; a null result throws.
     */
    public static CompleteAccountUseCases provide(CompleteAccountModule instance,
            GetCurrentAccount loadAccount, AccountUseCase completeAccount,
            PersonalIdentifierCheck validatePersonalIdentifier) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCases(loadAccount, completeAccount, validatePersonalIdentifier));
    }
}
