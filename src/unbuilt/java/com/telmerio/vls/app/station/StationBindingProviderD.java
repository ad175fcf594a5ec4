package com.telmerio.vls.app.station;

import bike.booking.LoadAccount;

public final class StationBindingProviderD implements bn.c_2 {
    /**
     * Uses the StationBindings singleton rather than a module instance.
     */
    public static LoadAccount provideLoadData(LoadAccount.RealLoadAccount impl) {
        return bn.b_2.d(StationBindings.INSTANCE.provideLoadData(impl));
    }
}
