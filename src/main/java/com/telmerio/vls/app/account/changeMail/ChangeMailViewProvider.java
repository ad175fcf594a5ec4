/*
 * Static factory step producing the ChangeMailView for a ChangeMailActivity via a supplied
 * ChangeMailModule.
 */
package com.telmerio.vls.app.account.changeMail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ChangeMailViewProvider implements Factory {
    /**
     * Delegates to ChangeMailModule.provideView, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static ChangeMailView provide(ChangeMailModule instance, ChangeMailActivity activity) {
        // A null view from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
