/*
 * Asks the module to turn the presenter into the actions binding through provideActions, and
 * throws on a null result.
 */
package app.injection.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DetailPresenterFactory implements Factory {
  public static SelfCareAmountDisagreeActions createDetailPresenter(
      SelfCareAmountDisagreeModule instance, SelfCareAmountDisagreePresenter viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideActions(viewModel));
  }
}
