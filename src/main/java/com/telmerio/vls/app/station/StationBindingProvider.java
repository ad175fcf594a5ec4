/*
 * Static provision helper: StationBindings exposes RealBookmarkStation as BookmarkStation;
 * checkNotNullFromProvides rejects a null result.
 */
package com.telmerio.vls.app.station;

import bike.booking.BookmarkStation;

public abstract class StationBindingProvider implements dagger.internal.Factory {
    public static BookmarkStation provideBookmark(BookmarkStation.RealBookmarkStation impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StationBindings.INSTANCE.provideBookmark(impl));
    }
}
