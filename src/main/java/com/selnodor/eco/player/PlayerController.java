/*
 * Feeds media links for channels, episodes, music, radio and VOD items to one BetterVideoPlayer.
 * Each play overload builds a list of URIs and hands it to playUris; the episode and VOD overloads
 * put the advertisement link first. playUris sets subtitle files as captions and everything else
 * as sources, sets the player callbacks and starts playback with autoplay. playCurrent picks the
 * overload from the runtime type of the object given to setData, using the preferCompat and
 * useAltUrl flags. A Handler shows the player's controls at each start and again five seconds
 * later.
 */
package com.selnodor.eco.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.halilibo.bettervideoplayer.subtitle.CaptionsView;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.episode.Episode;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.vod.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {

    /**
     * Message codes for the handler: msgPlay shows the controls and msgPause hides them.
     */
    private final int  msgPlay         = 9;
    private final int  msgPause        = 10;
    public  BetterVideoPlayer player      = null;
    private Activity   activity;
    private Subtitle   advertisement;
    private Object     data;
    private boolean    preferCompat;
    private boolean    useAltUrl;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * this controller. That thread must have a looper, such as the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgPause:
                    if (player != null) player.hideControls();
                    break;
                case msgPlay:
                    if (player != null) player.showControls();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public PlayerController(Activity activity, BetterVideoPlayer player) {
        this.activity = activity;
        this.player = player;

        // playUris sets a new callback and progress callback on each call.
        this.player.setCallback(new com.halilibo.bettervideoplayer.BetterVideoPlayerCallback() {
            @Override
            public void onStarted(BetterVideoPlayer player) {

            }

            @Override
            public void onToggleControls(BetterVideoPlayer player, boolean playWhenReady) {

            }

            @Override
            public void onBuffering(int state) {

            }

            @Override
            public void onError(BetterVideoPlayer player, Exception e) {

            }

            @Override
            public void onPrepared(BetterVideoPlayer player) {

            }

            @Override
            public void onCompletion(BetterVideoPlayer player) {

            }

            @Override
            public void onPaused(BetterVideoPlayer player) {

            }

            @Override
            public void onPreparing(BetterVideoPlayer player) {

            }
        });
        this.player.setProgressCallback(new com.halilibo.bettervideoplayer.VideoProgressCallback() {
            @Override
            public void onVideoProgressUpdate(int currentPosition, int duration) {
                Log.i("Jordan", currentPosition + "===" + duration);
            }
        });
    }

    public PlayerController setAdvertisement(Subtitle advertisement) {
        this.advertisement = advertisement;
        return this;
    }

    public PlayerController setData(Object data) {
        this.data = data;
        return this;
    }

    public void play(Channel channel) {
        // stop() comes before the new list is built, and no advertisement is added for a channel.
        player.stop();
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(channel.getLink()));
        playUris(uris);
    }

    public void play(Episode episode) {
        // Unlike the Channel, Music and Radio overloads, this one does not call player.stop() before
        // building the list. Like the VOD overloads, it plays the subtitle set for it.
        List<Uri> uris = new ArrayList<>();
        if (advertisement != null) uris.add(Uri.parse(advertisement.getLink()));
        uris.add(Uri.parse(episode.getLink()));
        playUris(uris);
    }

    public void play(Music music) {
        player.stop();
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(music.getLink()));
        playUris(uris);
    }

    public void play(Radio radio) {
        player.stop();
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(radio.getLink()));
        playUris(uris);
    }

    /**
     * Uses the trailer link when compatibility is preferred, else the video link if present.
     */
    public void play(VodInfo vod, boolean preferCompatible) {
        List<Uri> uris = new ArrayList<>();

        // The player is reset, not stopped, before the new sources are set.
        player.reset();
        if (advertisement != null) uris.add(Uri.parse(advertisement.getLink()));

        String link;
        // Compatibility is on when either the activity's cached flag or the argument is true;
        // activity must be a BaseActivity or the cast throws. With compatibility off and no video
        // link, the list holds only the advertisement, or nothing at all.
        if (((BaseActivity) activity).cache.preferCompat ||preferCompatible) {
            link = vod.getTrailerLink();
            uris.add(Uri.parse(link));
        } else {
            if (vod.getVideoLink() != null) {
                link = vod.getVideoLink();
                uris.add(Uri.parse(link));
            }
        }
        playUris(uris);
    }

    public void play(com.selnodor.eco.vodinfo.VodInfo vodInfo, boolean useAltUrl) {
        List<Uri> uris = new ArrayList<>();

        player.reset();
        if (advertisement != null) uris.add(Uri.parse(advertisement.getLink()));

        // The chosen link is added without a null check.
        uris.add(Uri.parse(useAltUrl ? vodInfo.getTrailerLink() : vodInfo.getVideoLink()));
        playUris(uris);
    }

    public void playUris(List<Uri> uris) {
        // Controls are shown at once, and shown again 5000 ms later through the delayed message.
        handler.sendEmptyMessage(msgPlay);
        for (int i = 0; i < uris.size(); i++) {
            String path = uris.get(i).getLastPathSegment();
            // The text after the last dot of the final path segment decides the case: "ep1.en.srt"
            // gives "srt" and is set as SubRip captions. A segment with no dot is compared whole,
            // because lastIndexOf returns -1 and substring then starts at 0.
            if (path != null && path.substring(path.lastIndexOf(".") + 1).equals("srt")) {
                player.setCaptions(uris.get(i), CaptionsView.SubMimeType.SUBRIP);
            } else {
                // Each non-subtitle URI is passed to setSource in list order.
                player.setSource(uris.get(i));
            }
        }

        player.setProgressCallback(new com.halilibo.bettervideoplayer.VideoProgressCallback() {
            @Override
            public void onVideoProgressUpdate(int currentPosition, int duration) {
                Log.i("Jordan", currentPosition + "===" + duration);
            }
        });

        player.setCallback(new com.halilibo.bettervideoplayer.BetterVideoPlayerCallback() {
            @Override
            public void onStarted(BetterVideoPlayer player) {

            }

            @Override
            public void onToggleControls(BetterVideoPlayer player, boolean playWhenReady) {

            }

            @Override
            public void onBuffering(int state) {

            }

            @Override
            public void onError(BetterVideoPlayer player, Exception e) {

            }

            @Override
            public void onPrepared(BetterVideoPlayer player) {

            }

            @Override
            public void onCompletion(BetterVideoPlayer player) {

            }

            @Override
            public void onPaused(BetterVideoPlayer player) {

            }

            @Override
            public void onPreparing(BetterVideoPlayer player) {

            }
        });
        player.setAutoPlay(true);
        player.start();
        // Volume is set to full only if the player already reports prepared right after start();
        // otherwise it is left unchanged.
        if (player.isPrepared()) {
            player.setVolume(1.0f, 1.0f);
        }
        handler.sendEmptyMessageDelayed(msgPlay, 5000);
    }

    public void setUseAltUrl(boolean useAltUrl) {
        this.useAltUrl = useAltUrl;
    }

    public boolean playCurrent() {

        // The first matching type wins, and any other type is ignored. The method returns false in
        // every case, whether or not anything played.
        if (data instanceof Channel)
            play((Channel) data);
        else if (data instanceof com.selnodor.eco.vodinfo.VodInfo)
            play((com.selnodor.eco.vodinfo.VodInfo) data, useAltUrl);
        else if (data instanceof VodInfo)
            play((VodInfo) data, preferCompat);
        else if (data instanceof Music)
            play((Music) data);
        else if (data instanceof Radio)
            play((Radio) data);
        else if (data instanceof Episode) play((Episode) data);
        return false;
    }

    public void pause() {
        if (player != null) {
            player.k();
        }
    }

    public void setPreferCompat(boolean preferCompat) {
        this.preferCompat = preferCompat;
    }

    /**
     * Shows the controls, then pauses playback.
     */
    public void release() {
        if (player != null) {
            player.showControls();
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.release();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
