/*
 * Gets the SubmitTripPointsUseCase from the module's provideSendRouteTripUseCase, given the
 * concrete SubmitTripPointsUseCaseImpl, and throws if that returns null.
 */
package com.telmerio.vls.app.messages;

import bike.booking.SubmitTripPointsUseCase;

public abstract class MessagesHandlerProvider implements dagger.internal.Factory {
  public static SubmitTripPointsUseCase provideHandler(MessagesModule instance,
      SubmitTripPointsUseCase.SubmitTripPointsUseCaseImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSendRouteTripUseCase(presenterImpl));
  }
}
