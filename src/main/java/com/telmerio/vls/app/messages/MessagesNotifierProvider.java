/*
 * Gets the MessagesPresenter from the module's provideMessagesPresenter, given the
 * MessagesPresenterImpl, and throws if that returns null.
 */
package com.telmerio.vls.app.messages;

public abstract class MessagesNotifierProvider implements dagger.internal.Factory {
  public static MessagesPresenter provideNotifier(MessagesModule instance,
      MessagesPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessagesPresenter(presenterImpl));
  }
}
