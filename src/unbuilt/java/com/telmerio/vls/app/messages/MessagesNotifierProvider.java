package com.telmerio.vls.app.messages;

public final class MessagesNotifierProvider implements bn.c_2 {
  /**
   * The module binds MessagesPresenterImpl to MessagesPresenter, despite the notifier name.
   */
  public static MessagesPresenter provideNotifier(MessagesModule instance,
      MessagesPresenterImpl presenterImpl) {
    return bn.b_2.d(instance.provideMessagesPresenter(presenterImpl));
  }
}
