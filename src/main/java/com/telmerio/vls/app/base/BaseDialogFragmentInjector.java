package com.telmerio.vls.app.base;

/**
 * HiltBaseDialogFragment casts the object returned by generatedComponent() to this type, so that object must
 * implement it.
 */
public interface BaseDialogFragmentInjector {
    void inject(BaseDialogFragment dialogFragment);
}
