// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding): BetterVideoPlayerCallback.
package com.halilibo.bettervideoplayer;

public interface BetterVideoPlayerCallback {
    void onStarted(BetterVideoPlayer player);

    void onToggleControls(BetterVideoPlayer player, boolean isShowing);

    void onBuffering(int percent);

    void onError(BetterVideoPlayer player, Exception e);

    void onPaused(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);

    void onCompletion(BetterVideoPlayer player);
}
