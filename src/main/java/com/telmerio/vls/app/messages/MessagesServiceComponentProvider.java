/*
 * Gets the MessagesView by passing the MessagesService to the module's provideMessagesView, and
 * throws on null.
 */
package com.telmerio.vls.app.messages;

public abstract class MessagesServiceComponentProvider implements dagger.internal.Factory {
  public static MessagesView provideComponent(MessagesModule instance, MessagesService service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessagesView(service));
  }
}
