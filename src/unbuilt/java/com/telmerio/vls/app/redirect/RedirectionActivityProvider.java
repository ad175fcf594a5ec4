package com.telmerio.vls.app.redirect;

import android.app.Activity;

public final class RedirectionActivityProvider implements bn.c_2 {
    /**
     * Casts activity through ActivityCaster, then passes the result through b_2.d.
     */
    public static RedirectionActivity provideActivity(Activity activity) {
        return bn.b_2.d(ActivityCaster.INSTANCE.toRedirectionActivity(activity));
    }
}
