/*
 * Static factory step exposing AccountUseCase.AccountUseCaseImpl as AccountUseCase through
 * CompleteAccountBindings.
 */
package com.telmerio.vls.app.account.complete;

import app.accounts2.AccountUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountRepositoryProvider implements Factory {
    /**
     * Binds the implementation via CompleteAccountBindings, then returns Preconditions.checkNotNullFromProvides's result.
     */
    public static AccountUseCase provide(AccountUseCase.AccountUseCaseImpl repo) {
        // Uses the bindings singleton rather than a passed module; a null binding result throws
        // here.
        return Preconditions.checkNotNullFromProvides(CompleteAccountBindings.INSTANCE.bindCompleteAccount(repo));
    }
}
