package com.telmerio.vls.app.account.changeMail;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ChangeMailActivityProvider implements Factory {
    /**
     * Casts through ActivityCaster; the result is passed through Preconditions.checkNotNullFromProvides before returning.
     */
    public static ChangeMailActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.cast(activity));
    }
}
