/*
 * Keeps the last connection state and two ints set by the caller, and paints the ImageView from
 * them only when draw runs; the setters just store values, so draw must follow them for the icon
 * to change.
 */
package com.selnodor.eco.selection;

import android.content.Context;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.selnodor.eco.R;

/**
 * Draws the header's network icon: connected or not, for the state it is given.
 */
public class NetworkIconDrawer {
    private final Context context;
    private final ImageView icon;
    private NetworkInfo.State state;
    private int iconResId;
    private int colorResId;

    private NetworkIconDrawer(Context context, ImageView icon) {
        this.context = context;
        this.icon = icon;
    }

    public static NetworkIconDrawer create(Context context, ImageView icon) {
        return new NetworkIconDrawer(context, icon);
    }

    public void setState(NetworkInfo.State state) {
        this.state = state;
    }

    /** The network's type, as the connectivity reports it. */
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /** The network's subtype, as the connectivity reports it. */
    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public void draw() {
        // Only CONNECTED counts; a null state, CONNECTING and every other state draw the
        // disconnected icon.
        boolean connected = state == NetworkInfo.State.CONNECTED;
        icon.setImageResource(connected ? R.drawable.ic_network_connected : R.drawable.ic_network_disconnected);
        // The two ints appear only in the content description, e.g. "connected, type 1/0"; they
        // never choose the drawable.
        icon.setContentDescription(connected ? "connected, type " + iconResId + "/" + colorResId : "disconnected");
    }
}
