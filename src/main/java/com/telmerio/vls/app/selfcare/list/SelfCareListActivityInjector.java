package com.telmerio.vls.app.selfcare.list;

/**
 * Injects a SelfCareListActivity's members; the fragment component implements it.
 */
public interface SelfCareListActivityInjector {
    void inject(SelfCareListActivity selfCareListActivity);
}
