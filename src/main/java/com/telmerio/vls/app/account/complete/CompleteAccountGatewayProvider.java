/*
 * Static factory step exposing GetCurrentAccount.Impl as GetCurrentAccount through the
 * CompleteAccountBindings singleton.
 */
package com.telmerio.vls.app.account.complete;

import app.accounts.GetCurrentAccount;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountGatewayProvider implements Factory {
    /**
     * Binds the Impl via CompleteAccountBindings, then returns Preconditions.checkNotNullFromProvides's result.
     */
    public static GetCurrentAccount provide(GetCurrentAccount.Impl loadAccount) {
        // No module instance is passed in; the singleton binding is used, and a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(CompleteAccountBindings.INSTANCE.bindLoadAccount(loadAccount));
    }
}
