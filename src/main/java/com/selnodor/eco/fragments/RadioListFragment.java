/*
 * Lists the radio stations that ContentSelector picks from the repository's radios and the cached
 * language and category, and builds a new adapter on each load. Row clicks and focus changes are
 * forwarded to the inherited listener. playAt starts playback by simulating a row click at a
 * position taken from the coordinator. toggleFavorite changes a station's favourite locally and
 * asks the activity's presenter to add or remove it.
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
import com.selnodor.eco.adapters.RadiosAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.selection.ContentSelector;

import java.util.List;

public class RadioListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musics_list;
    }
    private ListView listView;
    private List<Radio> radios;
    private RadiosAdapter adapter;

    /**
     * Example: with 5 rows, position 4 gives 5, so nothing plays.
     */
    public void playNext(int position) {
        int next = position + 1;
        if (next < adapter.getCount() && next >= 0) {
            playAt(next);
        }
    }
    /**
     * listView has to be set before loadRadios, which relies on it. The favourites-only flag and
     * searchOpen are passed as restored and restoring.
     */
    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.dirty = false;
        tag = "fragment_channels";
        this.rootView = view;
        listType = 1;
        listView = (ListView) view.findViewById(R.id.music_list);
        loadRadios(((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.searchOpen);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
    /**
     * Requests del for a favourite station and add otherwise, based on isFav when the request is
     * made.
     */
    @SuppressLint("CheckResult")
    public void toggleFavorite(final Radio radio) {


        ResultCallback callback = new ResultCallback() {

            @Override
            public void onStart() {

                // The volume becomes 8 if the station was a favourite and 0 otherwise, before the
                // flag flips and the list redraws.
                int increment = radio.isFav() ? 8 : 0;
                radio.setVolume(increment);
                radio.setFav(!radio.isFav());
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


        ((MainActivity)activity).presenter.toggleFavorite(radio.isFav() ? "del": "add", 5,Integer.valueOf(radio.getRadioId()));

    }

    /**
     * Must run after onViewReady. A row click reaches listener.onItemLongClick, and a focus change
     * reaches listener.onItemClick.
     */
    public void loadRadios(boolean restored, boolean restoring) {
        radios = ContentSelector.getInstance(activity).selectRadio(
                ((BaseActivity) activity).repository.getRadios(),
                ((BaseActivity) activity).cache.getSelectedLanguage(),
                ((BaseActivity) activity).cache.getSelectedCategory(),
                restored, restoring);
        adapter = new RadiosAdapter(activity, radios);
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
        // Unlike the channel list's restoreTempPosition (the focused row), the selected station's favourite is toggled.
        toggleFavorite(((BaseActivity) activity).cache.getSelectedRadio());
    }
    /**
     * Example: position 0 gives -1, so nothing happens.
     */
    public void playPrevious(int position) {
        int previous = position - 1;
        if (previous < adapter.getCount() && previous >= 0) {
            playAt(previous);
        }
    }
    /**
     * Selects the row in the adapter, renders a detached view for it and fires the click listener.
     * Any exception is printed and ignored.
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
        // Replays the saved station on every resume. Out-of-range positions are left to playAt's
        // catch.
        int musicPosition = ((BaseActivity) activity).coordinator.getInt("SELECTED_RADIO_POSITION");
        playAt(musicPosition);
    }
}
