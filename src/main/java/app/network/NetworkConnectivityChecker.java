package app.network;

import coil3.network.ConnectivityChecker;

/* Delegates the online check to ConnectivityChecker's static helper. */
public final class NetworkConnectivityChecker implements ConnectivityChecker {
    @Override
    public final boolean isOnline() {
        // The result comes wholly from ConnectivityChecker.a. This class holds no state of its
        // own.
        return ConnectivityChecker.a();
    }
}
