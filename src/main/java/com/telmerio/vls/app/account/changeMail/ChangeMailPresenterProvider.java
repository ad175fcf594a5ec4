/*
 * Static factory step turning a ChangeMailPresenterImpl into the ChangeMailPresenter binding
 * through ChangeMailModule.
 */
package com.telmerio.vls.app.account.changeMail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ChangeMailPresenterProvider implements Factory {
    /**
     * Delegates to ChangeMailModule.providePresenter, then returns what Preconditions.checkNotNullFromProvides gives back.
     */
    public static ChangeMailPresenter provide(ChangeMailModule instance,
            ChangeMailPresenterImpl presenter) {
        // The module decides the returned instance; a null return throws at this point.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
