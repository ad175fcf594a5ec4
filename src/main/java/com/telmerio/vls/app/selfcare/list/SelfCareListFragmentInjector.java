package com.telmerio.vls.app.selfcare.list;

/**
 * Injects a SelfCareListFragment's members; the fragment component implements it.
 */
public interface SelfCareListFragmentInjector {
    void inject(SelfCareListFragment selfCareListFragment);
}
