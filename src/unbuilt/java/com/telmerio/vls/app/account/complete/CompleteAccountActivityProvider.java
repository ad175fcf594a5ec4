package com.telmerio.vls.app.account.complete;

import android.app.Activity;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountActivityProvider implements c_2 {
    /**
     * Casts through CompleteAccountActivityCaster; the result is passed through b_2.d before
     * returning.
     */
    public static CompleteAccountActivity provide(Activity activity) {
        return b_2.d(CompleteAccountActivityCaster.INSTANCE.toCompleteAccountActivity(activity));
    }
}
