package com.telmerio.vls.app.sponsoring;

public final class SponsoringViewModelProvider implements bn.c_2 {
    /**
     * The module maps SponsoringPresenterImpl to the SponsoringPresenter interface returned here.
     */
    public static SponsoringPresenter providePresenter(SponsoringModule instance,
                                                       SponsoringPresenterImpl impl) {
        return bn.b_2.d(instance.providePresenter(impl));
    }
}
