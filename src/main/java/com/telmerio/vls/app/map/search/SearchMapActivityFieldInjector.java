package com.telmerio.vls.app.map.search;

import app.config.AppSettings;

public final class SearchMapActivityFieldInjector {
    public static void injectSearchDelegate(SearchMapActivity instance, SearchPresenter delegate) {
        instance.presenter = delegate;
    }

    /**
     * The AppSettings argument is stored in behavior, whatever the method name says.
     */
    public static void injectMapDelegate(SearchMapActivity instance, AppSettings delegate) {
        instance.behavior = delegate;
    }
}
