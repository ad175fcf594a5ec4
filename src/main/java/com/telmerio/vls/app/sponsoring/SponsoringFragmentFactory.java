package com.telmerio.vls.app.sponsoring;

import androidx.fragment.app.Fragment;

/**
 * Static entry point. The cast result passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
 */
public abstract class SponsoringFragmentFactory implements dagger.internal.Factory {
    public static SponsoringFragment create(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SponsoringFragmentCast.INSTANCE.asSponsoringFragment(fragment));
    }
}
