package app.park.di;

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark;
import com.telmerio.vls.app.park.ParkActivity;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvideOpenDataParkFactory implements GeneratedFactory {
    /**
     * Derives the OpenDataPark from ParkActivity, so the activity must be provided in the same
     * graph.
     */
    public static OpenDataPark provideOpenDataPark(ParkModule module, ParkActivity activity) {
        return Checks.checkProvided(module.provideOpenDataPark(activity));
    }
}
