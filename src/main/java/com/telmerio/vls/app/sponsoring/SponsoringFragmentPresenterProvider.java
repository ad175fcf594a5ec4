/*
 * Static provision helper: asks SponsoringModule for the SponsoringView of the given
 * SponsoringFragment and rejects a null result via checkNotNullFromProvides.
 */
package com.telmerio.vls.app.sponsoring;

public abstract class SponsoringFragmentPresenterProvider implements dagger.internal.Factory {
    public static SponsoringView provideView(SponsoringModule instance,
                                             SponsoringFragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
    }
}
