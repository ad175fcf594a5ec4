// Stand-in for Merlin (not served by the registry): reports connectivity changes from Android's ConnectivityManager on the main thread.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Merlin {
    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final boolean connectableCallbacks;
    private final boolean disconnectableCallbacks;
    private final boolean logging;
    private final List<Connectable> connectables = new CopyOnWriteArrayList<>();
    private final List<Disconnectable> disconnectables = new CopyOnWriteArrayList<>();
    private Boolean connected;
    private ConnectivityManager.NetworkCallback networkCallback;

    Merlin(Context context, Builder builder) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectableCallbacks = builder.connectableCallbacks;
        this.disconnectableCallbacks = builder.disconnectableCallbacks;
        this.logging = builder.logging;
    }

    /** Starts listening; the current state is reported first, once the main thread comes round. */
    public void bind() {
        if (networkCallback != null) return;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(() -> report(isOnline()));
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(() -> report(isOnline()));
            }
        };
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
        mainHandler.post(() -> report(isOnline()));
    }

    public void unbind() {
        if (networkCallback == null) return;
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
        connected = null;
    }

    public void registerConnectable(Connectable connectable) {
        if (!connectableCallbacks) throw new IllegalStateException("You must call withConnectableCallbacks() on the Merlin Builder");
        connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (!disconnectableCallbacks) throw new IllegalStateException("You must call withDisconnectableCallbacks() on the Merlin Builder");
        disconnectables.add(disconnectable);
    }

    private boolean isOnline() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Only a change of state is reported, and only while bound. */
    private void report(boolean online) {
        if (networkCallback == null || (connected != null && connected == online)) return;
        connected = online;
        if (logging) Log.d("Merlin", online ? "connected" : "disconnected");
        if (online) {
            for (Connectable connectable : connectables) connectable.onConnect();
        } else {
            for (Disconnectable disconnectable : disconnectables) disconnectable.onDisconnect();
        }
    }

    /**
     * This stub's Builder has no withBindableCallbacks, and Merlin here has no registerBindable,
     * so nothing receives a Bindable onBind call with the network status. The library provides
     * both.
     */
    public static class Builder {
        private boolean connectableCallbacks;
        private boolean disconnectableCallbacks;
        private boolean logging;

        public Builder() {
        }

        public Builder withConnectableCallbacks() {
            connectableCallbacks = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectableCallbacks = true;
            return this;
        }

        public Builder withAllCallbacks() {
            return withConnectableCallbacks().withDisconnectableCallbacks();
        }

        public Builder withLogging(boolean withLogging) {
            logging = withLogging;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, this);
        }
    }
}
