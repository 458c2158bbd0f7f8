/*
 * Supplies category rows to a list, each row showing the category name, and highlights the row
 * whose category is the one selected in the activity's cache. The highlight drawable depends on
 * the cache's current section. In sections 3 and 4 the selected row also writes its position and
 * top offset into the activity's coordinator, under radio or music keys. The context must be a
 * BaseActivity because getView casts it to reach cache and coordinator. Rows are recycled through
 * a view holder kept in each view's tag.
 */
package com.selnodor.eco.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.model.category.Category;

import java.util.List;

public class CategoriesAdapter extends BaseAdapter {
    private List<Category> items;
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private String tag = "CategoriesAdapter";

    /**
     * The Activity is kept only as a Context and is cast to BaseActivity in getView, so a
     * different Activity type fails there with ClassCastException rather than here.
     */
    public CategoriesAdapter(Activity context, List<Category> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public Category getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Stores the position and redraws every visible row; getView picks its highlight from the
     * cache's selected category, not from this field.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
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
        // The id is just the position, so ids change whenever items shift in the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a newly inflated row gets a new holder; a recycled row keeps the holder saved in
        // its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_view_item_category, viewGroup, false);

            CategoriesAdapterViewHolder viewHolder = new CategoriesAdapterViewHolder(view);
            view.setTag(viewHolder);
        }

        CategoriesAdapterViewHolder viewHolder = (CategoriesAdapterViewHolder) view.getTag();

        // Retrieve the item
        Category item = items.get(position);

        // Populate it with data
        viewHolder.name.setText(item.getName());

        // The selected category is matched by reference below, so the cache must hold the same
        // object as the list element, not an equal copy.
        Category selected = ((BaseActivity)context).cache.getSelectedCategory();

        // The default background is set first because a recycled row may still show the highlight
        // from the position it held before.
        viewHolder.name.setBackgroundResource(R.drawable.selector_category_list_view_item);

        // Mode 3 is radio, mode 4 is music
        if(item == selected) {
            // Section 3 gets the radio highlight; any other section gets the generic pressed
            // highlight.
            if(((BaseActivity)context).cache.getCurrentSection() == 3) {
                viewHolder.name.setBackgroundResource(R.drawable.selector_radio_category_list_view_item);
            } else {
                viewHolder.name.setBackgroundResource(R.drawable.selector_category_list_view_item_pressed);
            }
            // Saves the row's position and getTop; other sections save nothing. A freshly inflated
            // row has not been laid out yet, so getTop is 0 for it.
            if(((BaseActivity)context).cache.getCurrentSection() == 4) {
                ((BaseActivity)context).coordinator.putInt("SELECTED_MUSIC_CATEGORY_POSITION", position);
                ((BaseActivity)context).coordinator.putInt("SELECTED_MUSIC_CATEGORY_Y_POSITION", view.getTop());
            } else if(((BaseActivity)context).cache.getCurrentSection() == 3) {
                ((BaseActivity)context).coordinator.putInt("SELECTED_RADIO_CATEGORY_POSITION", position);
                ((BaseActivity)context).coordinator.putInt("SELECTED_RADIO_CATEGORY_Y_POSITION", view.getTop());
            }
        }

        // Return the completed view to render on screen
        return view;
    }

    public static class CategoriesAdapterViewHolder {
        private String tag = "CategoriesAdapter/CategoriesAdapterViewHolder";

        @BindView(R.id.list_item_category_name) TextView name;

        /**
         * Assigns name through the generated binding, which throws if the inflated layout lacks
         * the category name view.
         */
        public CategoriesAdapterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
