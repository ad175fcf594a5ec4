package com.telmerio.vls.app.sponsoring;

import sponsoring.SponsoringUseCase;

public final class SponsoringPresenterProvider implements bn.c_2 {
    /**
     * The module builds SponsoringUseCases from the single load use case.
     */
    public static SponsoringUseCases provideUseCases(SponsoringModule instance,
                                                     SponsoringUseCase load) {
        return bn.b_2.d(instance.provideUseCases(load));
    }
}
