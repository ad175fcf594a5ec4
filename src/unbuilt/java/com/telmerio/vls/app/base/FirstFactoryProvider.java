package com.telmerio.vls.app.base;

import account.AccountEditor;

public final class FirstFactoryProvider implements bn.c_2 {
  /**
   * Passes the given implementation to AppModule.provideAuthenticate and returns the result after
   * bn.b_2.d.
   */
  public static AccountEditor provideFirstFactory(AppModule instance,
      AccountEditor.AccountEditorImpl Authenticate) {
    return bn.b_2.d(instance.provideAuthenticate(Authenticate));
  }
}
