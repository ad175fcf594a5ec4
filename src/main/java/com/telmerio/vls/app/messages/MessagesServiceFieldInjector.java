/*
 * Sets the presenter field of the given MessagesService, replacing any earlier value.
 */
package com.telmerio.vls.app.messages;

public final class MessagesServiceFieldInjector {
    public static void injectDelegate(MessagesService instance, MessagesPresenter delegate) {
        instance.presenter = delegate;
    }
}
