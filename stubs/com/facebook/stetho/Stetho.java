// Stand-in for Stetho (not served by the registry): there is no debug bridge here, so it only checks the context the app hands it.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        if (context == null) throw new NullPointerException("context");
    }
}
