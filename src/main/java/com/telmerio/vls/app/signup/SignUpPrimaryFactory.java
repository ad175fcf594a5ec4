package com.telmerio.vls.app.signup;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import userquery.UserQuery;

public abstract class SignUpPrimaryFactory implements Factory {
  public static UserQuery provide(SignUpModule instance, UserQuery.UserQueryHandler impl) {
    // Returns the module's user creation query, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindCreateUser(impl));
  }
}
