/*
 * Maps remote-control key codes to actions on whichever live TV, radio, music and VOD fragments
 * are attached, looking each one up by tag through the activity's tracker on every key. Several
 * keys act on live TV only in full player mode and others only outside it, based on the cache's
 * isPlayerFullMode flag. Some keys fan out to every attached fragment, so one press can affect
 * more than one screen. Codes not listed fall through with no effect. One shared instance comes
 * from getInstance.
 */
package com.selnodor.eco.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.fragments.LiveTvFragment;
import com.selnodor.eco.fragments.MusicFragment;
import com.selnodor.eco.fragments.RadioFragment;
import com.selnodor.eco.fragments.VodFragment;

public class RemoteKeyHandler
{

	private Context context;
	private static Object lock = new Object();
	private static volatile RemoteKeyHandler instance;

	public RemoteKeyHandler(Context context)
	{
		this.context = context;
	}

	/**
	 * Uses the same double-checked locking as the other handlers; later calls ignore their context
	 * argument.
	 */
	public static RemoteKeyHandler getInstance(Context context)
	{
		RemoteKeyHandler remoteKeyHandler = instance;
		if (remoteKeyHandler == null)
		{
			synchronized (lock)
			{
				remoteKeyHandler = instance;
				if (remoteKeyHandler == null)
				{
					remoteKeyHandler = new RemoteKeyHandler(context);
					instance = remoteKeyHandler;
				}
			}
		}
		return remoteKeyHandler;
	}

	@SuppressLint({"CheckResult", "ResourceType"})
	public void handleKey(int keyCode, KeyEvent keyEvent)
	{
		System.out.println("jordan keycode: " + keyCode);
		// HOT KEYS
		LiveTvFragment tvFragment = (LiveTvFragment) ((BaseActivity) context).tracker.findFragment("fragment_tv");
		RadioFragment radioFragment = (RadioFragment) ((BaseActivity) context).tracker.findFragment("fragment_radio");
		MusicFragment musicFragment = (MusicFragment) ((BaseActivity) context).tracker.findFragment("fragment_music");
		VodFragment vodFragment = (VodFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod");

		switch (keyCode)
		{
			// These two codes only leave player mode, and only when the TV fragment is attached
			// and in full mode.
			case 23:
			case 66:
				if (tvFragment != null && ((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.exitPlayerMode();
				break;
			// Only the music fragment reacts to this code; radio and TV ignore it.
			case 85:
				if (musicFragment != null)
					musicFragment.pausePlayer();
				break;
			// The ten consecutive codes 7 to 16 pass the event's getNumber() digit to the TV
			// fragment in full mode, so keyEvent must be non-null for them.
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				if (tvFragment != null && ((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.inputDigit(keyEvent.getNumber());
				break;
			// In full mode, codes 19 and 92 play the selected channel, while 20 and 93 below
			// reload it.
			case 19:
			case 92:
				if (tvFragment != null && ((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.playSelectedChannel();
				break;
			case 20:
			case 93:
				if (tvFragment != null && ((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.reloadSelectedChannel();
				break;
			// TV steps channels only outside full mode, while music and radio step tracks whenever
			// attached; 87 moves forward and 88 moves back.
			case 87:
				if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.nextChannel();
				if (musicFragment != null)
					musicFragment.playNext();
				if (radioFragment != null)
					radioFragment.playNext();
				break;
			case 88:
				if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.previousChannel();
				if (musicFragment != null)
					musicFragment.playPrevious();
				if (radioFragment != null)
					radioFragment.playPrevious();
				break;
			// Codes 89 and 90 start and stop the music player respectively, and no other fragment
			// reacts to them.
			case 89:
				if (musicFragment != null)
					musicFragment.startPlayer();
				break;
			case 90:
				if (musicFragment != null)
					musicFragment.stopPlayer();
				break;
			// In codes 183 to 186, TV acts only outside full mode, while VOD, music and radio
			// respond whenever attached. 183 and 186 reach only TV.
			case 183:
				if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.hideChannelList();
				break;
			case 184:
				if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.showCategoryPopup();
				if (vodFragment != null)
					vodFragment.showLanguagePopup();
				if (musicFragment != null)
					musicFragment.showCategoryPopup();
				if (radioFragment != null)
					radioFragment.showCategoryPopup();
				break;
			case 185:
				if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.showSearchPopup();
				if (vodFragment != null)
					vodFragment.showSearchPopup();
				if (musicFragment != null)
					musicFragment.showSearchPopup();
				if (radioFragment != null)
					radioFragment.showSearchPopup();
				break;
			case 186:
				if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode())
					tvFragment.toggleFavorites();
				break;
		}
	}
}
