// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding) under the shrunk names the app uses: BetterVideoPlayerCallback.
package com.halilibo.bettervideoplayer;

public interface a_2 {
    /** onStarted */
    void a(BetterVideoPlayer player);

    /** onToggleControls */
    void a(BetterVideoPlayer player, boolean isShowing);

    /** onBuffering */
    void a(int percent);

    /** onError */
    void a(BetterVideoPlayer player, Exception e);

    /** onPaused */
    void b(BetterVideoPlayer player);

    /** onPreparing */
    void c(BetterVideoPlayer player);

    /** onPrepared */
    void d(BetterVideoPlayer player);

    /** onCompletion */
    void e(BetterVideoPlayer player);
}
