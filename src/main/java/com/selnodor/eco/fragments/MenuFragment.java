/*
 * Main menu that sends each button click to the shared listener with its tag. The layout chosen
 * depends on whether the application's default tag is "Mobile". When the view is ready, it shows
 * or adds the header fragment in the header frame and displays a toast with the screen density and
 * pixel size. On each resume it sets the activity background, moves focus to the button for the
 * cached current section, and clears the header's language text and background.
 */
package com.selnodor.eco.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.OnClick;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;

import java.util.List;

public class MenuFragment extends BaseFragment {

    /**
     * onResume iterates this list to find the button for the current section.
     */
    @BindViews
    List<Button> buttonViews;
    private HeaderFragment headerFragment;


    @Override
    public int getLayoutId() {
        if (IptvApplication.defaultTag.equals("Mobile")) {
            return R.layout.fragment_menu;
        } else {
            return R.layout.fragment_tv_menu;
        }
    }

    @Override
    public void onViewReady(View view) {
        ((BaseActivity)activity).cache.overlayShown = false;
        this.rootView = view;
        tag = "fragment_menu";
        // onResume replaces this reference with a fresh lookup by tag.
        headerFragment = (HeaderFragment) ((BaseActivity)activity).tracker.showOrAdd("fragment_header", R.id.frame_header);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int density = getResources().getDisplayMetrics().densityDpi;
        // For example, a default tag of "Mobile" at 320 dpi on a 1080x1920 screen gives
        // "Mobile==Dpi==320****1080x1920".
        String message = IptvApplication.defaultTag + "==Dpi==" + density + "****" +
                displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
        Toast mToast=Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @OnClick
    public void buttonClick(Button button) {
        listener.onViewText(button, tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.findViewById(R.id.main_container)
                .setBackground(getResources().getDrawable(R.drawable.background));
        headerFragment = (HeaderFragment) ((BaseActivity)activity).tracker.findFragment("fragment_header");
        // Section codes map to buttons: 1 is tv, 2 vod, 3 radio, 4 music, 5 tvseries and 6
        // settings. Only the button whose id matches the current code requests focus, and any
        // other code moves no focus.
        for (Button button : buttonViews) {
            if (((BaseActivity)activity).cache.getCurrentSection() == 3) {
                if (button.getId() == R.id.button_radio) {
                    button.requestFocus(View.FOCUS_DOWN);
                }
            }
            if (((BaseActivity)activity).cache.getCurrentSection() == 1) {
                if (button.getId() == R.id.button_tv) {
                    button.requestFocus(View.FOCUS_DOWN);
                }
            }
            if (((BaseActivity)activity).cache.getCurrentSection() == 4) {
                if (button.getId() == R.id.button_music) {
                    button.requestFocus(View.FOCUS_DOWN);
                }
            }
            if (((BaseActivity)activity).cache.getCurrentSection() == 2) {
                if (button.getId() == R.id.button_vod) {
                    button.requestFocus(View.FOCUS_DOWN);
                }
            }
            if(((BaseActivity)activity).cache.getCurrentSection() == 5) {
                if (button.getId() == R.id.button_tvseries) {
                    button.requestFocus(View.FOCUS_DOWN);
                }
            }
            if(((BaseActivity)activity).cache.getCurrentSection() == 6) {
                if (button.getId() == R.id.button_settings) {
                    button.requestFocus(View.FOCUS_DOWN);
                }
            }
        }


        // This step is skipped when the tracker finds no fragment under "fragment_header".
        if (headerFragment != null) {
            headerFragment.setLanguageText("");
            headerFragment.setHeaderBackground(R.color.transparent);
        }
    }
}
