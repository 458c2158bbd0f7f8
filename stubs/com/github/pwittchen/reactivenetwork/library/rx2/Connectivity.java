// Stand-in for ReactiveNetwork's Connectivity: the network state, type and subtype at one moment.
package com.github.pwittchen.reactivenetwork.library.rx2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps only state, type and subtype; the real class also reports availability, type names and
 * extra info.
 */
public class Connectivity {
    private final NetworkInfo.State state;
    private final int type;
    private final int subType;

    Connectivity(NetworkInfo.State state, int type, int subType) {
        this.state = state;
        this.type = type;
        this.subType = subType;
    }

    /** Reads the active network now. */
    public static Connectivity create(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? new Connectivity(NetworkInfo.State.DISCONNECTED, -1, -1)
                : new Connectivity(info.getState(), info.getType(), info.getSubtype());
    }

    public NetworkInfo.State state() {
        return state;
    }

    public int type() {
        return type;
    }

    public int subType() {
        return subType;
    }
}
