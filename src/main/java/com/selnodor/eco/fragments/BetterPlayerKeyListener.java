/*
 * Handles D-pad keys for BetterPlayerFragment's video view, seeking on left and right and toggling
 * playback on center; the fragment builds one through create() on each resume.
 */
package com.selnodor.eco.fragments;

import android.view.KeyEvent;
import android.view.View;

final class BetterPlayerKeyListener implements View.OnKeyListener
{
    /**
     * The fragment's package-private videoPlayer is read on each key press, so the listener acts
     * on whatever player view the fragment holds at that moment.
     */
    private final BetterPlayerFragment fragment;

    private BetterPlayerKeyListener( BetterPlayerFragment fragment )
    {
        this.fragment = fragment;
    }

    public static View.OnKeyListener create( BetterPlayerFragment fragment )
    {
        return new BetterPlayerKeyListener( fragment );
    }

    // D-pad left/right seeks by 15 seconds, center toggles playback
    @Override
    public boolean onKey( View v, int keyCode, KeyEvent event )
    {
        // Key-up events fall through to return false, so only the press of each key acts.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)
            {
                if (this.fragment.videoPlayer.isPlaying())
                {
                    // 1000 * 15 is 15000 ms. No bounds are applied here, so position 10000 minus
                    // 15000 passes -5000 to seekTo().
                    this.fragment.videoPlayer.seekTo(this.fragment.videoPlayer.getCurrentPosition() + 1000 * 15);
                }
                // Returns true even when the isPlaying() check fails, so these keys are consumed either
                // way.
                return true;

            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)
            {
                if (this.fragment.videoPlayer.isPlaying())
                {
                    // Left mirrors right: at 20000 ms it seeks to 5000.
                    this.fragment.videoPlayer.seekTo(this.fragment.videoPlayer.getCurrentPosition() - 1000 * 15);
                }
                return true;

            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)
            {
                if (this.fragment.videoPlayer.isPlaying())
                {
                    this.fragment.videoPlayer.pause();
                }
                else
                {
                    this.fragment.videoPlayer.start();
                }
                return true;
            }

        }
        // Any other key, or any action other than key-down, is left unconsumed for the view's
        // default handling.
        return false;
    }
}
