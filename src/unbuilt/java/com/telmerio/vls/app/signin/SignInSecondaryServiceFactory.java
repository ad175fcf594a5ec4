package com.telmerio.vls.app.signin;

import bn.b_2;
import bn.c_2;

import messages.MessagesBuilder;

import app.session.SessionQuery;

public final class SignInSecondaryServiceFactory implements c_2 {
  public static SessionQuery provide(SignInModule instance, MessagesBuilder messageBuilder) {
    // Returns the module's device registration query, passed through b_2.d.
    return b_2.d(instance.provideRegisterDevice(messageBuilder));
  }
}
