package com.telmerio.vls.app.sponsoring;

import sponsoring.usecase.SponsoringDocumentsLoader;
import sponsoring.SponsoringUseCase;

public final class SponsoringUseCaseProvider implements bn.c_2 {
    /**
     * Delegates to SponsoringModule. The module builds the use case from the loader, and the
     * result passes through bn.b_2.d.
     */
    public static SponsoringUseCase provideLoadSponsoring(SponsoringModule instance,
                                                          SponsoringDocumentsLoader loader) {
        return bn.b_2.d(instance.provideLoadSponsoring(loader));
    }
}
