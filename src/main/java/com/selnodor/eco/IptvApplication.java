/*
 * Application subclass whose onCreate publishes itself through a static getter, builds an
 * ExoPlayer user-agent string, sets the default Calligraphy font, and initialises DBFlow and
 * Universal Image Loader. It also keeps a list of the activities passed to registerActivity, so
 * that exitApp can finish each one before System.exit(0) ends the process.
 */
package com.selnodor.eco;

import android.app.Activity;
import android.content.Context;

import com.google.android.exoplayer2.util.Util;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * custom Application class handle activities in the application on life cycle
 */
public class IptvApplication extends android.support.multidex.MultiDexApplication {

    private static IptvApplication instance = null;
    private static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static IptvApplication getInstance() {
        return instance;
    }
    public static String defaultTag = "";
    protected String userAgent;

    private final long timeout = 20;

    private List<Activity> activities = new ArrayList<>();

    public IptvApplication() {
    }

    public static void initImageLoader(Context context) {
        // NORM_PRIORITY - 2 gives thread priority 3. LIFO serves the newest image request first.
        // MD5 file names keep disk cache file names valid whatever the URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    public void registerActivity(Activity activity) {

        if (activity != null) {
            activities.add(activity);
        }
    }

    public void initDatabase() {
        FlowManager.init(this);
    }

    public boolean hasExtensions() {

        return "".equals("withExtensions");
    }

    public void exitApp() {
        // Only activities handed to this class's registerActivity are finished here; BaseActivity
        // keeps a separate static list.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }

        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getInstance() works for code run by the initialisers below.
        instance = this;
        appContext = getApplicationContext();
        userAgent = Util.getUserAgent(this, "IptvApplication");

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto/RobotoRegular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
                );
        // FlowManager.init must run before any DBFlow database access.
        initDatabase();
        initImageLoader(getApplicationContext());
    }
}
