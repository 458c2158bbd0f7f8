/*
 * Binds a list of Vod items to a RecyclerView, one poster, title and favourite marker per item. It
 * picks the phone or TV item layout from IptvApplication.defaultTag. Clicks and focus changes on
 * an item go to the ViewEventListener together with the item's position, and focus changes and
 * getItemAt also record that position in lastPosition. Posters load through Picasso, which shows
 * image_not_found while loading and on error.
 */
package com.selnodor.eco.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.vod2.Vod;
import com.selnodor.eco.listener.ViewEventListener;

import java.util.List;

/**
 * Adapter for the VOD grid; item clicks and focus changes are passed to the listener.
 */
public class VodsAdapter extends RecyclerView.Adapter {

    private final String TAG = "VodsAdapter";
    private ViewEventListener itemListener;
    private List<Vod> vods;
    private Bitmap placeholderBitmap = null;
    private Activity activity;
    /**
     * Holds the last position read through getItemAt or whose item gained or lost focus; it starts
     * at 0.
     */
    private int lastPosition = 0;

    public VodsAdapter(Activity activity, List<Vod> vods, ViewEventListener itemListener) {
        this.vods = vods;
        this.activity = activity;
        this.itemListener = itemListener;
    }

    public VodViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        View view;
        // Only the exact tag "Mobile" picks the phone layout, and any other value picks the TV
        // layout. Both inflate with a null parent, so layout attributes on the item's root are
        // ignored.
        if(IptvApplication.defaultTag.equals("Mobile")) {
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.recycler_view_item_vod, null);
        }else{
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.recycler_view_item_tv_vod, null);
        }
        return new VodViewHolder(view);
    }

    public Vod getItemAt(int position) {
        Log.i("Robin", "getItemAtPosition==" + position);
        // Reading an item through this method also moves lastPosition to it, for example
        // getItemAt(7) leaves lastPosition at 7.
        this.lastPosition = position;
        return vods.get(position);
    }

    public void bindViewHolder(final VodViewHolder holder, int position) {
        Vod vod = vods.get(position);
        // Any failure while loading the poster is printed and the poster shows image_not_found, so
        // the title and favourite are still bound. This includes a null picture, where trim throws NullPointerException.
        try {
            String path = vod.getPicture().trim();
            // The poster is centre-cropped to the vod_item_width by vod_item_height dimensions,
            // with image_not_found used both as placeholder and on error.
            Picasso.with(activity).load(path).centerCrop().resizeDimen(R.dimen.vod_item_width, R.dimen.vod_item_height).placeholder(R.drawable.image_not_found).error(R.drawable.image_not_found).into(holder.posterView);
        } catch (Exception e) {
            e.printStackTrace();
            holder.posterView.setImageResource(R.drawable.image_not_found);
        }
        holder.titleView.setText(vod.getName());
        holder.favoriteView.setVisibility(vod.getPageSize());
        // This call runs last, so the favourite flag alone decides the marker: VISIBLE when true,
        // and INVISIBLE, which still keeps its space, when false.
        holder.favoriteView.setVisibility(vods.get(position).getFavorite() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return vods.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is made by onCreateViewHolder through inflateViewHolder, so this cast to
        // VodViewHolder holds.
        bindViewHolder((VodViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class VodViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public ImageView favoriteView;
        public TextView titleView;

        public VodViewHolder(final View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.recycler_item_vod_image);
            favoriteView = itemView.findViewById(R.id.vod_fav);
            titleView = itemView.findViewById(R.id.vod_name);

            // A click passes the item view, the holder's position at click time and the fixed
            // value 2 to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onViewChanged(itemView, getPosition(), 2);
                }
            });

            // Runs both when the item gains focus and when it loses it, so lastPosition is also
            // moved when focus leaves an item.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    itemListener.onViewToggled(v, hasFocus, getPosition());
                    lastPosition = getPosition();
                }
            });

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
