package com.telmerio.vls.app.account.changeMail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import email.ChangeMailUseCase;

public final class ChangeMailUseCaseProvider implements Factory {
    /**
     * Delegates to ChangeMailModule.provideUseCases, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static ChangeMailUseCasesProvider provide(ChangeMailModule instance, ChangeMailUseCase changeMailUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCases(changeMailUseCase));
    }
}
