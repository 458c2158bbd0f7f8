/*
 * Feeds radio rows to a list, each row showing the radio name, a four-digit zero-padded number
 * taken from the tag value, a favorite marker and play and pause icons. getView resets the icons
 * and the background on each row. The row whose item is the same object as the cache's selected
 * radio then shows the play icon and the radio pressed background and stores its position and top
 * offset in the activity's coordinator. The context must be a BaseActivity because getView casts
 * it to reach cache and coordinator.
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
import com.selnodor.eco.radio.Radio;

import java.util.List;
import java.util.Locale;

public class RadiosAdapter extends BaseAdapter {
    private List<Radio> items;
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private String tag = "RadiosAdapter";

    /**
     * The Activity is stored as context and cast to BaseActivity when rows are drawn.
     */
    public RadiosAdapter(Activity context, List<Radio> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public Radio getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Stores the position and redraws all rows; the highlight itself comes from the cache's
     * selected radio.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Pads to four digits by range: 8 gives 0008, 25 gives 0025, 101 gives 0101, and 1000 or more
     * is returned as is.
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
        // The row id is the position, not a value tied to the radio.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a newly inflated row gets a new holder; recycled rows reuse the holder from their
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_view_item_radio, viewGroup, false);

            RadiosAdapterViewHolder viewHolder = new RadiosAdapterViewHolder(view);
            view.setTag(viewHolder);
        }

        RadiosAdapterViewHolder viewHolder = (RadiosAdapterViewHolder) view.getTag();

        // Retrieve the item
        Radio item = items.get(position);

        // Populate it with data
        viewHolder.name.setText(item.getRadioName());

        // The value from getTag must be an integer string, or Integer.valueOf throws
        // NumberFormatException out of getView.
        viewHolder.number.setText(String.format(Locale.ENGLISH,"%s", formatNumber(Integer.valueOf(item.getTag()))));

        Radio selected = ((BaseActivity)this.context).cache.getSelectedRadio();

        // The radio background is reset first so that a recycled row does not keep the pressed
        // background from another radio.
        viewHolder.listViewItem.setBackgroundResource(R.drawable.selector_category_radio_list_view_item);

        // Both icons start hidden; only the selected row shows play, and this method never makes
        // pause visible.
        viewHolder.pause.setVisibility(View.GONE);
        viewHolder.play.setVisibility(View.GONE);
        // getVolume's result is passed directly to setVisibility, so it must be View.VISIBLE,
        // INVISIBLE or GONE.
        viewHolder.fav.setVisibility(item.getVolume());

        // The match is by reference against the cache's selected radio, so an equal copy does not
        // highlight. With nothing selected, no row is highlighted.
        if(selected != null && selected == item) {
            viewHolder.play.setVisibility(View.VISIBLE);
            // The radio pressed drawable replaces the default set above only for this row.
            viewHolder.listViewItem.setBackgroundResource(R.drawable.selector_radio_list_view_item_pressed);
            ((BaseActivity)context).coordinator.putInt("SELECTED_RADIO_POSITION", position);
            ((BaseActivity)context).coordinator.putInt("SELECTED_RADIO_Y_POSITION", view.getTop());
        }

        // Return the completed view to render on screen
        return view;
    }

    public static class RadiosAdapterViewHolder {
        private String tag = "RadiosAdapter/RadiosAdapterViewHolder";

        @BindView(R.id.list_item_radio_name) TextView name;
        @BindView(R.id.list_item_radio_number) TextView number;
        @BindView(R.id.list_item_pause_icon) ImageView pause;
        @BindView(R.id.list_item_play_icon) ImageView play;
        @BindView(R.id.radio_list_fav_icon) ImageView fav;
        @BindView(R.id.radio_list_item_container) ConstraintLayout listViewItem;
        /**
         * Binding goes through the generated RadiosAdapter$RadiosAdapterViewHolder_ViewBinding,
         * which throws if any of the six views is missing from the inflated row.
         */
        public RadiosAdapterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
