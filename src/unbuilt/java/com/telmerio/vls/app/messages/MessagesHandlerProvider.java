package com.telmerio.vls.app.messages;

import bike.booking.SubmitTripPointsUseCase;

public final class MessagesHandlerProvider implements bn.c_2 {
  /**
   * The concrete trip-points implementation is exposed as its SubmitTripPointsUseCase interface.
   */
  public static SubmitTripPointsUseCase provideHandler(MessagesModule instance,
      SubmitTripPointsUseCase.SubmitTripPointsUseCaseImpl presenterImpl) {
    return bn.b_2.d(instance.provideSendRouteTripUseCase(presenterImpl));
  }
}
