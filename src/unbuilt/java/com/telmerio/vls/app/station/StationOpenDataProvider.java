package com.telmerio.vls.app.station;

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation;

public final class StationOpenDataProvider implements bn.c_2 {
    /**
     * The module derives the OpenDataStation from the activity; this class only forwards the
     * activity.
     */
    public static OpenDataStation provideOpenDataStation(StationModule instance,
                                                         StationActivity activity) {
        return bn.b_2.d(instance.provideOpenDataStation(activity));
    }
}
