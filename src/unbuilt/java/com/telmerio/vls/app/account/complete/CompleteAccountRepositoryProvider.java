package com.telmerio.vls.app.account.complete;

import app.accounts2.AccountUseCase;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountRepositoryProvider implements c_2 {
    /**
     * Binds the implementation via CompleteAccountBindings, then returns b_2.d's result.
     */
    public static AccountUseCase provide(AccountUseCase.AccountUseCaseImpl repo) {
        return b_2.d(CompleteAccountBindings.INSTANCE.bindCompleteAccount(repo));
    }
}
