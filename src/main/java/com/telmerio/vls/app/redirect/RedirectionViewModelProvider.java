/*
 * Exposes a RedirectionPresenterImpl as a RedirectionPresenter through
 * RedirectionModule.providePresenter, with a NullPointerException on a null result.
 */
package com.telmerio.vls.app.redirect;

public abstract class RedirectionViewModelProvider implements dagger.internal.Factory {
    public static RedirectionPresenter provideViewModel(RedirectionModule instance,
            RedirectionPresenterImpl viewModel) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(viewModel));
    }
}
