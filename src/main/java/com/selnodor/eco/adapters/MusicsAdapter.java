/*
 * Feeds music rows to a list, each row showing the name, a four-digit zero-padded number and a
 * favorite marker, with play and pause icons. getView hides both icons and resets the background
 * on each row. The row whose item is the same object as the cache's selected music then shows the
 * play icon and the pressed background and writes its position and top offset to the activity's
 * coordinator. The context must be a BaseActivity because getView casts it to reach cache and
 * coordinator.
 */
package com.selnodor.eco.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.model.music.Music;

import java.util.List;
import java.util.Locale;

public class MusicsAdapter extends BaseAdapter {
    private List<Music> items;
    private int selectedPosition = -1;
    private int pendingPosition = 0;
    private Context context;
    private LayoutInflater inflater;
    private String tag = "ChannelsAdapter";

    /**
     * The Activity is kept as context and cast to BaseActivity in getView.
     */
    public MusicsAdapter(Activity context, List<Music> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public Music getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Stores the position and redraws all rows; getView chooses the highlight from the cache's
     * selected music, not from this field.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Pads to four digits by range: 3 gives 0003, 57 gives 0057, 640 gives 0640, and values of
     * 1000 or more are returned unchanged.
     */
    public String formatNumber(int number) {
        String formattedNumber = "";
        if(number < 10) {
            formattedNumber = "000" + String.valueOf(number);
        } else if (number < 100) {
            formattedNumber = "00" + String.valueOf(number);
        } else if ( (number > 99) && (number < 1000) ) {
            formattedNumber = "0" + String.valueOf(number);
        } else {
            formattedNumber = String.valueOf(number);
        }
        return formattedNumber;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position, so ids change when the list contents change.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a newly inflated row gets a new holder; a recycled row reuses the one stored in its
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_view_item_music, viewGroup, false);

            MusicsAdapterViewHolder viewHolder = new MusicsAdapterViewHolder(view);
            view.setTag(viewHolder);
        }

        MusicsAdapterViewHolder viewHolder = (MusicsAdapterViewHolder) view.getTag();

        // Retrieve the item
        Music item = items.get(position);

        // Populate it with data
        viewHolder.name.setText(item.getName());

        // extraInfo must be an integer string; otherwise Integer.valueOf throws
        // NumberFormatException out of getView.
        viewHolder.number.setText(String.format(Locale.ENGLISH,"%s", formatNumber(Integer.valueOf(item.getExtraInfo()))));

        // The cast requires the context to be a BaseActivity.
        Music selected = ((BaseActivity)this.context).cache.getSelectedMusic();

        // The background is reset first so that a recycled row does not keep another item's
        // pressed background.
        viewHolder.listViewItem.setBackgroundResource(R.drawable.selector_category_list_view_item);

        // Both icons start hidden on every row; only the selected row shows play, and this method
        // never makes pause visible.
        viewHolder.pause.setVisibility(View.GONE);
        viewHolder.play.setVisibility(View.GONE);
        // The value is passed directly to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE.
        viewHolder.fav.setVisibility(item.getPageSize());

        // The match is by reference, so only the exact object held in the cache highlights, not an
        // equal copy.
        if(selected == item) {
            viewHolder.play.setVisibility(View.VISIBLE);
            viewHolder.listViewItem.setBackgroundResource(R.drawable.selector_category_list_view_item_pressed);
            ((BaseActivity)context).coordinator.putInt("SELECTED_MUSIC_POSITION", position);
            ((BaseActivity)context).coordinator.putInt("SELECTED_MUSIC_Y_POSITION", view.getTop());
        }

        // Return the completed view to render on screen
        return view;
    }

    public static class MusicsAdapterViewHolder {
        private String tag = "MusicsAdapter/MusicsAdapterViewHolder";

        @BindView(R.id.list_item_music_name) TextView name;
        @BindView(R.id.list_item_music_number) TextView number;
        @BindView(R.id.list_item_pause_icon) ImageView pause;
        @BindView(R.id.list_item_play_icon) ImageView play;
        @BindView(R.id.music_list_fav_icon) ImageView fav;
        @BindView(R.id.music_list_item_container) ConstraintLayout listViewItem;
        /**
         * Binding goes through the generated MusicsAdapter$MusicsAdapterViewHolder_ViewBinding,
         * which throws if any of the six views is missing.
         */
        public MusicsAdapterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
