package com.telmerio.vls.app.account.complete;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CompleteAccountActivityProvider implements Factory {
    /**
     * Casts through CompleteAccountActivityCaster; the result is passed through Preconditions.checkNotNullFromProvides before
     * returning.
     */
    public static CompleteAccountActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(CompleteAccountActivityCaster.INSTANCE.toCompleteAccountActivity(activity));
    }
}
