/*
 * Supplies CompleteAccountDefaults to a Dagger graph by asking the CompleteAccountBindings
 * singleton for them.
 */
package com.telmerio.vls.app.account.complete;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CompleteAccountDefaultsProvider implements Factory {
    @Override
    public CompleteAccountDefaults get() {
        // Delegates to the static method, so instance and static callers get the same null check.
        return provide();
    }

    /**
     * Takes no inputs; defaults come from the CompleteAccountBindings singleton.
     */
    public static CompleteAccountDefaults provide() {
        // A null result from provideDefaults throws here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(CompleteAccountBindings.INSTANCE.provideDefaults());
    }
}
