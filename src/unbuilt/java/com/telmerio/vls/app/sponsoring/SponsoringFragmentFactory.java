package com.telmerio.vls.app.sponsoring;

import androidx.fragment.app.Fragment;

/**
 * Static entry point. The cast result passes through bn.b_2.d before being returned.
 */
public final class SponsoringFragmentFactory implements bn.c_2 {
    public static SponsoringFragment create(Fragment fragment) {
        return bn.b_2.d(SponsoringFragmentCast.INSTANCE.asSponsoringFragment(fragment));
    }
}
