/*
 * Abstract base for the app's full-screen activities. onCreate sets the window flags, inflates
 * getLayoutResId(), binds views, fills the public helper fields, registers the instance in the
 * static activities list, and calls initUi() last. A static map of Disposable objects keyed by
 * string is shared by all activities: disposeByKey ends one entry and disposeAll ends every live
 * one. onDestroy unregisters and finishes the activity, disposes subscriptions and then kills the
 * app process.
 */
package com.selnodor.eco;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.selnodor.eco.listener.ViewEventListener;
import com.selnodor.eco.presenter.ContentLoader;
import com.selnodor.eco.selection.AppConfig;
import com.selnodor.eco.selection.AppState;
import com.selnodor.eco.selection.ContentSelector;
import com.selnodor.eco.selection.FontCache;
import com.selnodor.eco.selection.PreferenceStore;
import com.selnodor.eco.selection.Tracker;
import com.selnodor.eco.selection.WidgetFactory;
import com.selnodor.eco.shared.SharedObject;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends FragmentActivity implements ViewEventListener {

    public IptvApplication app;

    /**
     * Static, so a single list spans every subclass instance; registerActivity adds to it and
     * finishActivity removes from it.
     */
    public static ArrayList<BaseActivity> activities = new ArrayList<BaseActivity>();

    public static HashMap<String, Disposable> disposables = new HashMap<String, Disposable>();

    public Activity activity;
    public SharedObject    repository;
    public ContentLoader   presenter;
    public PreferenceStore coordinator;
    public Tracker         tracker;
    public FontCache       prefs;
    public AppState        cache;
    public ContentSelector listener;
    public WidgetFactory   settings;
    public AppConfig       config;

    public Handler handler;

    /**
     * An unknown key does nothing. A known key is always removed, but dispose() is called only for a
     * non-null value whose isDisposed() returns false.
     */
    public static void disposeByKey(String key) {

        if (disposables.containsKey(key)) {

            Disposable disposable = disposables.get(key);

            if (disposable != null && !disposable.isDisposed()) {
                System.out.println("jordan disposed: " + key);
                disposable.dispose();
            }
            disposables.remove(key);

            System.out.println("jordan mDisposableList: " + disposables);

        }
    }

    /**
     * Entries that are null or whose isDisposed() returns true are not disposed and stay in the map.
     */
    private void disposeAll() {

        if (disposables.size() > 0) {
            // dispose every live entry and drop it from the map through the entry set
            disposables.entrySet().removeIf(entry -> {
                Disposable v = entry.getValue();
                if (v != null && !v.isDisposed()) {
                    System.out.println("jordan disposed: " + entry.getKey());
                    v.dispose();
                    return true;
                }
                return false;
            });
        }
    }

    public BaseActivity() {
        super();

    }

    public ArrayList<BaseActivity> registerActivity(BaseActivity activity) {

        if (activities != null) {
            activities.add(activity);
        }

        return activities;
    }

    protected abstract void initUi();

    public boolean finishActivity(Activity activity) {

        if (activities != null && activities.contains(activity)) {

            boolean remIt=activities.remove(activity);


            activity.finish();
            return remIt;
        } else {
            // An unregistered activity is still finished; the false result only says that it was
            // not in the list.
            activity.finish();
            return false;
        }


    }

    protected abstract int getLayoutResId();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // in it.
        setContentView(getLayoutResId());

        ButterKnife.bind(this);

        // The cast holds only when the manifest names IptvApplication as the application class;
        // otherwise it throws ClassCastException.
        app = (IptvApplication) getApplicationContext();

        config = AppConfig.getInstance();

        activity = this;
        handler = new Handler();
        repository = SharedObject.getInstance(this);
        presenter = ContentLoader.getInstance(this);
        // Unlike the neighbouring helpers, PreferenceStore is created new for each activity, and
        // its init() below runs only after every field is set.
        coordinator = new PreferenceStore(this);
        tracker = Tracker.getInstance(this);
        prefs = FontCache.getInstance(this);
        cache = AppState.getInstance();
        listener = ContentSelector.getInstance(this);
        settings = WidgetFactory.getInstance(this);

        coordinator.init();

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // 160 times the density scale gives a dpi figure: for example, 1.5 gives 240. The int cast
        // of density alone truncates 1.5 to 1.
        int id = (int) (160 * metrics.density);
        int density = (int) metrics.density;
        System.out.println("density 0: " + this.getResources().getDisplayMetrics().toString());
        System.out.println("density 1: " + this.getWindowManager().getDefaultDisplay().toString());

        System.out.println("densityDpi: " + id);
        System.out.println("density: " + density);
        System.out.println("metrics: " + metrics);

        registerActivity(this);

        // Called last so that subclass setup sees the bound views and all helper fields.
        initUi();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        finishActivity(this);
        disposeAll();
        // Ends the whole process every time any subclass instance is destroyed, so the unregister
        // and dispose steps above must come first.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
