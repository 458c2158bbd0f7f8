/*
 * Shows season names as centred rows, colouring the row at the selected position with
 * color_100_0AD300 and every other row with color_100_FFFFFF. The caller sets the selection with
 * setSelectedPosition, which only stores the value and does not refresh the list. The new colour
 * therefore shows only when rows are next bound.
 */
package com.selnodor.eco.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnodor.eco.R;

import java.util.List;

/**
 * Adapter for the list of season names; the selected season is highlighted.
 */
public class SeasonsAdapter extends BaseAdapter {

    private int defaultPosition = -1;
    /**
     * -1 matches no valid position, so until a selection is set every row is drawn white.
     */
    private int selectedPosition = -1;
    private final Context context;
    private final LayoutInflater inflater;
    private final List<String> seasons;

    public SeasonsAdapter(Context context, List<String> seasons) {
        this.context = context;
        this.seasons = seasons;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is made on every call, but for a recycled row it is replaced by the holder
        // stored as the row's tag. That tag, set when the row is inflated, is what lets a reused
        // row skip findViewById.
        SeasonViewHolder viewHolder = new SeasonViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.seasons_list_item, parent, false);
            viewHolder.nameView = convertView
                    .findViewById(R.id.season_name_tv);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (SeasonViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(seasons.get(position));
        viewHolder.nameView.setGravity(Gravity.CENTER);

        // The colour is set in both branches because a recycled row may still carry the highlight
        // from the position it showed before.
        if (selectedPosition == position) {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_100_0AD300));
        } else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_100_FFFFFF));
        }
        return convertView;
    }


    /**
     * This class holds the particular View
     */
    public static class SeasonViewHolder {
        TextView nameView;
    }
}
