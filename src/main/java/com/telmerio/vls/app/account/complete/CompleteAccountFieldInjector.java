package com.telmerio.vls.app.account.complete;

import app.config.AppSettings;

public final class CompleteAccountFieldInjector {
    /**
     * Stores the AppSettings in the behavior field; no null check.
     */
    public static void setRepository(CompleteAccountActivity instance, AppSettings repository) {
        instance.behavior = repository;
    }

    public static void setPresenter(CompleteAccountActivity instance,
            CompleteAccountPresenter presenter) {
        instance.presenter = presenter;
    }

}
