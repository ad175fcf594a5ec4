package com.telmerio.vls.app.messages;

import messages.MessagesBuilder;

import app.session.SessionQuery;

public final class MessagesStoreProvider implements bn.c_2 {
  /**
   * This returns a SessionQuery that provideRegisterDeviceUseCase builds from a MessagesBuilder.
   */
  public static SessionQuery provideStore(MessagesModule instance, MessagesBuilder repository) {
    return bn.b_2.d(instance.provideRegisterDeviceUseCase(repository));
  }
}
