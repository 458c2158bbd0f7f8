/*
 * Lists episode names as centered rows and colors the row at selectedPosition with
 * color_100_0AD300 and every other row with color_100_FFFFFF. Rows are recycled through a holder
 * kept in the view's tag.
 */
package com.selnodor.eco.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnodor.eco.R;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter {
    private final List<String> items;
    private final Context context;
    private final LayoutInflater inflater;
    private int selectedPosition = -1;
    private int pendingPosition = -1;

    public EpisodeAdapter(Context context, final List<String> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the index and does not call notifyDataSetChanged, so visible rows keep their old
     * colors until the list redraws them.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(final int index) {
        // Every row reports id 0, so ids cannot tell the rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A holder is built on every call but is kept only for a newly inflated view; for a
        // recycled view it is replaced by the holder from the tag.
        EpisodeViewHolder holder = new EpisodeViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.episode_list_item3, viewGroup, false);
            // The cast means the episode_name_tv view in episode_list_item3 must be a TextView.
            holder.nameView = (TextView) view.findViewById(R.id.episode_name_tv);
            view.setTag(holder);
        } else {
            holder = (EpisodeViewHolder) view.getTag();
        }
        holder.nameView.setText(items.get(position));
        holder.nameView.setGravity(Gravity.CENTER);
        Resources r = context.getResources();

        // The starting value -1 matches no position, so no row is highlighted until a position is
        // set.
        if(selectedPosition == position) {
            holder.nameView.setTextColor(r.getColor(R.color.color_100_0AD300));
        } else {
            holder.nameView.setTextColor(r.getColor(R.color.color_100_FFFFFF));
        }
        return view;
    }

    public static class EpisodeViewHolder {
        TextView nameView;
    }
}
