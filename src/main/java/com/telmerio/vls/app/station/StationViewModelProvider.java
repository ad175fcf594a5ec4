/*
 * Static provision helper that hands StationModule the account, station, bookmark, release,
 * booking and offer dependencies and returns the StationComponent the module assembles from them.
 */
package com.telmerio.vls.app.station;

import account.AccountEditor;
import queries.OfferQuery;
import bike.booking.BikeBookingUseCase;
import bike.booking.BookmarkStation;
import bike.booking.LoadAccount;
import bike.booking.ReleaseBikeUseCase;
import bike.booking.StationBikesUseCase;

/**
 * The class is abstract and declares no get method of its own, so provideDependencies is called
 * statically, with every dependency already resolved by the caller.
 */
public abstract class StationViewModelProvider implements dagger.internal.Factory {
    /**
     * Passes all seven dependencies unchanged, in the same order, to
     * StationModule.provideDependencies. The module decides how they form the StationComponent.
     * The result then passes through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static StationComponent provideDependencies(StationModule instance,
                                                       AccountEditor editor, LoadAccount load,
                                                       StationBikesUseCase loadData,
                                                       BookmarkStation bookmark,
                                                       ReleaseBikeUseCase releaseUseCase,
                                                       BikeBookingUseCase bookBike,
                                                       OfferQuery offerQuery) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDependencies(editor, load, loadData, bookmark, releaseUseCase, bookBike, offerQuery));
    }
}
