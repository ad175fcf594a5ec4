/*
 * Returns the module's provideRegisterDeviceUseCase result for the MessagesBuilder, typed as
 * SessionQuery, and throws if that returns null.
 */
package com.telmerio.vls.app.messages;

import messages.MessagesBuilder;

import app.session.SessionQuery;

public abstract class MessagesStoreProvider implements dagger.internal.Factory {
  public static SessionQuery provideStore(MessagesModule instance, MessagesBuilder repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegisterDeviceUseCase(repository));
  }
}
