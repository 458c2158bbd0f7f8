/*
 * Shows the details of one VOD title. onViewReady binds the views, takes the summary (Vod) and
 * detail (VodInfo) objects from the activity cache and wires the play, favorite, trailer and
 * subtitle buttons, then bindDetails fills text and image and asks VodPresenter for more detail.
 * Play, trailer and subtitle clicks are reported to the shared listener under the
 * fragment_vod_detail tag. setSubtitles fills a grid that the subtitle button toggles and Back
 * closes; the tapped entry is kept for showPlayer, which passes the movie and subtitle to the
 * player fragment. The favorite button flips flags on the cached objects and sends an add or
 * delete request through the main activity's presenter.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.adapters.SubtitleAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.vod2.Vod;
import com.selnodor.eco.vodinfo.VodInfo;
import com.selnodor.eco.presenters.VodPresenter;
import com.selnodor.eco.selection.ContentSelector;

import java.util.List;

public class VodDetailFragment extends BaseFragment {

    private Button playButton;
    private Button subtitleButton;
    private Button favoriteButton;
    private Button trailerButton;

    private TextView actorsView;
    private TextView genreView;
    private TextView producerView;
    private TextView descriptionView;
    private TextView durationView;
    private TextView nameView;
    private TextView yearView;
    private TextView rateView;
    private TextView categoryView;
    private TextView audioView;
    private TextView subtitlesTitle;

    private ImageView detailImage;
    private ImageView favoriteIcon;

    /**
     * Taken from the cache in onViewReady; the favorite handler changes their flags in place.
     */
    private Vod vodSummary;
    private VodInfo vodDetailInfo;

    /**
     * Null until a subtitle is tapped in the grid; showPlayer passes it as is.
     */
    private Subtitle selectedSubtitle;
    private GridView subtitlesGrid;
    /**
     * Open state of the subtitle grid, kept in step by the subtitle button, the Back key and item
     * taps.
     */
    private boolean subtitlesVisible = false;

    private SubtitleAdapter subtitleAdapter;

    private RelativeLayout gridContainer;

    @Override
    public int getLayoutId() {

        // Mobile uses a separate layout from the TV one, and both must contain every view id
        // looked up in onViewReady.
        if (IptvApplication.defaultTag.equals("Mobile"))
            return R.layout.fragment_vod_detail3;
        else
            return R.layout.fragment_tv_vod_detail3;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewReady(View view) {

        ((BaseActivity) activity).cache.vodDetailOpen = true;
        this.rootView = view;
        tag = "fragment_vod_detail";
        vodDetailInfo = ((BaseActivity) activity).cache.getVodInfo();
        vodSummary = ((BaseActivity) activity).cache.getVod();
        trailerButton = this.rootView.findViewById(R.id.button_trailer);
        favoriteButton = this.rootView.findViewById(R.id.button_favorite);
        playButton = this.rootView.findViewById(R.id.button_play);
        // Play takes focus first so remote-control navigation starts on it.
        playButton.setFocusable(true);
        playButton.requestFocus();
        playButton.requestFocusFromTouch();
        subtitleButton = this.rootView.findViewById(R.id.button_subtitle);
        detailImage = this.rootView.findViewById(R.id.detail_image);
        favoriteIcon = this.rootView.findViewById(R.id.detail_fav);
        nameView = this.rootView.findViewById(R.id.vod_detail_name);
        durationView = this.rootView.findViewById(R.id.vod_detail_duration);
        rateView = this.rootView.findViewById(R.id.vod_detail_rate);
        actorsView = this.rootView.findViewById(R.id.vod_detail_actors);
        yearView = this.rootView.findViewById(R.id.vod_detail_year);
        descriptionView = this.rootView.findViewById(R.id.vod_detail_description);
        producerView = this.rootView.findViewById(R.id.vod_detail_producer);
        categoryView = this.rootView.findViewById(R.id.vod_detail_category);
        genreView = this.rootView.findViewById(R.id.vod_detail_gener);
        audioView = this.rootView.findViewById(R.id.vod_detail_audio);
        subtitlesTitle = this.rootView.findViewById(R.id.title_subtitles);
        subtitlesGrid = this.rootView.findViewById(R.id.subtitles_group);
        gridContainer = this.rootView.findViewById(R.id.grid_container);

        subtitlesGrid.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes only the subtitle grid and returns focus to Play; returning true
                // consumes the key so it is not passed on to leave the screen.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        subtitlesGrid.setVisibility(View.GONE);
                        gridContainer.setVisibility(View.GONE);
                        playButton.requestFocus();
                        subtitlesVisible = false;
                        return true;
                    }
                }
                return false;
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is started by the listener, not here.
                listener.onViewText(v, "fragment_vod_detail");
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewText(v, "fragment_vod_detail");
                // The cached VOD is looked up again by the shown movie's label; vodSummary keeps
                // the reference taken in onViewCreated.
                final Vod vod = ContentSelector.getInstance(activity).findVodById(((BaseActivity) activity).repository.getVods(), vodSummary.getSubtitle());
                ((BaseActivity) activity).cache.setSearchText("");
                ((BaseActivity) activity).cache.setVod(vod);
                // Every visible change happens in onStart. onSuccess and onFailure only print, so
                // the label and icon do not depend on the request's result.
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onStart() {
                        // In every branch vodSummary keeps its current flag and vodDetailInfo's
                        // flag is inverted. The label and icon follow the new VodInfo flag (true
                        // gives the remove label and a visible icon), and the cached
                        // favorites-only flag ends true only when both flags started true.
                        if (vodSummary.getFavorite()) {
                            if (!vodDetailInfo.getFavorite()) {
                                vodSummary.setFavorite(true);
                                vodDetailInfo.setFavorite(!vodDetailInfo.getFavorite());
                                ((BaseActivity) activity).cache.setFavoritesOnly(!vodDetailInfo.getFavorite());
                                favoriteButton.setText(getString(R.string.remove_fav));
                                favoriteIcon.setVisibility(View.VISIBLE);
                            } else {
                                vodSummary.setFavorite(true);
                                vodDetailInfo.setFavorite(!vodDetailInfo.getFavorite());
                                favoriteButton.setText(getString(R.string.add_fav));
                                ((BaseActivity) activity).cache.setFavoritesOnly(!vodDetailInfo.getFavorite());
                                favoriteIcon.setVisibility(View.GONE);
                            }
                        } else {
                            if (vodDetailInfo.getFavorite()) {
                                vodSummary.setFavorite(false);
                                vodDetailInfo.setFavorite(!vodDetailInfo.getFavorite());
                                ((BaseActivity) activity).cache.setFavoritesOnly(vodDetailInfo.getFavorite());
                                favoriteButton.setText(getString(R.string.add_fav));
                                favoriteIcon.setVisibility(View.GONE);
                            } else {
                                vodSummary.setFavorite(false);
                                vodDetailInfo.setFavorite(!vodDetailInfo.getFavorite());
                                favoriteButton.setText(getString(R.string.remove_fav));
                                ((BaseActivity) activity).cache.setFavoritesOnly(!vodDetailInfo.getFavorite());
                                favoriteIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        System.out.println("object: " + object);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                };

                ((MainActivity) activity).presenter.setView(callback);

                // The callback is registered before the request. The action is chosen from the
                // VodInfo flag before any flip: a favorite sends del, otherwise add. 2 is passed
                // as is, and Integer.valueOf throws NumberFormatException on a non-numeric id.
                Log.i("Jordan", vodDetailInfo.getFavorite() + "==" + vodDetailInfo.getId());
                ((MainActivity) activity).presenter.toggleFavorite(vodDetailInfo.getFavorite() ? "del" : "add", 2, Integer.valueOf(vodDetailInfo.getId()));

            }
        });

        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty trailer link shows a toast and stops; otherwise the listener handles
                // the trailer. A null link throws here.
                if (vodDetailInfo.getTrailerLink().equals("")) {
                    Toast.makeText((MainActivity) activity, "There are no trailers under the current program.", Toast.LENGTH_LONG).show();
                    return;
                } else
                    listener.onViewText(v, "fragment_vod_detail");
            }
        });

        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewText(v, "fragment_vod_detail");
                // Each click flips the grid; opening it also makes it focusable and moves focus
                // into it.
                subtitlesVisible = !subtitlesVisible;

                if (subtitlesVisible) {
                    gridContainer.setVisibility(View.VISIBLE);
                    subtitlesGrid.setVisibility(View.VISIBLE);
                    subtitlesGrid.setFocusable(true);
                    subtitlesGrid.requestFocus();
                } else {
                    gridContainer.setVisibility(View.GONE);
                    subtitlesGrid.setVisibility(View.GONE);
                    subtitlesGrid.setFocusable(false);
                }
            }
        });

        bindDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Sets up and shows the movie player.
     *
     * @param vodDetailInfo the movie currently being displayed in the detail screen
     */
    public void showPlayer(final VodInfo vodDetailInfo, boolean play) {

        // The player fragment is fetched through the tracker for frame_content; if none is
        // returned, nothing is hidden or played.
        final BetterPlayerFragment betterPlayer = (BetterPlayerFragment) ((BaseActivity) activity).tracker.getOrAdd("fragment_betterplayer", R.id.frame_content);

        if (betterPlayer != null) {

            ((BaseActivity) activity).tracker.hideFragment("fragment_header");
            // selectedSubtitle may still be null here, and play is passed on unchanged.
            betterPlayer.playVod(vodDetailInfo, selectedSubtitle, play);
        }
    }

    public void setSubtitles(final List<Subtitle> subtitles) {
        ((BaseActivity) activity).cache.setSelectedSubtitle(subtitles.get(0));
        subtitleAdapter = new SubtitleAdapter(activity, subtitles);
        subtitlesGrid.setAdapter(subtitleAdapter);
        subtitlesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is reported as onItemLongClick and a focus change as onItemClick.
                listener.onItemLongClick(parent, view, position, id);
                // The tapped entry becomes selectedSubtitle and the grid closes as with Back, but
                // focus is not moved to Play.
                selectedSubtitle = subtitles.get(position);
                subtitlesGrid.setVisibility(View.GONE);
                gridContainer.setVisibility(View.GONE);
                subtitlesVisible = false;
            }
        });

        subtitlesGrid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Adds movie details to the view
     *
     */
    @SuppressLint("CheckResult")
    public void bindDetails() {

        // Reads the cache again; the Vod supplies name, year, category, genre and audio, and the
        // VodInfo supplies the rest.
        Vod vod = ((BaseActivity) activity).cache.getVod();
        VodInfo vodInfo = ((BaseActivity) activity).cache.getVodInfo();

        nameView.setText(vod.getName());
        yearView.setText(vod.getYear());
        // Selecting the name view lets a marquee ellipsize, if the layout sets one, scroll a long
        // title.
        nameView.setSelected(true);
        durationView.setText(vodInfo.getDuration());
        rateView.setText(vodInfo.getRate());
        actorsView.setText(vodInfo.getActors());
        descriptionView.setText(vodInfo.getDescription());
        producerView.setText(vodInfo.getProducer());
        categoryView.setText(vod.getCategory());
        genreView.setText(vod.getGenre());
        audioView.setText(vod.getAudio());

        // The try covers the image and the favorite label; an exception there is printed and the
        // presenter call below still runs.
        try {

            String img = vodInfo.getPicture();
            // Picasso crops to the detail dimensions and shows the not-found drawable both while
            // loading and on error.
            Picasso.with(activity).load(img).centerCrop()
                    .resizeDimen(R.dimen.vod_detail_image_width, R.dimen.vod_detail_image_height)
                    .placeholder(R.drawable.image_not_found)
                    .error(R.drawable.image_not_found)
                    .into(detailImage);

            // The first label and icon follow vodSummary's flag.
            if (vodSummary.getFavorite()) {
                favoriteButton.setText(getString(R.string.remove_fav));
                favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                favoriteButton.setText(getString(R.string.add_fav));
                favoriteIcon.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Further detail for the cached Vod is requested through the VodPresenter singleton;
        // results are not handled in this method.
        VodPresenter presenter = VodPresenter.getInstance(activity);
        presenter.loadVodDetail(vod);
    }

    public Button getPlayButton() {

        return playButton;
    }

    @Override
    public void onResume() {
        // Every resume shows the header again, which showPlayer hides.
        super.onResume();

        ((BaseActivity) activity).tracker.showFragment("fragment_header");
    }
}
