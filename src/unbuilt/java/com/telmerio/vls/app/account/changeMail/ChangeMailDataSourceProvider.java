package com.telmerio.vls.app.account.changeMail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import email.ChangeMailUseCase;

public final class ChangeMailDataSourceProvider implements Factory {
    /**
     * Binds the Impl through the module singleton, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static ChangeMailUseCase provide(ChangeMailUseCase.Impl repo) {
        return Preconditions.checkNotNullFromProvides(ChangeMailUseCasesModule.INSTANCE.bindUseCases(repo));
    }
}
