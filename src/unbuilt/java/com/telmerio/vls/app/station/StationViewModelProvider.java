package com.telmerio.vls.app.station;

import account.AccountEditor;
import queries.OfferQuery;
import bike.booking.BikeBookingUseCase;
import bike.booking.BookmarkStation;
import bike.booking.LoadAccount;
import bike.booking.ReleaseBikeUseCase;
import bike.booking.StationBikesUseCase;

public final class StationViewModelProvider implements bn.c_2 {
    /**
     * Passes all seven dependencies unchanged, in the same order, to
     * StationModule.provideDependencies. The module decides how they form the StationComponent.
     * The result then passes through bn.b_2.d.
     */
    public static StationComponent provideDependencies(StationModule instance,
                                                       AccountEditor editor, LoadAccount load,
                                                       StationBikesUseCase loadData,
                                                       BookmarkStation bookmark,
                                                       ReleaseBikeUseCase releaseUseCase,
                                                       BikeBookingUseCase bookBike,
                                                       OfferQuery offerQuery) {
        return bn.b_2.d(instance.provideDependencies(editor, load, loadData, bookmark, releaseUseCase, bookBike, offerQuery));
    }
}
