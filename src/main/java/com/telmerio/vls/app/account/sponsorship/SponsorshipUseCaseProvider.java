/*
 * Dagger factory that binds CreateSponsoredProcessImpl as CreateSponsoredProcessUseCase through
 * SponsorshipModule, and throws if the module returns null.
 */
package com.telmerio.vls.app.account.sponsorship;

import sponsorship.processes.CreateSponsoredProcessUseCase;

public abstract class SponsorshipUseCaseProvider implements dagger.internal.Factory {
  public static CreateSponsoredProcessUseCase create(SponsorshipModule instance,
      CreateSponsoredProcessUseCase.CreateSponsoredProcessImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindCreateSponsorship(impl));
  }
}
