package com.telmerio.vls.app.permissions;

/**
 * Injects a PermissionActivity's members; the result of generatedComponent() is cast to this.
 */
public interface PermissionActivityInjector {
    void inject(PermissionActivity activity);
}
