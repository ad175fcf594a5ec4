/*
 * Static factory step that builds the ChangeMailUseCasesProvider from a supplied ChangeMailModule
 * and a ChangeEmailUseCase.
 */
package com.telmerio.vls.app.account.changeMail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.account.usecase.ChangeEmailUseCase;

public abstract class ChangeMailUseCaseProvider implements Factory {
    /**
     * Delegates to ChangeMailModule.provideUseCases, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static ChangeMailUseCasesProvider provide(ChangeMailModule instance, ChangeEmailUseCase changeMailUseCase) {
        // Only the given module instance is used; a null from provideUseCases throws rather than
        // entering the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideUseCases(changeMailUseCase));
    }
}
