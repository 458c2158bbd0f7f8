/*
 * Routes clicks and selection changes from the app's list views to whichever media fragment is
 * attached, choosing the branch by the id of the list that raised the event. Fragments are looked
 * up by tag through the activity's tracker on every call. The clicked item is compared by
 * reference with the selection held in the activity's cache, which decides between acting on the
 * current item and switching to a new one. The clicked row's top offset and position are written
 * to the activity's coordinator under per-list keys. One shared instance is obtained through
 * getInstance.
 */
package com.selnodor.eco.control;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.adapters.CategoriesAdapter;
import com.selnodor.eco.adapters.ChannelsAdapter;
import com.selnodor.eco.adapters.MusicsAdapter;
import com.selnodor.eco.adapters.RadiosAdapter;
import com.selnodor.eco.adapters.SubtitleAdapter;
import com.selnodor.eco.fragments.LiveTvFragment;
import com.selnodor.eco.fragments.MusicFragment;
import com.selnodor.eco.fragments.PlayerFragment;
import com.selnodor.eco.fragments.RadioFragment;
import com.selnodor.eco.fragments.SeriesDetailFragment;
import com.selnodor.eco.fragments.VodDetailFragment;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.presenters.MusicPresenter;
import com.selnodor.eco.presenters.RadioPresenter;

public class ItemClickHandler
{

	/**
	 * Set once by the first getInstance call and reused by every later call; it must be a
	 * BaseActivity because every handler method casts it.
	 */
	private Context context;
	private static Object lock = new Object();
	private static volatile ItemClickHandler instance;

	public ItemClickHandler(Context context)
	{
		this.context = context;
	}

