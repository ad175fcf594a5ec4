package com.telmerio.vls.app.subscribe;

import android.app.Activity;

import bn.c_2;

public final class SubscribeViewModelProvider implements c_2 {
  /**
   * Resolves the SubscribeBaseActivity from a plain Activity through SubscribeActivityLookup.
   */
  public static SubscribeBaseActivity provideViewModel(Activity activity) {
    return bn.b_2.d(SubscribeActivityLookup.INSTANCE.resolveActivity(activity));
  }
}
