/*
 * Application-wide singleton gathering what identifies this device: a named interface's hardware
 * address, the build's serial and the secure Android id. Each method asks the system on every call
 * and caches nothing. The tests clear the instance field by reflection.
 */
package com.selnodor.eco.selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * What identifies this device to the portal: its network MAC address, serial number and Android id.
 */
public class DeviceInfo {
    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /** The MAC address of the wired, else the wireless interface, as "00:11:22:33:44:55", or "". */
    public String getMac() {
        // eth0 is searched across all interfaces first, so a wired address wins even when wlan0
        // also has one; the interface list is fetched again for each name.
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    byte[] address = network.getHardwareAddress();
                    if (network.getName().equals(name) && address != null && address.length > 0) {
                        StringBuilder mac = new StringBuilder();
                        for (byte b : address) {
                            // Each byte becomes two upper-case hex digits, negative bytes
                            // included, joined by colons: bytes 0x00, 0x1A give "00:1A".
                            mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", b));
                        }
                        return mac.toString();
                    }
                }
            } catch (Exception e) {
                // Any failure returns empty at once, without trying the next name.
                return "";
            }
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        return Build.SERIAL;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
