// Stand-in for Matomo's Android tracker (not served by the registry): the per-application entry point.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo instance;

    private final Context context;

    private Matomo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) instance = new Matomo(context);
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
