package com.telmerio.vls.app.account.complete;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountViewModelProvider implements c_2 {
    /**
     * Delegates to CompleteAccountModule.bindPresenter, then returns what b_2.d gives back.
     */
    public static CompleteAccountPresenter provide(CompleteAccountModule instance,
            CompleteAccountPresenterImpl completeAccountVM) {
        return b_2.d(instance.bindPresenter(completeAccountVM));
    }
}
