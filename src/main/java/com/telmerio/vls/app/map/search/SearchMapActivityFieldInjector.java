/*
 * Writes dependencies straight into a SearchMapActivity's fields: the SearchPresenter goes into
 * presenter and the AppSettings into behavior. Each method sets only its own field and overwrites
 * any earlier value.
 */
package com.telmerio.vls.app.map.search;

import app.config.AppSettings;

public final class SearchMapActivityFieldInjector {
    public static void injectSearchDelegate(SearchMapActivity instance, SearchPresenter delegate) {
        instance.presenter = delegate;
    }

    /**
     * The AppSettings argument is stored in behavior.
     */
    public static void injectBehavior(SearchMapActivity instance, AppSettings behavior) {
        instance.behavior = behavior;
    }
}
