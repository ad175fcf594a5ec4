package com.telmerio.vls.app.account.changeMail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.account.usecase.ChangeEmailUseCase;

public abstract class ChangeMailDataSourceProvider implements Factory {
    /**
     * Binds the Impl through the module singleton, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static ChangeEmailUseCase provide(ChangeEmailUseCase.ChangeEmailUseCaseImpl repo) {
        return Preconditions.checkNotNullFromProvides(ChangeMailUseCasesModule.INSTANCE.bindUseCases(repo));
    }
}
