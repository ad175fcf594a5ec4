package com.telmerio.vls.app.account.changeMail;

import bn.b_2;
import bn.c_2;

import email.ChangeMailUseCase;

public final class ChangeMailUseCaseProvider implements c_2 {
    /**
     * Delegates to ChangeMailModule.provideUseCases, then returns what b_2.d gives back.
     */
    public static ChangeMailUseCasesProvider provide(ChangeMailModule instance, ChangeMailUseCase changeMailUseCase) {
        return b_2.d(instance.provideUseCases(changeMailUseCase));
    }
}
