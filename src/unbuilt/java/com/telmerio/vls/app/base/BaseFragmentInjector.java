package com.telmerio.vls.app.base;

/**
 * HiltBaseFragment casts the object returned by k4() to this type, so that object must implement
 * it.
 */
public interface BaseFragmentInjector {
    void inject(BaseFragment fragment);
}
