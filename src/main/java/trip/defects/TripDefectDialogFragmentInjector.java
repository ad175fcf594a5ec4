package trip.defects;

/**
 * TripDefectsDialogBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface TripDefectDialogFragmentInjector {
    void inject(TripDefectDialogFragment tripDefectDialogFragment);
}
