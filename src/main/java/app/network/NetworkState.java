package app.network;

import Xe.c0_2;
import Xe.i0_2;
import Xe.v0_2;

import android.net.ConnectivityManager;

import java.util.LinkedHashSet;

/**
 * Holds the currently available networks and exposes whether any of them is connected.
 */
public final class NetworkState {

    public static ConnectivityManager connectivityManager;

    public static final LinkedHashSet availableNetworks = new LinkedHashSet<>();

    /**
     * Starts as TRUE, so isConnected() returns true until updateConnected() first runs.
     */
    public static final v0_2 connectedState = i0_2.c(Boolean.TRUE);

    public static final c0_2 connected = new c0_2(NetworkState.connectedState);

    // Publishes whether at least one network is currently known.
    public static final void updateConnected() {
        // An empty set publishes false and any non-empty set publishes true.
        Boolean isConnected = NetworkState.availableNetworks.size() > 0;
        v0_2 state = NetworkState.connectedState;
        state.o(null, isConnected);
    }

    public static boolean isConnected() {
        return (Boolean) ((v0_2) connected.a).getValue();
    }
}
