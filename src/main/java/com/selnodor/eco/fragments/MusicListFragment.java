/*
 * Lists the music tracks that ContentSelector picks from the repository's genres and the cached
 * language and category, and builds a new adapter on each load. Clicks and focus changes go to the
 * inherited listener, and playAt starts playback by simulating a row click. Next, previous and
 * resume all work from positions saved in the coordinator, and toggleFavorite flips a track's
 * favourite through the activity's presenter.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.adapters.MusicsAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.selection.ContentSelector;

import java.util.List;

public class MusicListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musics_list;
    }
    private ListView listView;
    private List<Music> musics;
    private MusicsAdapter adapter;

    /**
     * Example: with 10 rows, position 8 plays row 9, while position 9 gives 10 and nothing
     * happens.
     */
    public void playNext(int position) {
        int next = position + 1;
        if (next < adapter.getCount() && next >= 0) {
            playAt(next);
        }
    }
    /**
     * Sets listView before loadMusics uses it. The favourites-only flag and searchOpen are passed
     * as restored and restoring.
     */
    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.dirty = false;
        tag = "fragment_musics";
        this.rootView = view;
        listType = 4;
        listView = (ListView) view.findViewById(R.id.music_list);
        loadMusics(((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.searchOpen);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
    /**
     * Asks for del when the track is selected and add otherwise, reading isSelected when the
     * request is made.
     */
    @SuppressLint("CheckResult")
    public void toggleFavorite(final Music music) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onStart() {
                // Changes the row locally and redraws it: the page size becomes 8 if the track was
                // selected and 0 otherwise, then the selected flag flips.
                int pageSize = music.isSelected() ? 8 : 0;
                music.setPageSize(pageSize);
                music.setSelected(!music.isSelected());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Object result) {
                System.out.println("object: " + result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinish() {

            }

        };

        ((MainActivity) activity).presenter.setView(callback);


        ((MainActivity)activity).presenter.toggleFavorite(music.isSelected() ? "del": "add", 4,Integer.valueOf(music.getId()));

    }




    /**
     * Needs listView, so it must run after onViewReady. A row click goes to the listener's
     * onItemLongClick, and a focus change goes to its onItemClick.
     */
    public void loadMusics(boolean restored, boolean restoring) {
        musics = ContentSelector.getInstance(activity).selectMusic(
                ((BaseActivity) activity).repository.getGenres(),
                ((BaseActivity) activity).cache.getSelectedLanguage(),
                ((BaseActivity) activity).cache.getSelectedCategory(),
                restored, restoring);
        adapter = new MusicsAdapter(activity, musics);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                listener.onItemLongClick(adapterView, view, p, l);
            }
        });
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int p, long l) {
                listener.onItemClick(adapterView, view, p, l);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    public void restorePosition() {
        adapter.getItemAt(
                ((BaseActivity) activity).coordinator.getInt("TEMP_POSITION"));
        // Unlike the channel list's restoreTempPosition (the focused row), the selected track's favourite is toggled.
        toggleFavorite(((BaseActivity) activity).cache.getSelectedMusic());
    }
    /**
     * Example: position 0 gives -1, so nothing plays.
     */
    public void playPrevious(int position) {
        int previous = position - 1;
        if (previous < adapter.getCount() && previous >= 0) {
            playAt(previous);
        }
    }
    /**
     * Marks the row selected in the adapter, builds a detached view for it and fires the click
     * listener, which reaches listener.onItemLongClick. Any exception is printed and ignored.
     */
    public void playAt(int position) {
        try {
            adapter.setSelectedPosition(position);
            View item = adapter.getView(position, null, null);
            listView.performItemClick(item, position, adapter.getItemId(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the saved row on every resume. playAt does no range check of its own, so it
        // relies on its catch.
        int musicPosition = ((BaseActivity) activity).coordinator.getInt("SELECTED_MUSIC_POSITION");
        playAt(musicPosition);
    }
}
