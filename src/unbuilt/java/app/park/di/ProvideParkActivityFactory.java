package app.park.di;

import android.app.Activity;

import com.telmerio.vls.app.park.ParkActivity;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvideParkActivityFactory implements GeneratedFactory {
    /**
     * Uses the module's static INSTANCE, so no module argument is needed.
     */
    public static ParkActivity provideParkActivity(Activity activity) {
        return Checks.checkProvided(ParkActivityModule.INSTANCE.provideParkActivity(activity));
    }
}