	/**
	 * Double-checked locking: the volatile field is read once without the lock, and only when it
	 * is still null does the code lock and check again, so concurrent first calls create one
	 * instance. Once an instance exists, the context argument is ignored.
	 */
	public static ItemClickHandler getInstance(Context context)
	{
		ItemClickHandler itemClickHandler = instance;
		if (itemClickHandler == null)
		{
			synchronized (lock)
			{
				itemClickHandler = instance;
				if (itemClickHandler == null)
				{
					itemClickHandler = new ItemClickHandler(context);
					instance = itemClickHandler;
				}
			}
		}
		return itemClickHandler;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// All five fragments are looked up before the switch, and each branch below runs only when
		// its own lookup is non-null.
		LiveTvFragment tvFragment = (LiveTvFragment) ((BaseActivity) context).tracker.findFragment("fragment_tv");
		MusicFragment musicFragment = (MusicFragment) ((BaseActivity) context).tracker.findFragment("fragment_music");
		RadioFragment radioFragment = (RadioFragment) ((BaseActivity) context).tracker.findFragment("fragment_radio");
		VodDetailFragment vodDetailFragment = (VodDetailFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod_detail");
		SeriesDetailFragment seriesDetailFragment = (SeriesDetailFragment) ((BaseActivity) context).tracker.findFragment("fragment_series_detail");

		switch (parent.getId())
		{
			// Music and radio share this handling (radio's list has its own id). If both fragments
			// are attached, both blocks run on the same clicked item.
			case R.id.category_list:
			case R.id.radio_category_list:
				if (musicFragment != null)
				{
					// The item is cast to Category, so the adapter behind this list must hold
					// Category objects.
					Category category = (Category) parent.getAdapter().getItem(position);

					((BaseActivity) context).coordinator.putInt("SELECTED_MUSIC_CATEGORY_Y_POSITION", view.getTop());
					((BaseActivity) context).coordinator.putInt("SELECTED_MUSIC_CATEGORY_POSITION", position);

					// Reference comparison: clicking the category that is already selected only
					// records the row offset and position above and does not reload anything.
					if (category != ((BaseActivity) context).cache.getSelectedCategory())
					{
						((BaseActivity) context).cache.setSelectedCategory(category);
						((CategoriesAdapter) ((ListView) parent).getAdapter()).setSelectedPosition(position);
						// The reload passes the cache's current favorites-only and search-open
						// flags along with the new category.
						musicFragment.reloadMusics(((BaseActivity) context).cache.isFavoritesOnly(), ((BaseActivity) context).cache.searchOpen);
					}

				}
				if (radioFragment != null)
				{
					Category category = (Category) parent.getAdapter().getItem(position);

					((BaseActivity) context).coordinator.putInt("SELECTED_RADIO_CATEGORY_Y_POSITION", view.getTop());
					((BaseActivity) context).coordinator.putInt("SELECTED_RADIO_CATEGORY_POSITION", position);

					if (category != ((BaseActivity) context).cache.getSelectedCategory())
					{
						((BaseActivity) context).cache.setSelectedCategory(category);
						((CategoriesAdapter) ((ListView) parent).getAdapter()).setSelectedPosition(position);
						radioFragment.reloadRadios(((BaseActivity) context).cache.isFavoritesOnly(), ((BaseActivity) context).cache.searchOpen);
					}
				}
				break;
			case R.id.channel_list:
				if (tvFragment != null)
				{
					Channel channel = (Channel) parent.getAdapter().getItem(position);

					((BaseActivity) context).coordinator.putInt("SELECTED_CHANNEL_Y_POSITION", view.getTop());
					((BaseActivity) context).coordinator.putInt("SELECTED_CHANNEL_POSITION", position);

					PlayerFragment player = tvFragment.getPlayer();
					// The second clause reduces to isPlaying() because the first clause already
					// requires the same channel. Re-clicking the channel that is playing enters
					// player mode. A different channel, or the selected one while it is not
					// playing, is stored, highlighted and played.
					if (channel == ((BaseActivity) context).cache.getSelectedChannel() && (channel != ((BaseActivity) context).cache.getSelectedChannel() || player.getPlayerController().isPlaying()))
						tvFragment.enterPlayerMode();
					else
					{
						((BaseActivity) context).cache.setSelectedChannel(channel);
						((ChannelsAdapter) ((ListView) parent).getAdapter()).setSelectedPosition(position);
						tvFragment.playChannel(channel);
					}
				}
				break;

			case R.id.music_list:
				if (musicFragment != null)
				{
					Music music = (Music) parent.getAdapter().getItem(position);

					((BaseActivity) context).coordinator.putInt("SELECTED_MUSIC_Y_POSITION", view.getTop());
					((BaseActivity) context).coordinator.putInt("SELECTED_MUSIC_POSITION", position);

					PlayerFragment player = musicFragment.getPlayer();
					// Same rule as channels: re-clicking the music that is playing pauses it.
					// Otherwise the item is stored, highlighted and played, and then artwork is
					// loaded into the player view.
					if (music == ((BaseActivity) context).cache.getSelectedMusic() && (music != ((BaseActivity) context).cache.getSelectedMusic() || player.getPlayerController().isPlaying()))
						musicFragment.pausePlayer();
					else
					{
						((BaseActivity) context).cache.setSelectedMusic(music);
						((MusicsAdapter) ((ListView) parent).getAdapter()).setSelectedPosition(position);
						musicFragment.playMusic(music);
						if (player != null)
							MusicPresenter.getInstance(context).loadArtwork(player.getPlayerView());
					}

				}
				// The radio screen uses this same list id, so when the radio fragment is attached
				// the same position is read as a Radio.
				if (radioFragment != null)
				{
					Radio radio = (Radio) parent.getAdapter().getItem(position);

					((BaseActivity) context).coordinator.putInt("SELECTED_RADIO_Y_POSITION", view.getTop());
					((BaseActivity) context).coordinator.putInt("SELECTED_RADIO_POSITION", position);

					PlayerFragment player = radioFragment.getPlayer();
					// Re-clicking the radio that is playing pauses it. Otherwise the radio is
					// stored, highlighted, played and its artwork loaded.
					if (radio == ((BaseActivity) context).cache.getSelectedRadio() && (radio != ((BaseActivity) context).cache.getSelectedRadio() || player.getPlayerController().isPlaying()))
						radioFragment.pausePlayer();
					else
					{
						((BaseActivity) context).cache.setSelectedRadio(radio);
						((RadiosAdapter) ((ListView) parent).getAdapter()).setSelectedPosition(position);
						radioFragment.playRadio(radio);
						if (player != null)
							RadioPresenter.getInstance(context).loadArtwork(player.getPlayerView());
					}
				}
				break;
			// Clicking a subtitle entry only moves focus up to the VOD detail play button; the
			// subtitle itself is stored by onItemSelected.
			case R.id.subtitles_group:
				if (vodDetailFragment != null)
					vodDetailFragment.getPlayButton().requestFocus(View.FOCUS_UP);
				break;
		}
	}

	/**
	 * Selection changes on the three media lists all write one shared TEMP_POSITION key, so the
	 * latest selection overwrites the others. radio_category_list is not handled here.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		Subtitle subtitle;

		switch (parent.getId())
		{
			case R.id.category_list:
			case R.id.channel_list:
			case R.id.music_list:
				((BaseActivity) context).coordinator.putInt("TEMP_POSITION", position);
				break;
			case R.id.subtitles_group:
				// The adapter is cast to SubtitleAdapter and read through its getItemAt method.
				SubtitleAdapter adapter = (SubtitleAdapter) parent.getAdapter();
				subtitle = adapter.getItemAt(position);

				((BaseActivity) context).cache.setSelectedSubtitle(subtitle);
				// The adapter is notified after the cache is updated, so its rows redraw against
				// the newly selected subtitle.
				adapter.notifyDataSetChanged();
				break;
		}

	}
}
