package com.telmerio.vls.app.map.search;

/**
 * BaseInjectedSearchMapActivity casts its generatedComponent() result to this type, so that result must implement
 * it.
 */
public interface SearchMapActivityInjector {
    void injectActivity(SearchMapActivity activity);
}
