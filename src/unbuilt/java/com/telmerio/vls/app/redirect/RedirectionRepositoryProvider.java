package com.telmerio.vls.app.redirect;

import account.AccountEditor;

import app.session.SessionQuery;

public final class RedirectionRepositoryProvider implements bn.c_2 {
    /**
     * Builds RedirectionUseCases from the account editor and session query through the module.
     */
    public static RedirectionUseCases provideRepository(RedirectionModule instance,
            AccountEditor accountEditor, SessionQuery sessionQuery) {
        return bn.b_2.d(instance.provideUseCases(accountEditor, sessionQuery));
    }
}
