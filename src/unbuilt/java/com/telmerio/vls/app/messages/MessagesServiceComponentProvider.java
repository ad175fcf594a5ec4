package com.telmerio.vls.app.messages;

public final class MessagesServiceComponentProvider implements bn.c_2 {
  /**
   * This returns a MessagesView made from the service, despite the component name.
   */
  public static MessagesView provideComponent(MessagesModule instance, MessagesService service) {
    return bn.b_2.d(instance.provideMessagesView(service));
  }
}
