package com.telmerio.vls.app.sponsoring;

public final class SponsoringFragmentPresenterProvider implements bn.c_2 {
    /**
     * The module turns the fragment into the SponsoringView returned here.
     */
    public static SponsoringView provideView(SponsoringModule instance,
                                             SponsoringFragment fragment) {
        return bn.b_2.d(instance.provideView(fragment));
    }
}
