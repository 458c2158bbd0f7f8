/*
 * Main screen activity of the app. On creation it tags the device as TV, phone or other in a
 * static application field, applies the saved language as the locale, and asks for phone and
 * storage permissions; the app exits if phone access is refused. After setup, key-up, focus, text,
 * toggle, item click and radio callbacks each go straight to a singleton handler fetched with the
 * activity, so the screen's behaviour lives in those handlers rather than here.
 */
package com.selnodor.eco.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.data.LocaleUpdater;
import com.selnodor.eco.fragments.VodFragment;
import com.selnodor.eco.control.ClickDispatcher;
import com.selnodor.eco.control.ItemClickHandler;
import com.selnodor.eco.control.ItemFocusHandler;
import com.selnodor.eco.control.RemoteKeyHandler;
import com.selnodor.eco.presenters.MenuPresenter;
import com.selnodor.eco.presenters.SettingsPresenter;

import java.util.Locale;

/* This is the main activity */
public class MainActivity extends BaseActivity {
    private Context context;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    private Fragment homeFragment;
    private int permissionRequestCode = 1;

    @Override
    @SuppressLint("CheckResult")
    protected void initUi() {
        // The menu is shown before it is refreshed, and settings are refreshed with the flag set
        // to true only after both menu calls return.
        MenuPresenter menuPresenter = MenuPresenter.getInstance(activity);
        menuPresenter.showMenu();
        menuPresenter.refreshMenu();
        SettingsPresenter.getInstance(activity).refreshSettings(true);

    }

    @Override
    @SuppressLint({"CheckResult", "ResourceType"})
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The handler runs first for every released key, but the value returned comes from the
        // superclass, so the handler's work plays no part in what is returned.
        RemoteKeyHandler.getInstance(activity).handleKey(keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onViewChanged(View view, int action, int value) {
        ItemFocusHandler.getInstance(activity).onItemAction(view, action, value);
    }

    @Override
    public void onViewText(View view, String value) {
        ClickDispatcher.getInstance(activity).handleClick(view, value);
    }

    @Override
    public void onViewToggled(View view, boolean isChecked, int type) {
        ItemFocusHandler.getInstance(activity).highlightItem(view, isChecked, type);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemClickHandler.getInstance(activity).onItemSelected(parent, view, position, id);
    }

    @Override
    public void onRadioButtonChecked(RadioButton radioButton, boolean isChecked, int position) {
        ClickDispatcher.getInstance(activity).selectCategory(radioButton, isChecked, position);
    }

    @Override
    public void onRadioGroupChecked(RadioGroup group, int checkedId) {
        ClickDispatcher.getInstance(activity).onRadioChanged(group, checkedId);
    }

    @Override
    public void onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long clicks go to the handler's onItemClick, while ordinary clicks above go to
        // onItemSelected.
        ItemClickHandler.getInstance(activity).onItemClick(parent, view, position, id);
    }

    /**
     * Sets IptvApplication.defaultTag to "TV", "Mobile" or "TaborBox", judging first by the UI
     * mode and otherwise by the WebView user agent.
     */
    public void disposeAll() {
        String userAgent;

        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            userAgent = "TV";
        } else {
            // A throwaway WebView supplies the default user agent string and is destroyed right
            // after it is read.
            WebView tabletWebView = new WebView(this);
            tabletWebView.layout(0, 0, 0, 0);
            WebSettings tabletWebSettings = tabletWebView.getSettings();
            userAgent = tabletWebSettings.getUserAgentString();
            tabletWebView.destroy();
            // Both words are needed: an agent with "Android" and "Mobile" gives "Mobile", while
            // one with "Android" but no "Mobile", or with neither, gives "TaborBox".
            if (userAgent.contains("Android") && userAgent.contains("Mobile")) {
                userAgent = "Mobile";
            } else {
                userAgent = "TaborBox";
            }
        }
        IptvApplication.defaultTag = userAgent;
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
    }

    public void requestPhonePermissions() {
        // Build.VERSION.SDK is a string and is parsed here; for example "23" gives 23, which is
        // above 22, so the runtime check runs, while on 22 or lower nothing is asked.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() > 22) {
            // Only READ_PHONE_STATE is checked, so if it is already granted the storage
            // permissions are not requested even when they are missing.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, or a denied first entry (READ_PHONE_STATE, listed first in the
        // request), ends the app; later entries are not checked.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            IptvApplication.getInstance().exitApp();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        IptvApplication.getInstance().registerActivity(this);

        context = this;
        disposeAll();
        // The language code from Analytics becomes the locale applied to this context before
        // permissions are requested.
        Locale locale = new Locale(Analytics.getLanguage(this));
        LocaleUpdater.apply(context, locale);
        requestPhonePermissions();
        homeFragment = new VodFragment();
    }
}
