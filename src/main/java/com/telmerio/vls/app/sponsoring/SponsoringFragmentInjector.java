package com.telmerio.vls.app.sponsoring;

/**
 * SponsoringFragmentBase casts generatedComponent() to this type and calls it once per Fragment.
 */
public interface SponsoringFragmentInjector {
    void injectFragment(SponsoringFragment fragment);
}
