package com.telmerio.vls.app.account.complete;

import app.accounts.GetCurrentAccount;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountGatewayProvider implements c_2 {
    /**
     * Binds the Impl via CompleteAccountBindings, then returns b_2.d's result.
     */
    public static GetCurrentAccount provide(GetCurrentAccount.Impl loadAccount) {
        return b_2.d(CompleteAccountBindings.INSTANCE.bindLoadAccount(loadAccount));
    }
}
