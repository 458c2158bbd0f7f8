/*
 * Shows Vod series in a RecyclerView: onCreateViewHolder inflates the item layout and wires click
 * and focus to the ViewEventListener, and onBindViewHolder fills poster, title, category and
 * favourite mark from the item at that position. The adapter keeps the caller's list itself, not a
 * copy, so later changes to that list are what it shows.
 */
package com.selnodor.eco.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selnodor.eco.R;
import com.selnodor.eco.listener.ViewEventListener;
import com.selnodor.eco.model.vod.Vod;

import java.util.List;

/**
 * Adapter for the series grid: poster, name, category and favourite mark; a click opens the
 * series (event 0) and focus changes highlight the item.
 */
public class SeriesAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    private final List<Vod> series;
    private final ViewEventListener itemListener;

    public SeriesAdapter(Activity activity, List<Vod> series, ViewEventListener itemListener) {
        this.activity = activity;
        this.series = series;
        this.itemListener = itemListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public Vod getItemAt(int position) {
        return series.get(position);
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_series, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesViewHolder seriesHolder = (SeriesViewHolder) holder;
        Vod item = series.get(position);
        // A null picture skips the Picasso request and shows the fallback image at once; a
        // non-null one is trimmed, resized to the item dimensions, cropped, and shows the same
        // fallback while loading or on error.
        if (item.getPicture() != null) {
            Picasso.with(activity).load(item.getPicture().trim()).centerCrop().resizeDimen(R.dimen.vod_item_width, R.dimen.vod_item_height)
                    .placeholder(R.drawable.image_not_found).error(R.drawable.image_not_found).into(seriesHolder.posterView);
        } else {
            seriesHolder.posterView.setImageResource(R.drawable.image_not_found);
        }
        seriesHolder.titleView.setText(item.getName());
        seriesHolder.categoryView.setText(item.getCategory());
        // The item's pageSize is used directly as a View visibility value; 8 is View.GONE, so the
        // mark stays hidden until that value is changed.
        seriesHolder.favoriteView.setVisibility(item.getPageSize());
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder {
        final ImageView posterView;
        final ImageView favoriteView;
        final TextView titleView;
        final TextView categoryView;

        SeriesViewHolder(final View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.recycler_item_vod_image);
            favoriteView = itemView.findViewById(R.id.vod_fav);
            titleView = itemView.findViewById(R.id.vod_name);
            categoryView = itemView.findViewById(R.id.series_name);
            // The adapter position goes in as onViewChanged's action and 0 as its value; on focus
            // change the listener gets the focus state and the position.
            itemView.setOnClickListener(v -> itemListener.onViewChanged(itemView, getPosition(), 0));
            itemView.setOnFocusChangeListener((v, hasFocus) -> itemListener.onViewToggled(v, hasFocus, getPosition()));
        }
    }
}
