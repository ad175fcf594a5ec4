package com.telmerio.vls.app.redirect;

/**
 * Injects a RedirectionActivity's members; the component from generatedComponent() is cast to this.
 */
public interface RedirectionActivityInjector {
    void inject(RedirectionActivity activity);
}
