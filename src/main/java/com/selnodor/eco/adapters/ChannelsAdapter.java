/*
 * Feeds channel rows to a list, each row showing the name, a four-digit zero-padded number, a
 * favorite marker and a logo loaded by Picasso. getView first resets each row's background and
 * text colors. It then highlights the row whose channel id equals the id of the cache's selected
 * channel and records that row's position and top offset in the activity's coordinator. The
 * context must be a BaseActivity because getView casts it to reach cache and coordinator.
 */
package com.selnodor.eco.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.model.channel.Channel;

import java.util.List;
import java.util.Locale;

public class ChannelsAdapter extends BaseAdapter {
    private List<Channel> items;
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private String tag = "ChannelsAdapter";

    /**
     * The Activity is stored as context and cast to BaseActivity during getView, and Picasso also
     * loads with it.
     */
    public ChannelsAdapter(Activity context, List<Channel> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public Channel getItemAt(int position) {
        return items.get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Pads by range rather than by format width: 7 gives 0007, 42 gives 0042, 512 gives 0512, and
     * 1000 or more stays as is, so 12345 gives 12345.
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
        // The row id is the position, so it is not tied to the channel.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a freshly inflated row gets a new holder; a recycled row reuses the one stored in
        // its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_view_item_channel, viewGroup, false);

            ChannelsAdapterViewHolder viewHolder = new ChannelsAdapterViewHolder(view);
            view.setTag(viewHolder);
        }

        ChannelsAdapterViewHolder viewHolder = (ChannelsAdapterViewHolder) view.getTag();

        // Retrieve the item
        Channel item = items.get(position);

        Resources resources = view.getContext().getResources();

        // Populate it with data
        viewHolder.name.setText(item.getName());

        // extraInfo must be an integer string, since Integer.valueOf throws NumberFormatException
        // otherwise. This call sits outside the try block below, so that exception leaves getView.
        viewHolder.number.setText(String.format(Locale.ENGLISH,"%s", formatNumber(Integer.valueOf(item.getExtraInfo()))));

        // The value is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        viewHolder.favorite.setVisibility(item.getPageSize());

        Channel selected = ((BaseActivity)this.context).cache.getSelectedChannel();

        // Background and both text colors are reset on every call because a recycled row may still
        // carry another channel's highlight.
        viewHolder.listViewItem.setBackgroundResource(R.drawable.channel_selector_list_view_item);
        viewHolder.number.setTextColor(resources.getColor(R.color.color_100_FFFFFF));
        viewHolder.name.setTextColor(resources.getColor(R.color.color_100_FFFFFF));

        // Channels are matched by equal ids, so a copy in the cache still highlights its row. With
        // no selected channel, no row is highlighted.
        if(selected != null && selected.getId().equals(item.getId())) {
            viewHolder.listViewItem.setBackgroundResource(R.drawable.channel_selector_list_view_item_pressed);
            ((BaseActivity)context).coordinator.putInt("SELECTED_CHANNEL_POSITION", position);
            ((BaseActivity)context).coordinator.putInt("SELECTED_CHANNEL_Y_POSITION", view.getTop());
        }

        // Any exception here is caught and printed so the row is still returned, with the
        // placeholder icon. This includes trim on a null logo, which skips the image call.
        try {
            String imageUrl = item.getLogo();
            imageUrl = imageUrl.trim();
            // Picasso resizes the logo to the 45dp dimension, fits it inside that box, and shows
            // the placeholder both while loading and when loading fails.
            Picasso.with(context)
                    .load(imageUrl)
                    .resizeDimen(R.dimen.dimen_45dp,R.dimen.dimen_45dp)
                    .centerInside()
                    .placeholder(R.drawable.ic_channel_icon_placeholder)
                    .error(R.drawable.ic_channel_icon_placeholder)
                    .into(viewHolder.icon);
        } catch (Exception e) {
            e.printStackTrace();
            // The placeholder is set directly because the Picasso request may not have been made.
            viewHolder.icon.setImageResource(R.drawable.ic_channel_icon_placeholder);
        }


        // Return the completed view to render on screen
        return view;
    }

    public static class ChannelsAdapterViewHolder {
        private String tag = "ChannelsAdapter/CategoriesAdapterViewHolder";

        @BindView(R.id.list_item_channel_name) TextView name;
        @BindView(R.id.list_item_channel_number) TextView number;
        @BindView(R.id.list_item_channel_icon) ImageView icon;
        @BindView(R.id.list_item_favorite_icon) ImageView favorite;
        @BindView(R.id.channel_list_item_container) ConstraintLayout listViewItem;
        /**
         * Binding goes through the generated
         * ChannelsAdapter$ChannelsAdapterViewHolder_ViewBinding, which throws if any of the five
         * views is absent.
         */
        public ChannelsAdapterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
