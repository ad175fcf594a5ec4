/*
 * Static provision helper: SponsoringModule exposes the SponsoringPresenterImpl as
 * SponsoringPresenter, and checkNotNullFromProvides rejects a null result.
 */
package com.telmerio.vls.app.sponsoring;

public abstract class SponsoringViewModelProvider implements dagger.internal.Factory {
    public static SponsoringPresenter providePresenter(SponsoringModule instance,
                                                       SponsoringPresenterImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(impl));
    }
}
