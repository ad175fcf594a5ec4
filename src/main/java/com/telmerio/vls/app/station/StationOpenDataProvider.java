/*
 * Static provision helper: StationModule obtains the OpenDataStation from the StationActivity, and
 * checkNotNullFromProvides rejects a null station before it is returned.
 */
package com.telmerio.vls.app.station;

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation;

public abstract class StationOpenDataProvider implements dagger.internal.Factory {
    public static OpenDataStation provideOpenDataStation(StationModule instance,
                                                         StationActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOpenDataStation(activity));
    }
}
