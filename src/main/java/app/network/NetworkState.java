package app.network;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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
    public static final MutableStateFlow<Boolean> connectedState = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public static final StateFlow<Boolean> connected = FlowKt.asStateFlow(NetworkState.connectedState);

    // Publishes whether at least one network is currently known.
    public static final void updateConnected() {
        // An empty set publishes false and any non-empty set publishes true.
        Boolean isConnected = NetworkState.availableNetworks.size() > 0;
        NetworkState.connectedState.setValue(isConnected);
    }

    public static boolean isConnected() {
        return connected.getValue();
    }
}
