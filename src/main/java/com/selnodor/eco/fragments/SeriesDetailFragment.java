/*
 * Shows one series' details, seasons, episodes and subtitles, and hands a chosen episode to the
 * player fragment. onViewReady reads the selected Vod and VodInfo from the activity cache, binds
 * the views and click handlers, then calls updateDetails, which fills the text and image and asks
 * SeriesPresenter to open the series. showSeasons and showSubtitles take their lists as arguments:
 * showSeasons sets the episodes field, its handlers set selectedEpisode, and the play button
 * passes that episode to openEpisodePlayer. Favorite toggling changes the VodInfo flag, the
 * button, the icon and the cache's favorites-only flag inside the callback's onStart.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.adapters.EpisodeAdapter;
import com.selnodor.eco.adapters.SeasonsAdapter;
import com.selnodor.eco.adapters.SubtitleAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.vod.VodInfo;
import com.selnodor.eco.model.episode.Episode;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.model.vod.Vod;
import com.selnodor.eco.presenters.SeriesPresenter;
import com.selnodor.eco.selection.ContentSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SeriesDetailFragment extends BaseFragment {

    private Button trailerButton, favoriteButton, playButton, subtitleButton;
    private ImageView detailImage, favoriteIcon;
    private TextView titleText, categoryText, languageText, descriptionText;

    /**
     * Both are read from the cache once in onViewReady; updateDetails reads the cache again into
     * its own locals, so these fields can differ from what it shows.
     */
    private Vod series;
    private VodInfo seriesDetail;

    private ListView seasonsList, episodesList;
    private GridView subtitlesGrid;
    private SubtitleAdapter subtitleAdapter;

    /**
     * Set only by a click in the subtitle grid and passed to both player methods; it stays null
     * until a subtitle is clicked, even though showSubtitles stores the first subtitle in the
     * cache.
     */
    private Subtitle selectedSubtitle;
    /**
     * Null until an episode is selected or clicked; the play button passes whatever it holds, null
     * included, to openEpisodePlayer.
     */
    private Episode selectedEpisode;

    /**
     * The current season's episodes; positions in episodesList index into this list, so it has to
     * be replaced together with the names list whenever the season changes.
     */
    private List<Episode> episodes;

    /**
     * A subtitle click sets this to false, so the next press of the subtitle button makes the grid
     * visible and focusable again.
     */
    private boolean subtitlesVisible = false;

    @Override
    public int getLayoutId() {
        // The phone layout is used only when defaultTag equals "Mobile", the TV layout for any
        // other value; both must contain every id bound in onViewReady, since the four buttons get
        // listeners at once.
        if (IptvApplication.defaultTag.equals("Mobile"))
            return R.layout.fragment_series_detail;
        else
            return R.layout.fragment_tv_series_detail;
    }

    /**
     * seriesMode is set true in the shared cache before anything else; SeriesListFragment sets it
     * back to false when its view is ready.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.seriesMode = true;
        rootView = view;
        tag = "fragment_series_detail";
        // Both detail objects must already be in the cache; the handlers below dereference series
        // and seriesDetail directly.
        seriesDetail = ((BaseActivity) activity).cache.getSelectedVodInfo();
        series = ((BaseActivity) activity).cache.getSelectedVod();

        trailerButton = (Button) rootView.findViewById(R.id.series_button_trailer);
        favoriteButton = (Button) rootView.findViewById(R.id.series_button_favorite);
        playButton = (Button) rootView.findViewById(R.id.series_button_play);
        subtitleButton = (Button) rootView.findViewById(R.id.series_button_subtitle);
        detailImage = (ImageView) rootView.findViewById(R.id.detail_image);
        favoriteIcon = (ImageView) rootView.findViewById(R.id.series_detail_fav);
        titleText = (TextView) rootView.findViewById(R.id.title);
        categoryText = (TextView) rootView.findViewById(R.id.category);
        languageText = (TextView) rootView.findViewById(R.id.language);
        descriptionText = (TextView) rootView.findViewById(R.id.description);
        seasonsList = (ListView) rootView.findViewById(R.id.seasons_group);
        episodesList = (ListView) rootView.findViewById(R.id.episodes_group);
        subtitlesGrid = (GridView) rootView.findViewById(R.id.series_subtitles_group);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEpisodePlayer(selectedEpisode);
            }
        });

        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewText(v, "fragment_series_detail");
                // Visibility and focusability change together so a hidden grid cannot take focus.
                if (subtitlesVisible) {
                    subtitlesGrid.setVisibility(View.GONE);
                    subtitlesGrid.setFocusable(false);
                } else {
                    subtitlesGrid.setVisibility(View.VISIBLE);
                    subtitlesGrid.setFocusable(true);
                }
                subtitlesVisible = !subtitlesVisible;
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told of the click before the cache is changed and the request is
                // sent.
                listener.onViewText(v, "fragment_series_detail");
                // The cached Vod is looked up again by the shown series' label and the category
                // filter is cleared before the request is sent.
                Vod serieses = ContentSelector.getInstance(activity)
                        .findTitleById(((BaseActivity) activity).repository.getAds(), series.getExtraInfo());

                ((BaseActivity) activity).cache.setSearchText("");
                ((BaseActivity) activity).cache.setSelectedVod(serieses);

                // This callback is registered before sendRequest. The verb is computed from
                // seriesDetail.isFav() when sendRequest is called: "del" while it is a favorite,
                // "add" otherwise. The id sent is the shown series' id.
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onStart() {
                        // The label depends on whether both flags agreed before the detail flag is toggled
                        if (series.isSelected()) {
                            // In every branch the Vod's selected flag keeps the value it had, the
                            // VodInfo flag flips, the label and icon follow the new flag, and
                            // favoritesOnly becomes its opposite. Example: selected true and
                            // favorite false gives favorite true, label remove_fav, icon visible
                            // and favoritesOnly false.
                            if (seriesDetail.isFav()) {
                                series.setSelected(true);
                                seriesDetail.setFav(!seriesDetail.isFav());
                                favoriteButton.setText(getString(R.string.add_fav));
                                ((BaseActivity) activity).cache.setFavoritesOnly(!seriesDetail.isFav());
                                favoriteIcon.setVisibility(View.GONE);
                            }
                            else {
                                series.setSelected(true);
                                seriesDetail.setFav(!seriesDetail.isFav());
                                ((BaseActivity) activity).cache.setFavoritesOnly(!seriesDetail.isFav());
                                favoriteButton.setText(getString(R.string.remove_fav));
                                favoriteIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            if (!seriesDetail.isFav()) {
                                series.setSelected(false);
                                seriesDetail.setFav(!seriesDetail.isFav());
                                favoriteButton.setText(getString(R.string.remove_fav));
                                ((BaseActivity) activity).cache.setFavoritesOnly(!seriesDetail.isFav());
                                favoriteIcon.setVisibility(View.VISIBLE);
                            }
                            else {
                                series.setSelected(false);
                                seriesDetail.setFav(!seriesDetail.isFav());
                                ((BaseActivity) activity).cache.setFavoritesOnly(!seriesDetail.isFav());
                                favoriteButton.setText(getString(R.string.add_fav));
                                favoriteIcon.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // Neither result handler restores the flags, label or icon changed in
                        // onStart; a failure only prints its stack trace.
                        System.out.println("object: " + obj);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onFinish() {
                    }
                };

                ((MainActivity) activity).presenter.setView(callback);
                ((MainActivity) activity).presenter.toggleFavorite(seriesDetail.isFav() ? "del" : "add", 3, Integer.valueOf(series.getId()));
            }
        });

        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTrailerLink() must not be null. An empty link shows the toast and stops;
                // otherwise the view goes only to listener.onViewText.
                if (seriesDetail.getTrailerLink().equals("")) {
                    Toast.makeText((MainActivity) activity, "There are no trailers under the current program.", Toast.LENGTH_LONG).show();
                    return;
                }

                listener.onViewText(v, "fragment_series_detail");
            }
        });

        // Called last, so every view and handler is bound before updateDetails fills them and
        // calls openSeries.
        updateDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Takes the player fragment the tracker returns for fragment_betterplayer in frame_content,
     * hides the header and plays the episode with the current subtitle, which may be null. A null
     * fragment skips all of it, so the header stays shown.
     */
    public void openEpisodePlayer(Episode episode) {
        BetterPlayerFragment player = (BetterPlayerFragment) ((BaseActivity) activity).tracker.getOrAdd("fragment_betterplayer", R.id.frame_content);
        if (player != null) {
            ((BaseActivity) activity).tracker.hideFragment("fragment_header");
            player.playSeries(episode, selectedSubtitle);
        }
    }

    /**
     * Works like openEpisodePlayer for a single VodInfo, passing isPrevious on to playVod.
     */
    public void openPlayer (VodInfo channel, boolean isPrevious) {
        BetterPlayerFragment player = (BetterPlayerFragment) ((BaseActivity) activity).tracker.getOrAdd("fragment_betterplayer", R.id.frame_content);
        if (player != null) {
            ((BaseActivity) activity).tracker.hideFragment("fragment_header");
            player.playVod(channel, selectedSubtitle, isPrevious);
        }
    }

    /**
     * Episodes are grouped by season value, and null is allowed as a key. Labels are numbered by
     * position in the order the seasons first appear in the list. An empty list throws at
     * keys.get(0).
     */
    public void showSeasons(List<Episode> allEpisodes) {
        List<String> names = new ArrayList<>();
        // LinkedHashMap keeps seasons in first-appearance order, so keys.get(i) is the season
        // labelled "Season i+1". Example: seasons "2", "2", "1" give keys ["2", "1"], labelled
        // Season 1 and Season 2.
        final Map<String, List<Episode>> data = new LinkedHashMap<String, List<Episode>>();

        // Group the episodes by their season key
        for (final Episode row : allEpisodes) {
            final String season = row.getSeason();
            if (data.get(season) == null) {
                data.put(season, new ArrayList<Episode>());
            }
            data.get(season).add(row);
        }

        final List<String> keys = new ArrayList<>(data.keySet());
        List<String> seasonItems = new ArrayList<>();

        for (int i = 0; i < keys.size(); i++) {
            seasonItems.add("Season " + (i + 1));
        }

        // The first season is listed at start; the season handlers below clear and refill this
        // same names list, then notify the episode adapter.
        this.episodes = (List<Episode>) data.get(keys.get(0));
        for (Episode episode : this.episodes) {
            names.add(episode.getTitle());
        }

        final EpisodeAdapter episodeAdapter = new EpisodeAdapter((Context) getContext(), names);
        final SeasonsAdapter seasonsAdapter = new SeasonsAdapter((Context) getContext(), seasonItems);
        seasonsList.setAdapter(seasonsAdapter);

        seasonsList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Like the click handler below, this refills names and episodes with the season's.
                names.clear();
                episodes = (List<Episode>) data.get(keys.get(position));
                for (Episode episode : data.get(keys.get(position))) {
                    names.add(episode.getTitle());
                }

                episodeAdapter.notifyDataSetChanged();
                // The position goes to the adapter and to the list view, then the season adapter
                // is notified to redraw.
                seasonsAdapter.setSelectedPosition(position);
                seasonsList.setSelection(position);
                seasonsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // keys and data are captured here, so click positions map to the same seasons until
        // showSeasons runs again with new episodes.
        seasonsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                names.clear();
                episodes = (List<Episode>) data.get(keys.get(position));
                for (Episode episode : data.get(keys.get(position))) {
                    names.add(episode.getTitle());
                }

                episodeAdapter.notifyDataSetChanged();
                seasonsAdapter.setSelectedPosition(position);
                seasonsList.setSelection(position);
                seasonsAdapter.notifyDataSetChanged();
            }
        });

        episodesList.setAdapter(episodeAdapter);

        // Focus moves to the play button only after episodes.get succeeds; an exception is just
        // logged, leaving selectedEpisode and focus as they were.
        episodesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                episodeAdapter.setSelectedPosition(position);
                episodesList.setSelection(position);
                episodeAdapter.notifyDataSetChanged();
                try {
                    episodeAdapter.getItem(position);
                    selectedEpisode = episodes.get(position);
                    playButton.setFocusable(true);
                    playButton.requestFocus();
                } catch (Exception e) {
                    Log.i("Jordan", "EEE==" + e);
                }

            }
        });
        // Unlike the click handler, selection neither catches a failed lookup nor moves focus to
        // the play button.
        episodesList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                episodeAdapter.setSelectedPosition(position);
                episodesList.setSelection(position);
                episodeAdapter.notifyDataSetChanged();
                // This resolves the episode in the season shown, as the click handler does.
                selectedEpisode = episodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The locals shadow the fields, so the view shows the cache's current Vod and VodInfo even if
     * the fields hold older ones.
     */
    @SuppressLint("CheckResult")
    public void updateDetails() {
        Vod selectedSeries = ((BaseActivity) activity).cache.getSelectedVod();
        VodInfo seriesDetail = ((BaseActivity) activity).cache.getSelectedVodInfo();

        titleText.setText(selectedSeries.getName());
        titleText.setSelected(true);
        categoryText.setText(selectedSeries.getCategory() + " | ");
        languageText.setText(selectedSeries.getLanguage());
        descriptionText.setText(seriesDetail.getDescription());

        // A throw in the image chain is printed; the favorite label and openSeries below still
        // run.
        try{
            String image = seriesDetail.getPicture();
            // Picasso loads and crops the picture to the detail dimensions into detailImage; the
            // not-found drawable is the placeholder and the error image.
            Picasso.with(activity)
                    .load(image)
                    .centerCrop()
                    .resizeDimen(R.dimen.vod_detail_image_width, R.dimen.vod_detail_image_height)
                    .placeholder(R.drawable.image_not_found)
                    .error(R.drawable.image_not_found)
                    .into(detailImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The label and icon start from the Vod's selected flag, not from VodInfo.isFav(), which
        // the favorite handler flips.
        if (selectedSeries.isSelected()) {
            favoriteButton.setText(getString(R.string.remove_fav));
            favoriteIcon.setVisibility(View.VISIBLE);
        }
        else {
            favoriteButton.setText(getString(R.string.add_fav));
            favoriteIcon.setVisibility(View.GONE);
        }

        // The presenter comes from SeriesPresenter.getInstance, not from the MainActivity
        // presenter used for favorites.
        SeriesPresenter.getInstance(activity).openSeries(selectedSeries);
    }

    /**
     * The first subtitle goes to the cache at once; an empty list throws at get(0) before the grid
     * gets its adapter.
     */
    public void showSubtitles(final List<Subtitle> subtitles) {
        ((BaseActivity) activity).cache.setSelectedSubtitle(subtitles.get(0));
        subtitleAdapter = new SubtitleAdapter(activity, subtitles);
        subtitlesGrid.setAdapter(subtitleAdapter);
        subtitlesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click reports to the listener's onItemLongClick and keeps the subtitle for the
                // players; selection, below, reports to onItemClick instead.
                listener.onItemLongClick(parent, view, position, id);
                selectedSubtitle = subtitles.get(position);
                subtitlesVisible = false;
            }
        });

        subtitlesGrid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

    }

    /**
     * Shows the header again on each resume, reversing the hideFragment call made by both player
     * methods.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) activity).tracker.showFragment("fragment_header");
    }
}
