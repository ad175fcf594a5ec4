// Stand-in for Stetho (not served by the registry): there is no debug bridge here, so it only records that the app asked for one.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private static volatile boolean initialized;

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        if (context == null) throw new NullPointerException("context");
        initialized = true;
    }

    /** Stand-in only: whether initializeWithDefaults has run. */
    public static boolean isInitialized() {
        return initialized;
    }
}
