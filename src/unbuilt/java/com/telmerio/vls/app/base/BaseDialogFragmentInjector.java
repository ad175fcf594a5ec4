package com.telmerio.vls.app.base;

/**
 * HiltBaseDialogFragment casts the object returned by k4() to this type, so that object must
 * implement it.
 */
public interface BaseDialogFragmentInjector {
    void inject(BaseDialogFragment dialogFragment);
}
