package com.telmerio.vls.app.station;

import bike.booking.BookmarkStation;

public final class StationBindingProvider implements bn.c_2 {
    /**
     * Uses the StationBindings singleton rather than a module instance.
     */
    public static BookmarkStation provideBookmark(BookmarkStation.RealBookmarkStation impl) {
        return bn.b_2.d(StationBindings.INSTANCE.provideBookmark(impl));
    }
}
