/*
 * Static helper that assigns a MockMode into TestActivity's mockMode field.
 */
package com.telmerio.vls.app;

import mock.MockMode;

public final class TestActivityFieldInjector {
    public static void setInjector(TestActivity instance, MockMode injector) {
        instance.mockMode = injector;
    }

}
