package com.telmerio.vls.app.redirect;

public final class RedirectionPresenterProvider implements bn.c_2 {
    /**
     * Returns the activity as its RedirectionView through the module's provideView.
     */
    public static RedirectionView providePresenter(RedirectionModule instance,
            RedirectionActivity view) {
        return bn.b_2.d(instance.provideView(view));
    }
}
