package com.telmerio.vls.app.messages;

/**
 * BaseMessagesService casts its k4() result to this type, so that result must implement it.
 */
public interface MessagesServiceInjector {
    void injectService(MessagesService service);
}
