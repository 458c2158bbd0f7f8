/*
 * Lists subtitles by language in text_view_subtitle_item rows. Each bind reads the selected
 * subtitle from the BaseActivity's cache, so the context passed in must be a BaseActivity or
 * getView throws ClassCastException.
 */
package com.selnodor.eco.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.subtitle.Subtitle;

import java.util.List;

public class SubtitleAdapter extends BaseAdapter {
	// Private data
	private List<Subtitle> items = null;
	private LayoutInflater inflater = null;
	private AbsListView listView = null;
	private int selectedPosition = -1;
	private Context context;

	public SubtitleAdapter(Context context, List<Subtitle> items) {
		this.items = items;
		this.listView = listView;
		this.context = context;

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public Subtitle getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View pView = convertView;

        // New rows are inflated with a null parent; a recycled row is reused with whatever text
        // and background it had.
        if (pView == null) {
            pView = this.inflater.inflate(R.layout.text_view_subtitle_item, null);
        }

		// The selection is read once per bind. When any subtitle is selected, each bound row gets
		// the selector_vod_category_radio_button background. When none is selected, the background
		// is left as inflated, or as the recycled row had it.
		Subtitle _selSub =((BaseActivity) context).cache.getSelectedSubtitle();
		Subtitle subtitle = getItemAt(position);
		TextView name = (TextView) pView.findViewById(R.id.subtitle_name);

		name.setText(subtitle.getLanguage());

		if(_selSub != null)
			name.setBackground(context.getResources().getDrawable(R.drawable.selector_vod_category_radio_button));

		return pView;
	}
}
