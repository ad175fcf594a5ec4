/*
 * Gets the MessagesService by passing the plain Service to the module's provideMessagesService,
 * and throws on null.
 */
package com.telmerio.vls.app.messages;

import android.app.Service;

public abstract class MessagesServiceProvider implements dagger.internal.Factory {
  public static MessagesService provideService(MessagesModule instance, Service service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessagesService(service));
  }
}
