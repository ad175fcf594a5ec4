/*
 * Builds RedirectionUseCases from an AccountEditor and a SessionQuery by delegating to
 * RedirectionModule.provideUseCases; a null return raises NullPointerException rather than
 * entering the graph.
 */
package com.telmerio.vls.app.redirect;

import account.AccountEditor;

import app.session.SessionQuery;

public abstract class RedirectionRepositoryProvider implements dagger.internal.Factory {
    public static RedirectionUseCases provideRepository(RedirectionModule instance,
            AccountEditor accountEditor, SessionQuery sessionQuery) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(accountEditor, sessionQuery));
    }
}
