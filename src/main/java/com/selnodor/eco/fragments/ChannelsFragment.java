/*
 * Shows the channels that ContentSelector picks from the repository, using the cached language,
 * category, favorites-only and search flags. The host moves between channels through
 * selectChannel, which simulates an item click, so the shared listener reacts as it would to a
 * user click. Positions and scroll offsets saved in the activity coordinator are used on resume
 * and by restoreSelection. Favorites are toggled through the MainActivity presenter with a
 * ResultCallback that updates the row when the request starts.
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
import com.selnodor.eco.adapters.ChannelsAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.selection.ContentSelector;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChannelsFragment extends BaseFragment {

    /**
     * Backing list of the current adapter; restoreSelection looks up the cached selected channel
     * in it.
     */
    private List<Channel> channels;


    private ChannelsAdapter channelAdapter;
    private ListView channelList;

    public ChannelsFragment() {
        // Required empty public constructor
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_list;
    }

    /**
     * At the last row nothing happens. For example, with 10 items and position 9, next=10 fails
     * the bound.
     */
    public void selectNextChannel(int position) {
        int next = position + 1;

        if (next < channelAdapter.getCount() && next >= 0) {
            selectChannel(next);
        }
    }

    /**
     * channelList must be assigned before loadChannels, which binds the adapter to it.
     */
    @Override
    public void onViewReady(View view) {

        ((BaseActivity) activity).cache.restorePending = false;
        tag = "fragment_channels";

        this.rootView = view;

        categoryType = 1;

        channelList = view.findViewById(R.id.channel_list);

        loadChannels(((BaseActivity) activity).cache.isFavoritesOnly(),((BaseActivity) activity).cache.searchOpen );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Java evaluates the "del"/"add" argument before the presenter runs, so it reflects the state
     * before onStart flips it. onStart sets page size 8 if the channel was selected and 0
     * otherwise, then flips the flag and redraws.
     */
    @SuppressLint("CheckResult")
    public void toggleFavorite(final Channel channel) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {
                channel.setPageSize(channel.isSelected()?8:0);
                channel.setSelected(!channel.isSelected());
                channelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Object callback) {
                System.out.println("object: "+ callback);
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
        ((MainActivity) activity).presenter.toggleFavorite(channel.isSelected() ? "del" : "add", 1, Integer.valueOf(channel.getId()));
    }

    /**
     * Each call replaces the adapter and list. Clicks go to listener.onItemLongClick and selection
     * changes go to listener.onItemClick.
     */
    public void loadChannels(boolean loadDefaults, boolean isRefresh) {

        channels = ContentSelector.getInstance(activity).selectChannels(((BaseActivity) activity).repository.getChannels(), ((BaseActivity) activity).cache.getSelectedLanguage(), ((BaseActivity) activity).cache.getSelectedCategory(),loadDefaults,isRefresh);
        channelAdapter = new ChannelsAdapter(activity, channels);
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemLongClick(adapterView, view, i, l);
            }
        });
        channelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemClick(adapterView, view, i, l);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * indexOf gives -1 if the cached channel is not in the list, and that value is passed on as it
     * is. setSelectionFromTop restores the saved vertical offset so the row reappears at the same
     * height.
     */
    public void restoreSelection() {
        int position = channels.indexOf(((BaseActivity) activity).cache.getSelectedChannel());
        channelList.setSelection(position);
        channelAdapter.setSelectedPosition(position);
        channelList.setSelectionFromTop(position,((BaseActivity) activity).coordinator.getInt("SELECTED_CHANNEL_Y_POSITION"));
        channelList.requestFocus(View.FOCUS_DOWN);
    }

    /**
     * At position 0, previous is -1 and nothing happens.
     */
    public void selectPreviousChannel(int position) {
        int previous = position - 1;

        if (previous < channelAdapter.getCount() && previous >= 0) {
            selectChannel(previous);
        }
    }

    /**
     * Toggles the favorite of the row at the position saved under TEMP_POSITION.
     */
    @SuppressLint("CheckResult")
    public void restoreTempPosition() {
        int tempPosition = ((BaseActivity) activity).coordinator.getInt("TEMP_POSITION");
        toggleFavorite(channelAdapter.getItemAt(tempPosition));
    }

    /**
     * Builds a detached row view for performItemClick, which fires the click listener set in
     * loadChannels. Exceptions from an invalid position are printed and swallowed.
     */
    public void selectChannel(int position) {
        try {
            channelAdapter.setSelectedPosition(position);
            channelList.performItemClick(channelAdapter.getView(position, null, null), position, channelAdapter.getItemId(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reselects the saved channel position each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        int selected_channel_position = ((BaseActivity) activity).coordinator.getInt("SELECTED_CHANNEL_POSITION");
        selectChannel(selected_channel_position);
    }

}
