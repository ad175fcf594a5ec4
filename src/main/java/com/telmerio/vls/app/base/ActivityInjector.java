package com.telmerio.vls.app.base;

/**
 * HiltBaseActivity casts the object returned by generatedComponent() to this type, so that object must implement
 * it.
 */
public interface ActivityInjector {
    void inject(BaseActivity activity);
}
