package com.telmerio.vls.app.account.complete;

import app.accounts.GetCurrentAccount;

import app.accounts2.AccountUseCase;
import app.accounts2.PersonalIdentifierCheck;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountUseCaseProvider implements c_2 {
    /**
     * Arguments go to provideUseCases in the same order: account loader, completion use case,
     * identifier check.
     */
    public static CompleteAccountUseCases provide(CompleteAccountModule instance,
            GetCurrentAccount loadAccount, AccountUseCase completeAccount,
            PersonalIdentifierCheck validatePersonalIdentifier) {
        return b_2.d(instance.provideUseCases(loadAccount, completeAccount, validatePersonalIdentifier));
    }
}
