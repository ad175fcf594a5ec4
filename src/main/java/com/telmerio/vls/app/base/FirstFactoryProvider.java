package com.telmerio.vls.app.base;

import account.AccountEditor;

public abstract class FirstFactoryProvider implements dagger.internal.Factory {
  /**
   * Passes the given implementation to AppModule.provideAuthenticate and returns the result after
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static AccountEditor provideFirstFactory(AppModule instance,
      AccountEditor.AccountEditorImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthenticate(impl));
  }
}
