package trip.end;

import com.telmerio.vls.app.trips.end.TripEndDialog;

/**
 * TripEndDialogBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface TripEndDialogInjector {
    void inject(TripEndDialog tripEndDialog);
}
