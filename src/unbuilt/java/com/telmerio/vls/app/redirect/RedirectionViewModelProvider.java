package com.telmerio.vls.app.redirect;

public final class RedirectionViewModelProvider implements bn.c_2 {
    /**
     * Despite its name, returns the module's RedirectionPresenter built from
     * RedirectionPresenterImpl.
     */
    public static RedirectionPresenter provideViewModel(RedirectionModule instance,
            RedirectionPresenterImpl viewModel) {
        return bn.b_2.d(instance.providePresenter(viewModel));
    }
}
