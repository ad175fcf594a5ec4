/*
 * Contract through which InjectingActivity's generated component injects a TestActivity.
 */
package com.telmerio.vls.app;

public interface TestActivityInjector {
    void injectActivity(TestActivity testActivity);
}
