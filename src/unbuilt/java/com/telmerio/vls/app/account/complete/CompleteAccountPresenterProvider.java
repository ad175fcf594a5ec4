package com.telmerio.vls.app.account.complete;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountPresenterProvider implements c_2 {
    /**
     * Delegates to CompleteAccountModule.provideView, then returns what b_2.d gives back.
     */
    public static CompleteAccountView provide(CompleteAccountModule instance,
            CompleteAccountActivity activity) {
        return b_2.d(instance.provideView(activity));
    }
}
