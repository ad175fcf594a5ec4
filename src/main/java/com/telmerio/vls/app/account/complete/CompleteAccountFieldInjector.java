/*
 * Static setters that write injected values straight into CompleteAccountActivity's behavior and
 * presenter fields.
 */
package com.telmerio.vls.app.account.complete;

import app.config.AppSettings;

public final class CompleteAccountFieldInjector {
    /**
     * Each call replaces the field's current value.
     */
    public static void injectBehavior(CompleteAccountActivity instance, AppSettings behavior) {
        instance.behavior = behavior;
    }

    public static void setPresenter(CompleteAccountActivity instance,
            CompleteAccountPresenter presenter) {
        instance.presenter = presenter;
    }

}
