/*
 * Dagger factory that binds SelfCareCaseCreation.Impl as SelfCareCaseCreation through
 * ResetPasswordBindings, and throws if the binding returns null.
 */
package com.telmerio.vls.app.account.reset;

import app.usecase2.SelfCareCaseCreation;

public abstract class ResetPasswordRemoteDataSourceProvider implements dagger.internal.Factory {
  public static SelfCareCaseCreation create(SelfCareCaseCreation.Impl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ResetPasswordBindings.INSTANCE.bindSelfCareUseCase(impl));
  }
}
