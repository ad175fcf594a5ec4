package com.telmerio.vls.app.messages;

import android.app.Service;

public final class MessagesServiceProvider implements bn.c_2 {
  /**
   * The module builds MessagesService from the plain Android Service instance.
   */
  public static MessagesService provideService(MessagesModule instance, Service service) {
    return bn.b_2.d(instance.provideMessagesService(service));
  }
}
