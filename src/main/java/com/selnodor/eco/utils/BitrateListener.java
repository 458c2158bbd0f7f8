/*
 * Receives the download rate as ready-made text, number and unit together.
 */
package com.selnodor.eco.utils;

/**
 * Told the measured download rate, e.g. "345.6kb/s".
 */
public interface BitrateListener {
    void onBitrateUpdate(String bitrate);
}
