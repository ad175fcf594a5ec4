package com.telmerio.vls.app.account.sponsorship;

import sponsorship.processes.CreateSponsoredProcessUseCase;

public final class SponsorshipUseCaseProvider implements bn.c_2 {
  /**
   * Binds the CreateSponsoredProcessUseCase interface to its Impl through the module instance.
   */
  public static CreateSponsoredProcessUseCase create(SponsorshipModule instance,
      CreateSponsoredProcessUseCase.Impl impl) {
    return bn.b_2.d(instance.bindCreateSponsorship(impl));
  }
}
