/*
 * Provides a RedirectionView from the RedirectionActivity through RedirectionModule.provideView,
 * rejecting a null result with NullPointerException.
 */
package com.telmerio.vls.app.redirect;

public abstract class RedirectionPresenterProvider implements dagger.internal.Factory {
    public static RedirectionView providePresenter(RedirectionModule instance,
            RedirectionActivity view) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(view));
    }
}
