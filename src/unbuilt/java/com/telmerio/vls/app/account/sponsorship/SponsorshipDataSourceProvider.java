package com.telmerio.vls.app.account.sponsorship;

import sponsorship.processes.CreateSponsoredProcessUseCase;

public final class SponsorshipDataSourceProvider implements bn.c_2 {
  /**
   * Hands the sponsored process use case to the module, which then builds SponsorshipUseCases.
   */
  public static SponsorshipUseCases create(SponsorshipModule instance,
      CreateSponsoredProcessUseCase createSponsoredProcessUseCase) {
    return bn.b_2.d(instance.provideUseCases(createSponsoredProcessUseCase));
  }
}
