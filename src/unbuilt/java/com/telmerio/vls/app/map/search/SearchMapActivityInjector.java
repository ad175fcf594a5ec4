package com.telmerio.vls.app.map.search;

/**
 * BaseInjectedSearchMapActivity casts its k4() result to this type, so that result must implement
 * it.
 */
public interface SearchMapActivityInjector {
    void injectActivity(SearchMapActivity activity);
}
