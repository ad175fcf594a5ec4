/*
 * Exposes the given subscribe activity as a SubscribeView through SubscribeFlowHelper, and rejects
 * null.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

public abstract class SubscribeStepProvider implements Factory {
  public static SubscribeView provideStep(SubscribeFlowHelper flowHelper,
      SubscribeBaseActivity context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(flowHelper.asView(context));
  }
}
