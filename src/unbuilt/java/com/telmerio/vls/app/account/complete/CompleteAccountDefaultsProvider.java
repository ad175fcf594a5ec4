package com.telmerio.vls.app.account.complete;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountDefaultsProvider implements c_2 {
    /**
     * Takes no inputs; defaults come from the CompleteAccountBindings singleton.
     */
    public static CompleteAccountDefaults provide() {
        return b_2.d(CompleteAccountBindings.INSTANCE.provideDefaults());
    }
}
