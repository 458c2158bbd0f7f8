/*
 * Supplies a list view with one row per Language, each row a popup_lang_list_item layout whose
 * lang_name text shows that language's name. A row the list hands back is reused, and only a
 * missing row is inflated.
 */
package com.selnodor.eco.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnodor.eco.R;
import com.selnodor.eco.model.language.Language;

import java.util.List;

public class LanguageListAdapter extends BaseAdapter {
	// Private data
	private List<Language> items = null;
	private LayoutInflater inflater = null;
	private AbsListView listView = null;

	private Context context;

	public LanguageListAdapter(Context context, List<Language> items) {
		this.items = items;
		this.listView = listView;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public Language getItemAt(int position) {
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
		// The position doubles as the id, so ids follow list order rather than the language
		// itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View pView = convertView;

		// A recycled row keeps its views and only has its text replaced; a new row is inflated
		// with a null parent, so layout attributes on its root are ignored.
		if (pView == null)
			pView = this.inflater.inflate(R.layout.popup_lang_list_item, null);

		Language video = getItemAt(position);

		((TextView) pView.findViewById(R.id.lang_name)).setText(video.getName());

		return pView;
	}
}
