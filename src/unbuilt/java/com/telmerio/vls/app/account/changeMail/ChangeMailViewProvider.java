package com.telmerio.vls.app.account.changeMail;

import bn.b_2;
import bn.c_2;

public final class ChangeMailViewProvider implements c_2 {
    /**
     * Delegates to ChangeMailModule.provideView, then returns what b_2.d gives back.
     */
    public static ChangeMailView provide(ChangeMailModule instance, ChangeMailActivity activity) {
        return b_2.d(instance.provideView(activity));
    }
}
