/*
 * Static factory step binding CompleteAccountPresenterImpl to CompleteAccountPresenter through
 * CompleteAccountModule.bindPresenter.
 */
package com.telmerio.vls.app.account.complete;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountViewModelProvider implements Factory {
    /**
     * Delegates to CompleteAccountModule.bindPresenter, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static CompleteAccountPresenter provide(CompleteAccountModule instance,
            CompleteAccountPresenterImpl completeAccountVM) {
        // The module instance is supplied by the caller, and a null presenter from bindPresenter
        // throws here.
        return Preconditions.checkNotNullFromProvides(instance.bindPresenter(completeAccountVM));
    }
}
