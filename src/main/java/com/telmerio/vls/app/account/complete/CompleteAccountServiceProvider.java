/*
 * Static factory step exposing PersonalIdentifierCheckImpl as the PersonalIdentifierCheck binding
 * for the complete-account flow.
 */
package com.telmerio.vls.app.account.complete;

import app.accounts2.PersonalIdentifierCheck;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountServiceProvider implements Factory {
    /**
     * Binds the identifier check via CompleteAccountBindings, then returns Preconditions.checkNotNullFromProvides's result.
     */
    public static PersonalIdentifierCheck provide(PersonalIdentifierCheck.PersonalIdentifierCheckImpl service) {
        // The CompleteAccountBindings singleton does the binding; any null it returns throws
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(CompleteAccountBindings.INSTANCE.bindValidatePersonalIdentifier(service));
    }
}
