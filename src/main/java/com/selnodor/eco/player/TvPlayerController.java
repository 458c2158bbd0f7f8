/*
 * Plays live channels, on-demand videos, music and radio through one ExoPlayer instance bound to a
 * PlayerView. A caller stores an item with setSource, and resume releases any current player and
 * sends that item to the matching play method, which wraps its link in a one-element list for
 * playUris. playUris builds the player on first use, picks a media source type from the link's
 * extension and prepares it, merging in a subtitle track when one is set. On the first playback
 * error the type is rotated and the item reloaded. Remote-control style calls such as pause and
 * fastForward act by clicking the view's own controller buttons.
 */
package com.selnodor.eco.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.selection.PlaybackHelper;
import com.selnodor.eco.fragments.MusicFragment;
import com.selnodor.eco.control.ClickDispatcher;
import com.selnodor.eco.control.PlaybackTracker;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.utils.BandwidthMonitor;
import com.selnodor.eco.utils.BitrateListener;
import com.selnodor.eco.vodinfo.VodInfo;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

public class TvPlayerController {
    /**
     * Sent to ClickDispatcher with every next and previous button click, so the dispatcher can
     * tell these clicks came from this controller.
     */
    private String tag = "TvPlayerService";
    private Player.EventListener eventListener;
    private PlaybackTracker playbackTracker;
    private Handler mainHandler;
    /**
     * Holds a Channel, VodInfo, Music or Radio; resume picks the play method from its runtime
     * type, and playUris casts it to VodInfo whenever a subtitle is set.
     */
    private Object source;
    public SimpleExoPlayer player;
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private PlaybackHelper playbackHelper;
    private Activity activity;
    private com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;
    /**
     * Shared by every instance and handed to adaptive track selection, so measured throughput from
     * earlier plays carries over to new players.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * One cookie store for the whole process; the static block sets ACCEPT_ORIGINAL_SERVER, which
     * keeps only cookies that come from the host being requested.
     */
    private static final CookieManager cookieManager;
    private String overrideExtension = null;
    /**
     * Uses ExoPlayer's content type numbering: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other
     * (progressive files).
     */
    private int mediaType = 2; //Default Media Type
    /**
     * -1 means no resume point, so playUris starts the item from its default position; only play()
     * sets it, and setSource clears it.
     */
    private int savedWindowIndex = -1;
    private long savedPosition;
    private boolean playing, autoPlay;
    private Subtitle subtitle;
    private TrackGroupArray trackGroups;
    /**
     * Kept true from the first error until the next setSource, so a given source has its media
     * type rotated at most once.
     */
    private boolean retrying = false;
    private float playbackSpeed = 2.0f;
    private ImageButton playButton, pauseButton, fastForwardButton, rewindButton, nextButton, prevButton;
    private boolean paused = false;
    /**
     * Kept current by the listener set in the constructor; the pause, play, rewind and
     * fast-forward calls only click a button when this reads VISIBLE.
     */
    private int controllerVisibility;
    public com.google.android.exoplayer2.ui.PlayerView playerView;
    /**
     * Static, so the value is shared by all instances; resume sets it to true before it
     * dispatches.
     */
    public static boolean playing2;
    int lastWindowIndex;
    long lastPosition;
    private BandwidthMonitor bandwidthMonitor;
    private Handler bandwidthHandler;
    private MusicFragment overlayFragment;
    private BitrateListener bitrateListener;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    boolean lastPlayWhenReady;
    public SubtitleView subtitleView;


