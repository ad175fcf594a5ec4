package com.telmerio.vls.app.messages;

/**
 * BaseMessagesService casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface MessagesServiceInjector {
    void injectService(MessagesService service);
}
