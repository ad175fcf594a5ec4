/*
 * Dagger factory that wraps CreateSponsoredProcessUseCase into SponsorshipUseCases through
 * SponsorshipModule, and throws if the module returns null instead of injecting it.
 */
package com.telmerio.vls.app.account.sponsorship;

import sponsorship.processes.CreateSponsoredProcessUseCase;

public abstract class SponsorshipDataSourceProvider implements dagger.internal.Factory {
  public static SponsorshipUseCases create(SponsorshipModule instance,
      CreateSponsoredProcessUseCase createSponsoredProcessUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(createSponsoredProcessUseCase));
  }
}