    /**
     * Builds only the metered data source factory, the main-thread handler and the cookie store
     * here; the player itself is created later, on the first playUris call.
     */
    public TvPlayerController(Activity activity, com.google.android.exoplayer2.ui.PlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
        dataSourceFactory = getDataSourceFactory(true);
        mainHandler = new Handler();
        // The check keeps setDefault from running again once this manager is already the process
        // default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        subtitleView = this.playerView.findViewById(R.id.exo_subtitles);


        // Records each show and hide of the built-in controller so the button methods below can
        // test whether the controls are on screen.
        this.playerView.setControllerVisibilityListener(new com.google.android.exoplayer2.ui.PlaybackControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                controllerVisibility = visibility;
            }
        });

        overlayFragment = new MusicFragment();
    }


    /**
     * Builds a side-loaded text track; the last argument is ExoPlayer's value for an unknown
     * duration, so the track takes its length from the media it is merged with.
     */
    private MediaSource buildSubtitleSource(Uri subtitleUri, Format subtitleFormat) {
        System.out.println("subtitleFormat: " + subtitleFormat);
        return new SingleSampleMediaSource.Factory(dataSourceFactory).setMinLoadableRetryCount(Integer.MAX_VALUE).createMediaSource(subtitleUri, subtitleFormat, -9223372036854775807L);
    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension, Handler handler, com.google.android.exoplayer2.source.MediaSourceEventListener listener) {
        // Chooses the string whose extension decides the type: an override extension first, then
        // the link's last path segment, then .m3u8. For example "/live/a.m3u8" gives HLS (2),
        // "mpd" as an override gives ".mpd" and DASH (0), and a link with no path gives ".m3u8",
        // so HLS.
        String lastPathSegment = !TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension : !TextUtils.isEmpty(uri.getLastPathSegment()) ? uri.getLastPathSegment() : ".m3u8";
        // mediaType is taken from the link on every build except a retry, which keeps the type
        // that the playback error rotated to.
        if (!retrying) {
            mediaType = com.google.android.exoplayer2.util.Util.inferContentType(lastPathSegment);
        }
        switch (mediaType) {
            case 0:
                // DASH and SmoothStreaming load manifests through a factory built without the
                // bandwidth meter, so only media chunk downloads feed the throughput estimate.
                return new DashMediaSource.Factory(
                        new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(dataSourceFactory),
                        getDataSourceFactory(false))
                        .setMinLoadableRetryCount(Integer.MAX_VALUE)
                        .createMediaSource(uri, handler, listener);
            case 1:
                return new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource.Factory(
                        new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(dataSourceFactory),
                        getDataSourceFactory(false))
                        .setMinLoadableRetryCount(Integer.MAX_VALUE)
                        .createMediaSource(uri, handler, listener);
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory).setMinLoadableRetryCount(Integer.MAX_VALUE)
                        .createMediaSource(uri, handler, listener);
            case 3:
                // Type 3 covers plain files that one of ExoPlayer's extractors can read directly,
                // such as MP4.
                return new ExtractorMediaSource.Factory(dataSourceFactory).setMinLoadableRetryCount(Integer.MAX_VALUE)
                        .createMediaSource(uri, handler, listener);
            default: {
                // inferContentType can also return types outside 0 to 3, and those end here with
                // an exception from playUris.
                throw new IllegalStateException("Unsupported type: " + mediaType);
            }
        }
    }

    /**
     * The default factory serves local and asset URIs itself and hands http(s) requests to the
     * HTTP factory, which shares the same meter.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(
                activity,
                bandwidthMeter,
                createHttpFactory(bandwidthMeter));
        return dataSourceFactory;
    }

    private MediaSource buildSubtitleMedia(Subtitle subtitle) {
        Format format = Format.createTextSampleFormat(subtitle.getSubtitleId(), "application/x-mp4-vtt", 4, subtitle.getLanguage());
        Uri uri = Uri.parse(subtitle.getLink());
        return buildSubtitleSource(uri, format);
    }

    /**
     * HTTP requests carry the fixed user-agent string on the return line and report their
     * transfers to the given meter, or to no meter when it is null.
     */
    private HttpDataSource.Factory createHttpFactory(DefaultBandwidthMeter bandwidthMeter) {
        com.google.android.exoplayer2.util.Util.getUserAgent(activity, "ExoPlayer2");
        return new DefaultHttpDataSourceFactory("STREAMCLIENT IPTV V701", bandwidthMeter);
    }

    /**
     * Passing true shares the static meter; passing false builds a factory whose loads leave the
     * bandwidth estimate untouched.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory getDataSourceFactory(boolean useBandwidthMeter) {
        return createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Requires a live player. For example, a content position of -20 is stored as 0, so a later
     * seek never goes before the start.
     */
    private void saveCurrentPosition() {
        savedWindowIndex = player.getCurrentWindowIndex();
        savedPosition = Math.max(0, player.getContentPosition());
        Log.i("Oliver", savedWindowIndex + "===" + savedPosition);

    }

    /**
     * Has an effect only until the next non-retry build, because buildMediaSource then replaces it
     * with the type taken from the link.
     */
    public TvPlayerController setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * Kept across plays until it is set to null, and whenever it is non-null the source must be a
     * VodInfo.
     */
    public TvPlayerController setSubtitle(Subtitle subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Does nothing without a player; otherwise release then resume rebuild the player and replay
     * the same source, from the saved point when play() stored one.
     */
    @SuppressLint("CheckResult")
    public void reload() {
        if (player != null) {
            release();
            resume();
        }
    }

    @SuppressLint("CheckResult")
    public void playChannel(Channel channel) {
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(channel.getLink()));
        Log.i("Oliver", "URL==" + channel.getLink());
        playUris(uris);
    }

    @SuppressLint("CheckResult")
    public void playMusic(Music music) {
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(music.getLink()));
        playUris(uris);
    }

    @SuppressLint("CheckResult")
    public void playRadio(Radio radio) {
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(radio.getLink()));
        playUris(uris);
    }

    /**
     * When isTrailer is true the trailer link is played in place of the main video link.
     */
    @SuppressLint("CheckResult")
    public void playVod(VodInfo vodInfo, boolean isTrailer) {
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(isTrailer ? vodInfo.getTrailerLink() : vodInfo.getVideoLink()));
        System.out.println("vodDetail.getVideoLink:" + vodInfo.getVideoLink());
        System.out.println("tomas uris:" + uris);

        playUris(uris);
    }

    public void setSource(Object source) {
        this.source = source;
        // A new item starts from its own beginning, with the type its link names.
        savedWindowIndex = -1;
        retrying = false;
    }

    /**
     * If a player already exists it is reused, and prepare swaps in the new source; a fresh player
     * is built only after release has cleared the field.
     */
    @SuppressLint("CheckResult")
    public void playUris(List<Uri> uris) {
        Intent intent = activity.getIntent();

        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(adaptiveTrackSelectionFactory);
            trackSelector.setRendererDisabled(2, false);
            playbackHelper = new PlaybackHelper(trackSelector, adaptiveTrackSelectionFactory);
            trackGroups = null;
            // All callbacks only log except onPlayerError, which rotates the media type and
            // replays the item.
            eventListener = new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    Log.i("Oliver", "timeline==" + timeline);
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

                    Log.i("Oliver", "onTracksChanged==");
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Log.i("Oliver", "onLoadingChanged==");

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    System.out.println("tomas playbackState: " + playbackState);
                    System.out.println("tomas playWhenReady: " + playWhenReady);


                    Log.i("Oliver", "playWhenReady==" + playWhenReady);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Log.i("Oliver", "onRepeatModeChanged==");
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Log.i("Oliver", "onShuffleModeEnabledChanged==");

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.i("Oliver", "ExoPlaybackException==" + retrying);
                    // The type is changed and playback reloaded once, while retrying is false.
                    if (!retrying) {
                        retrying = true;
                        // On a playback error, retry with the next media type.
                        switch (mediaType) {
                            // The rotation runs 0 to 2, 2 to 3, 3 to 1 and 1 to 0. For example, a
                            // failed .m3u8 link (2) is retried as a progressive file (3); because
                            // retrying is already true, the rebuilt source keeps type 3.
                            case 0:
                                mediaType = 2;
                                break;
                            case 1:
                                mediaType = 0;
                                break;
                            case 2:
                                mediaType = 3;
                                break;
                            case 3:
                                mediaType = 1;
                                break;
                        }
                        // reload releases this player and builds a new one inside this callback,
                        // so the reference that raised the error is no longer used afterwards.
                        reload();
                    }
                }

                @Override
                public void onSeekProcessed() {
                    Log.i("Oliver", "onSeekProcessed==" + player.getContentPosition());
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Log.i("Oliver", "onPlaybackParametersChanged==" + playbackParameters);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Log.i("Oliver", "onPositionDiscontinuity==" + reason);
                }
            };
            // The tracker wraps the selector and listener; it is both added to the player and
            // passed to every media source as its event listener.
            playbackTracker = new PlaybackTracker(trackSelector, eventListener);

            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            // 0 = off, 1 = on, 2 = prefer extension renderers
            int extensionRendererMode = ((IptvApplication) activity.getApplication()).hasExtensions()
                    ? (preferExtensionDecoders ? 2 : 1)
                    : 0;
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity, null, extensionRendererMode);

            // A new player starts with playWhenReady true, so playback begins as soon as prepare
            // has buffered enough.
            player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, new DefaultLoadControl());
            player.addListener(playbackTracker);
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);
        }

        intent.getAction();
        MediaSource[] mediaSources = new MediaSource[uris.size()];
        for (int i = 0; i < uris.size(); i++) {
            mediaSources[i] = buildMediaSource(uris.get(i), overrideExtension, mainHandler,playbackTracker);
        }
        // The shown callers always pass one link, which is used as is; longer lists are played
        // back to back, each entry typed from its own link.
        MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0] : new com.google.android.exoplayer2.source.ConcatenatingMediaSource(mediaSources);

        MediaSource subtitleSourceMain = null;

        if (subtitle != null) {
            // The subtitle's id is built into its own format inside buildSubtitleMedia; the
            // MergingMediaSource plays the text track in step with the main media.
            VodInfo vodDetail = (VodInfo) this.source;
            Format.createTextSampleFormat(vodDetail.getId(), "application/x-mp4-vtt", 4, subtitle.getLanguage());
            MediaSource subtitleSource = buildSubtitleMedia(subtitle);
            subtitleSourceMain = new com.google.android.exoplayer2.source.MergingMediaSource(mediaSource, subtitleSource);
        }

        // When a resume point exists the player seeks before prepare, and prepare then runs with
        // resetPosition false so that seek is kept; otherwise the item starts from its default
        // position.
        boolean haveResumePosition = savedWindowIndex != -1;
        if (haveResumePosition) {
            player.seekTo(savedWindowIndex, savedPosition);
        }

        if (subtitle != null)
            player.prepare(subtitleSourceMain, !haveResumePosition, false);
        else
            player.prepare(mediaSource, !haveResumePosition, false);

        // Marks the controller as playing without checking the player, and togglePlayPause relies
        // on this flag.
        setPlaying(true);
        // These views are looked up again on every call because each call may follow a new player
        // being attached to the view.
        playButton = playerView.findViewById(R.id.exo_play);
        pauseButton = playerView.findViewById(R.id.exo_pause);
        fastForwardButton = playerView.findViewById(R.id.exo_ffwd);
        rewindButton = playerView.findViewById(R.id.exo_rew);
        nextButton = playerView.findViewById(R.id.custom_exo_next);
        prevButton = playerView.findViewById(R.id.custom_exo_prev);

        paused = false;


        // Next and previous are not player actions here; their clicks go to ClickDispatcher
        // together with this controller's tag.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickDispatcher.getInstance(activity).handleClick(view, tag);
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickDispatcher.getInstance(activity).handleClick(view, tag);
            }
        });
        // This runs on every playUris call and replaces the handler and monitor fields. The
        // earlier monitor was stopped by the release() that comes before each new play.
        setupBandwidthMonitor(player);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns false only when no source is stored; otherwise it returns playing2, which was just
     * set to true, even when the source is none of the four handled types.
     */
    @SuppressLint("CheckResult")
    public boolean resume() {
        if (player != null) {
            release();
        }
        if (source == null) {
            return false;
        }
        playing2 = true;
        if (source instanceof Channel) {
            playChannel((Channel) source);
        } else if (source instanceof VodInfo) {
            // The autoPlay flag decides whether the trailer or the main video link is played.
            playVod((VodInfo) source, autoPlay);
        } else if (source instanceof Music) {
            playMusic((Music) source);
        } else if (source instanceof Radio) {
            playRadio((Radio) source);
        }


        return playing2;
    }

    /**
     * The player is stopped first so the recorded position and window belong to the stopped
     * player; the listener is removed and the field nulled so the next playUris builds a fresh
     * player.
     */
    public void release() {
        if (player != null) {
            player.stop();
            lastPosition = player.getCurrentPosition();
            lastWindowIndex = player.getCurrentWindowIndex();
            lastPlayWhenReady = player.getPlayWhenReady();
            Log.i("Oliver", lastPosition + "===" + lastWindowIndex + "=====" + lastPlayWhenReady);

            player.removeListener(playbackTracker);
            player.release();
            player = null;
        }
        // Stops the periodic bitrate reports; the monitor field itself stays set until
        // setupBandwidthMonitor replaces it.
        if (bandwidthMonitor != null) {
            bandwidthMonitor.stop();
        }
    }

    /**
     * showControls runs first so the controller is visible when the check is made; pauseButton is
     * only set once playUris has run.
     */
    public void pause() {
        showControls();

        if (controllerVisibility == View.VISIBLE) {
            pauseButton.performClick();
            setPlaying(false);
        }
    }

    /**
     * The position is saved before resuming, so a later reload or resume seeks back to this point;
     * this needs a live player.
     */
    public void play() {
        showControls();
        saveCurrentPosition();
        if (controllerVisibility == View.VISIBLE) {
            playButton.performClick();
            setPlaying(true);
        }
    }

    /**
     * Decides from the playing flag, which only setPlaying changes, not from the player's actual
     * state.
     */
    public void togglePlayPause() {
        if (isPlaybackActive())
            pause();
        else
            play();
    }

    public boolean isPlaybackActive() {
        return isPlaying();
    }

    /**
     * Like pause, this works through the controller's rewind button, so the step size is the one
     * the PlayerView is configured with.
     */
    public void rewind() {
        showControls();
        if (controllerVisibility == View.VISIBLE) {
            rewindButton.performClick();
        }
    }

    public void fastForward() {
        showControls();
        if (controllerVisibility == View.VISIBLE) {
            fastForwardButton.performClick();
        }
    }

    public void onStop() {

    }

    /**
     * Brings up the controller so the visibility listener can mark it VISIBLE before the button
     * methods check it.
     */
    public void showControls() {
        playerView.showController();
    }

    /**
     * The handler belongs to the thread running playUris and captures the player passed in, the
     * one that was current when the monitor started.
     */
    @SuppressLint("HandlerLeak")
    private void setupBandwidthMonitor(SimpleExoPlayer player) {

        try {
            bandwidthHandler = new Handler() {
                @Override
                public void handleMessage(Message inputMessage) {
                    // Message type 1 carries a rate value whose text is shown in the next steps,
                    // for example "345.6" becomes "345.6kb/s".
                    switch (inputMessage.what) {
                        case 1:
                            Integer
                                    .parseInt(String.valueOf(inputMessage.obj).substring(0,
                                            String.valueOf(inputMessage.obj).indexOf(".")));

                            // When the player has ended and an overlay fragment exists, the
                            // monitor is stopped and then the next button is clicked.
                            if ((player.getPlaybackState() == Player.STATE_ENDED)
                                    && overlayFragment != null) {
                                bandwidthMonitor.stop();
                                nextButton.performClick();

                            }

                            // Runs on every type 1 message, including the one that has just moved
                            // on to the next item.
                            if (bitrateListener != null) {
                                bitrateListener
                                        .onBitrateUpdate(inputMessage.obj + "kb/s");
                            }

                            break;
                        default:
                            break;
                    }
                    super.handleMessage(inputMessage);
                }
            };
            // The monitor gets the handler created above and sends its readings to it; any
            // exception thrown while it is being created or started is printed, and playback
            // continues without bitrate reports.
            bandwidthMonitor = new BandwidthMonitor(activity, bandwidthHandler, 12580);
            bandwidthMonitor.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
