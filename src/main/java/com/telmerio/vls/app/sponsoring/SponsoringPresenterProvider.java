/*
 * Static provision helper: SponsoringModule builds SponsoringUseCases from the given
 * SponsoringUseCase, and checkNotNullFromProvides rejects a null result before it is returned.
 */
package com.telmerio.vls.app.sponsoring;

import sponsoring.SponsoringUseCase;

public abstract class SponsoringPresenterProvider implements dagger.internal.Factory {
    public static SponsoringUseCases provideUseCases(SponsoringModule instance,
                                                     SponsoringUseCase load) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(load));
    }
}
