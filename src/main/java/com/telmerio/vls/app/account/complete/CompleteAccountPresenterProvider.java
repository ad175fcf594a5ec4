/*
 * Static factory step whose provide returns a CompleteAccountView built by CompleteAccountModule
 * from the activity.
 */
package com.telmerio.vls.app.account.complete;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountPresenterProvider implements Factory {
    /**
     * Delegates to CompleteAccountModule.provideView, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static CompleteAccountView provide(CompleteAccountModule instance,
            CompleteAccountActivity activity) {
        // The activity reaches provideView unchanged; a null view throws rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
