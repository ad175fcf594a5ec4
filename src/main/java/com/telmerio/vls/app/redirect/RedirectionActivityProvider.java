/*
 * Supplies the Activity as a RedirectionActivity via ActivityCaster, throwing NullPointerException
 * if the conversion yields null.
 */
package com.telmerio.vls.app.redirect;

import android.app.Activity;

public abstract class RedirectionActivityProvider implements dagger.internal.Factory {
    public static RedirectionActivity provideActivity(Activity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.toRedirectionActivity(activity));
    }
}
