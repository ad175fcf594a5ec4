package com.telmerio.vls.app.sponsoring;

import sponsoring.usecase.SponsoringDocumentsLoader;
import sponsoring.SponsoringUseCase;

public abstract class SponsoringUseCaseProvider implements dagger.internal.Factory {
    /**
     * Delegates to SponsoringModule. The module builds the use case from the loader, and the
     * result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static SponsoringUseCase provideLoadSponsoring(SponsoringModule instance,
                                                          SponsoringDocumentsLoader loader) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadSponsoring(loader));
    }
}
