package com.telmerio.vls.app.signup;

import bn.b_2;
import bn.c_2;

import userquery.UserQuery;

public final class SignUpPrimaryFactory implements c_2 {
  public static UserQuery provide(SignUpModule instance, UserQuery.Handler impl) {
    // Returns the module's user creation query, passed through b_2.d.
    return b_2.d(instance.bindCreateUser(impl));
  }
}
