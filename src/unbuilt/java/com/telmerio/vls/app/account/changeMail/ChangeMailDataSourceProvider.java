package com.telmerio.vls.app.account.changeMail;

import bn.b_2;
import bn.c_2;

import email.ChangeMailUseCase;

public final class ChangeMailDataSourceProvider implements c_2 {
    /**
     * Binds the Impl through the module singleton, then returns what b_2.d gives back.
     */
    public static ChangeMailUseCase provide(ChangeMailUseCase.Impl repo) {
        return b_2.d(ChangeMailUseCasesModule.INSTANCE.bindUseCases(repo));
    }
}
