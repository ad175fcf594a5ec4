package com.telmerio.vls.app.account.complete;

import app.accounts2.PersonalIdentifierCheck;

import bn.b_2;
import bn.c_2;

public final class CompleteAccountServiceProvider implements c_2 {
    /**
     * Binds the identifier check via CompleteAccountBindings, then returns b_2.d's result.
     */
    public static PersonalIdentifierCheck provide(PersonalIdentifierCheck.PersonalIdentifierCheckImpl service) {
        return b_2.d(CompleteAccountBindings.INSTANCE.bindValidatePersonalIdentifier(service));
    }
}
