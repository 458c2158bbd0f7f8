/*
 * Turns item actions and focus changes in the VOD and series grids into detail navigation and
 * focus highlighting, looking up the relevant fragment by tag through the activity's tracker each
 * time. onItemAction picks the VOD or series path from the event code, stores the chosen item in
 * the activity's cache, and asks the matching presenter to show its detail screen starting at 0.
 * highlightItem plays a zoom animation on the grid cell and toggles the selected state of its
 * title text. One shared instance comes from getInstance.
 */
package com.selnodor.eco.control;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.fragments.SeriesGridFragment;
import com.selnodor.eco.fragments.SeriesListFragment;
import com.selnodor.eco.fragments.VodFragment;
import com.selnodor.eco.fragments.VodsFragment;
import com.selnodor.eco.presenters.SeriesPresenter;
import com.selnodor.eco.presenters.VodPresenter;

public class ItemFocusHandler
{

	private Context context;
	private static Object lock = new Object();
	private static volatile ItemFocusHandler instance;
	/**
	 * Package-visible and overwritten by each highlightItem call on a grid cell, so it holds the
	 * title of the last highlighted cell.
	 */
	TextView titleText;

	public ItemFocusHandler(Context context)
	{
		this.context = context;
	}

	/**
	 * Uses the same double-checked locking as the other handlers, and the context from the first
	 * call is kept.
	 */
	public static ItemFocusHandler getInstance(Context context)
	{
		ItemFocusHandler itemFocusHandler = instance;
		if (itemFocusHandler == null)
		{
			synchronized (lock)
			{
				itemFocusHandler = instance;
				if (itemFocusHandler == null)
				{
					itemFocusHandler = new ItemFocusHandler(context);
					instance = itemFocusHandler;
				}
			}
		}
		return itemFocusHandler;
	}

	public void onItemAction(View view, int position, int event)
	{
		VodFragment vodFragment;
		SeriesListFragment seriesFragment;
		switch (event)
		{
			// Only the two scroll-axis constants take the VOD path; any other event value goes to
			// the series path below.
			case View.SCROLL_AXIS_VERTICAL:
			case View.SCROLL_AXIS_HORIZONTAL:
				vodFragment = (VodFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod");
				switch (view.getId())
				{
					case R.id.recycler_item_container:
						if (vodFragment != null)
						{
							VodsFragment vodsFragment = vodFragment.getVodsFragment();
							if (vodsFragment != null)
							{
								// The VOD item is stored with setVod while the series path uses
								// setSelectedVod, so the two paths fill different cache slots with
								// different Vod types.
								com.selnodor.eco.vod2.Vod vod = vodsFragment.getAdapter().getItemAt(position);
								((BaseActivity) context).cache.setVod(vod);
								VodPresenter.getInstance(context).showVodDetail(vod, 0);
							}
						}
						break;
				}
				break;
			default:
				seriesFragment = (SeriesListFragment) ((BaseActivity) context).tracker.findFragment("fragment_series");
				switch (view.getId())
				{
					case R.id.recycler_item_container:
						if (seriesFragment != null)
						{
							SeriesGridFragment seriesGridFragment = seriesFragment.getSeriesFragment();
							if (seriesGridFragment != null)
							{
								com.selnodor.eco.model.vod.Vod series = seriesGridFragment.getSeriesAdapter().getItemAt(position);
								((BaseActivity) context).cache.setSelectedVod(series);
								SeriesPresenter.getInstance(context).showSeriesDetail(series, 0);
							}
						}
						break;
				}
				break;
		}
	}

	public void highlightItem(View view, boolean hasFocus, int index)
	{
		Animation animation;
		VodFragment vodFragment;
		SeriesListFragment seriesFragment;

		switch (view.getId())
		{
			case R.id.recycler_item_container:
				vodFragment = (VodFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod");
				seriesFragment = (SeriesListFragment) ((BaseActivity) context).tracker.findFragment("fragment_series");
				// The title view id depends on the cache's seriesMode flag, so the flag must match
				// the grid being shown for the right view to be found.
				this.titleText = (TextView) view.findViewById((((BaseActivity) context).cache.seriesMode) ? R.id.series_name : R.id.vod_name);
				if (vodFragment != null || seriesFragment != null)
				{
					// Gaining focus plays zoom_in and marks the title selected; losing focus plays
					// zoom_out and clears it. The animation is loaded from resources again on
					// every change.
					if (hasFocus)
					{
						animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
						view.startAnimation(animation);
						titleText.setSelected(true);
					}
					else
					{
						animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
						view.startAnimation(animation);
						titleText.setSelected(false);
					}
				}
				break;
		}

	}
}
