package tripofferdialog;

import app.dialogs.TripOfferPriceDialog;

/**
 * HiltDialogFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface TripOfferPriceDialog_GeneratedInjector {
    void injectTripOfferPriceDialog(TripOfferPriceDialog tripOfferPriceDialog);
}
