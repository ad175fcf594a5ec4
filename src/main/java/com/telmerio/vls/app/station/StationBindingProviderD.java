/*
 * Static provision helper: StationBindings exposes RealLoadAccount as LoadAccount, with a null
 * result rejected.
 */
package com.telmerio.vls.app.station;

import bike.booking.LoadAccount;

public abstract class StationBindingProviderD implements dagger.internal.Factory {
    public static LoadAccount provideLoadData(LoadAccount.RealLoadAccount impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StationBindings.INSTANCE.provideLoadData(impl));
    }
}
