package com.telmerio.vls.app.base;

/**
 * HiltBaseFragment casts the object returned by generatedComponent() to this type, so that object must implement
 * it.
 */
public interface BaseFragmentInjector {
    void inject(BaseFragment fragment);
}
