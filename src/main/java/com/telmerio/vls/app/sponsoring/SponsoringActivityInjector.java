package com.telmerio.vls.app.sponsoring;

/**
 * SponsoringActivityBase casts generatedComponent() to this type and calls it once per Activity.
 */
public interface SponsoringActivityInjector {
    void injectActivity(SponsoringActivity activity);
}
