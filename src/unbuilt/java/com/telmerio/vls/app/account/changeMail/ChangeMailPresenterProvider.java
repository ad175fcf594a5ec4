package com.telmerio.vls.app.account.changeMail;

import bn.b_2;
import bn.c_2;

public final class ChangeMailPresenterProvider implements c_2 {
    /**
     * Delegates to ChangeMailModule.providePresenter, then returns what b_2.d gives back.
     */
    public static ChangeMailPresenter provide(ChangeMailModule instance,
            ChangeMailPresenterImpl presenter) {
        return b_2.d(instance.providePresenter(presenter));
    }
}
