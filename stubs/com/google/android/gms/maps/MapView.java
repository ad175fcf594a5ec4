// Stand-in for the Google Maps SDK (not served by the registry): a plain FrameLayout that hands out its in-memory GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Makes the map; callbacks asked for before this wait for it. */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new GoogleMap(this);
        deliver();
    }

    /** onMapReady comes later on the main thread, once onCreate has run. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        pending.add(callback);
        if (map != null) deliver();
    }

    private void deliver() {
        if (pending.isEmpty()) return;
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        mainHandler.post(() -> {
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        });
    }
}
