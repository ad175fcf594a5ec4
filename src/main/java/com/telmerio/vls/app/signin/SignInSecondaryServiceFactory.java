/*
 * Supplies the SessionQuery that SignInModule builds from a MessagesBuilder; the static provide
 * method only delegates to the module and keeps no state.
 */
package com.telmerio.vls.app.signin;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import messages.MessagesBuilder;

import app.session.SessionQuery;

public abstract class SignInSecondaryServiceFactory implements Factory {
  public static SessionQuery provide(SignInModule instance, MessagesBuilder messageBuilder) {
    // Returns the module's device registration query, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterDevice(messageBuilder));
  }
}
