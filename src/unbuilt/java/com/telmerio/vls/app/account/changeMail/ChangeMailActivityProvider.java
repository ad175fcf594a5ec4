package com.telmerio.vls.app.account.changeMail;

import android.app.Activity;

import bn.b_2;
import bn.c_2;

public final class ChangeMailActivityProvider implements c_2 {
    /**
     * Casts through ActivityCaster; the result is passed through b_2.d before returning.
     */
    public static ChangeMailActivity provide(Activity activity) {
        return b_2.d(ActivityCaster.INSTANCE.toChangeMailActivity(activity));
    }
}
