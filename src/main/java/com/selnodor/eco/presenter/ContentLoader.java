/*
 * Fetches portal content for an Android activity and reports every result to one ResultCallback
 * view. Login and settings are posted through a callback-based Request builder. Content lists run
 * as RxJava chains: the favourites list is fetched and stored first, then a flatMap requests the
 * content itself. Each chain is put into BaseActivity.disposables under a string key and removed
 * by that key when it errors or completes. State is shared through the activity's repository,
 * cache, coordinator and tracker, and every portal call reads the pid of the first stored server,
 * so fetchSettings must have filled the server list before any content load runs.
 */
package com.selnodor.eco.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Process;

import com.sdsmdg.tastytoast.TastyToast;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.http.callback.TypedCallback;
import com.selnodor.eco.http.request.Request;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.favorite.Favorite;
import com.selnodor.eco.model.login.Login;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.server.Server;
import com.selnodor.eco.server.Servers;
import com.selnodor.eco.model.vod.Vod;
import com.selnodor.eco.selection.AppSettings;
import com.selnodor.eco.selection.ContentSelector;
import com.selnodor.eco.selection.DeviceInfo;
import com.selnodor.eco.selection.SecurityInfo;
import com.selnodor.eco.storage.ApiService;
import com.selnodor.eco.storage.CacheService;
import com.selnodor.eco.storage.SessionService;
import com.selnodor.eco.listener.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Process-wide singleton. The static helpers at the end of the class are the bodies of the chain
 * callbacks; each receives the instance as presenter and reaches its context, view and device
 * fields through it.
 */
public class ContentLoader {
    /**
     * The field is volatile so that the unsynchronized first check in getInstance only ever sees a
     * fully constructed loader.
     */
    private static volatile ContentLoader instance = null;
    private static Object lock = new Object();
    /**
     * Package-private and static because the static map* helpers build the second request of each
     * chain from it. It is created once, when the class loads.
     */
    static ApiService apiService = ApiClient.createService(ApiService.class);
    private static SessionService sessionStore = ApiClient.createService(SessionService.class);
    private static CacheService cacheManager = ApiClient.createService(CacheService.class);
    /**
     * Almost every method casts this to BaseActivity, so the loader only works with a context of
     * that type. The singleton keeps whichever context created it for as long as the process
     * lives.
     */
    Context context;
    /**
     * Stays null until setView is called, and every load calls back into it, so setView has to
     * come first. There is only one slot, so a chain still running from an earlier call reports to
     * whatever view was set last.
     */
    ResultCallback view;
    DeviceInfo deviceInfo;
    private AppSettings appSettings;
    /**
     * Written from the checked login after each successful login answer.
     */
    private String expireDate;
    SecurityInfo securityInfo;

    /**
     * Private so that instances are only created through getInstance. Device and security details
     * are fetched once here and reused for every request.
     */
    private ContentLoader(Context context) {
        this.context = context;
        this.deviceInfo = DeviceInfo.getInstance(context);
        this.appSettings = AppSettings.getInstance(context);
        this.securityInfo = SecurityInfo.getInstance();
    }

    /**
     * Double-checked locking: the fast path skips the lock once an instance exists. The context
     * argument only matters on the first call; later callers get the existing loader no matter
     * which context they pass.
     */
    public static ContentLoader getInstance(Context context) {
        ContentLoader contentLoader;
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            // Re-reads the field inside the lock, so two threads racing past the first check still
            // create only one loader.
            contentLoader = instance;
            if (contentLoader == null) {
                contentLoader = new ContentLoader(context);
                instance = contentLoader;
            }
        }
        return contentLoader;
    }

    /**
     * Callers pass type 3 on every failure path. The login path instead passes through the type
     * returned by handleLoginList.
     */
    private void showToast(int type, String title, String message) {
        TastyToast.makeText(this.context, message, 1, type);
    }

    /**
     * Stores the radios, then walks them once. An item with a non-empty language gets the next
     * formatted code and adds its category and language to the filter sets. For example, radios
     * with languages "en", "" and "fr" get formatCode(1), no tag and formatCode(2). Favourites
     * come from the list stored by mapUpdateList just before this runs.
     */
    private void onRadiosLoaded(List list) {
        ((BaseActivity) this.context).repository.withRadios(list);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        // LinkedHashSet drops duplicate categories and languages but keeps them in first-seen
        // order, so the stored filters follow the order of the list.
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        // The counter only advances for items that have a language, so the codes stay gap-free
        // over that subset.
        AtomicInteger counter = new AtomicInteger(1);
        for (Radio radio : (List<Radio>) list) {
            if (radio.getLanguage() != null && !radio.getLanguage().equals("")) {
                radio.setTag(((BaseActivity) this.context).listener.formatCode(counter.getAndIncrement()));
                categories.add(radio.getCategory());
                groups.add(radio.getLanguage());
            }
            // Matching builds a Favorite from the item id and relies on how Favorite defines
            // equality. It applies to every item, including those without a language.
            if (favorites.contains(new Favorite(radio.getRadioId()))) {
                radio.setFav(true);
                radio.setVolume(0);
            }
        }
        ((BaseActivity) this.context).listener.storeCategories(categories);
        ((BaseActivity) this.context).listener.storeFilters(groups);
        // Reports true once the repository and the filter sets are updated. The loader fragment is
        // hidden later, in the completion action.
        this.view.onSuccess(Boolean.valueOf(true));
    }

    /**
     * Copies the list into a typed ArrayList before storing it. Each element is cast to Music
     * during the copy, so an element of another type throws before anything is stored.
     */
    private void onMusicsLoaded(List list) {
        ArrayList<Music> musics = new ArrayList<>();
        for (Music music : (List<Music>) list) {
            musics.add(music);
        }
        ((BaseActivity) this.context).repository.withGenres(musics);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        // Same numbering and filter collection as the radio list, but the code goes into
        // extraInfo. A favourite is marked with setSelected(true) and page size 0.
        for (Music music : musics) {
            if (music.getLanguage() != null && !music.getLanguage().equals("")) {
                music.setExtraInfo(((BaseActivity) this.context).listener.formatCode(counter.getAndIncrement()));
                categories.add(music.getCategory());
                groups.add(music.getLanguage());
            }
            if (favorites.contains(new Favorite(music.getId()))) {
                music.setSelected(true);
                music.setPageSize(0);
            }
        }
        ((BaseActivity) this.context).listener.storeCategories(categories);
        ((BaseActivity) this.context).listener.storeFilters(groups);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    /**
     * Series are stored through setAds and then numbered, filtered and favourite-marked with the
     * same rules as the music list.
     */
    private void onSeriesLoaded(List list) {
        ((BaseActivity) this.context).repository.setAds(list);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        for (Vod series : (List<Vod>) list) {
            if (series.getLanguage() != null && !series.getLanguage().equals("")) {
                series.setExtraInfo(((BaseActivity) this.context).listener.formatCode(counter.getAndIncrement()));
                categories.add(series.getCategory());
                groups.add(series.getLanguage());
            }
            if (favorites.contains(new Favorite(series.getId()))) {
                series.setSelected(true);
                series.setPageSize(0);
            }
        }
        ((BaseActivity) this.context).listener.storeCategories(categories);
        ((BaseActivity) this.context).listener.storeFilters(groups);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    /**
     * Movies use the vod2 Vod type. Their audio field plays the role the language field has in the
     * other lists, and their code goes into the subtitle field.
     */
    private void onMoviesLoaded(List list) {
        ((BaseActivity) this.context).repository.setVods(list);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        for (com.selnodor.eco.vod2.Vod movie : (List<com.selnodor.eco.vod2.Vod>) list) {
            if (movie.getAudio() != null && !movie.getAudio().equals("")) {
                movie.setSubtitle(((BaseActivity) this.context).listener.formatCode(counter.getAndIncrement()));
                categories.add(movie.getCategory());
                groups.add(movie.getAudio());
            }
            if (favorites.contains(new Favorite(movie.getId()))) {
                movie.setFavorite(true);
                movie.setPageSize(0);
            }
        }
        ((BaseActivity) this.context).listener.storeCategories(categories);
        ((BaseActivity) this.context).listener.storeFilters(groups);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    /**
     * Builds the live channel list: server channels first, then any stored featured channels.
     */
    private void onChannelsLoaded(List list) {
        ArrayList channels = new ArrayList<>();
        for (Channel channel : (List<Channel>) list) {
            channels.add(channel);
        }
        // Popcorn channels are appended to the live list when enabled and loaded
        if (Analytics.isPopcornEnabled(this.context) && ((BaseActivity) this.context).repository.getFeaturedChannels() != null) {
            // Featured channels are only present after loadUpdates has completed, so it must run
            // before loadChannels for them to be appended. Appended channels are numbered and
            // filtered like the rest.
            for (int i = 0; i < ((BaseActivity) this.context).repository.getFeaturedChannels().size(); i++) {
                channels.add(((BaseActivity) this.context).repository.getFeaturedChannels().get(i));
            }
        }
        ((BaseActivity) this.context).repository.setChannels(channels);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        for (Channel channel : (ArrayList<Channel>) channels) {
            if (channel.getLanguage() != null && !channel.getLanguage().equals("")) {
                channel.setExtraInfo(((BaseActivity) this.context).listener.formatCode(counter.getAndIncrement()));
                categories.add(channel.getCategory());
                groups.add(channel.getLanguage());
            }
            if (favorites.contains(new Favorite(channel.getId()))) {
                // While popcorn is enabled, a favourite whose language is "PopCorn" is left
                // unselected with page size 8. Every other favourite is selected with page size 0.
                if (Analytics.isPopcornEnabled(this.context)) {
                    if ("PopCorn".equals(channel.getLanguage())) {
                        channel.setSelected(false);
                        channel.setPageSize(8);
                    } else {
                        channel.setSelected(true);
                        channel.setPageSize(0);
                    }
                } else {
                    channel.setSelected(true);
                    channel.setPageSize(0);
                }
            }
        }
        // A second pass, after favourite marking, selects channels whose language is "ARABIC" and
        // whose id lies in 230 to 254 inclusive, whether or not they are favourites. Because of
        // the short-circuit, the id is only read for that language. For example, id 240 is
        // selected and id 255 is not.
        for (Channel channel : (ArrayList<Channel>) channels) {
            if ("ARABIC".equals(channel.getLanguage()) && 230 <= Integer.valueOf(channel.getId()).intValue()
                    && Integer.valueOf(channel.getId()).intValue() <= 254) {
                channel.setSelected(true);
            }
        }
        ((BaseActivity) this.context).listener.storeCategories(categories);
        ((BaseActivity) this.context).listener.storeFilters(groups);
        // Filters are stored before success is reported, so the view can read them in its
        // onSuccess.
        this.view.onSuccess(Boolean.valueOf(true));
    }

    /**
     * Stores the server's list as the featured channels that onChannelsLoaded appends later, then
     * reports true.
     */
    private void onPopcornChannelsLoaded(List list) {
        ArrayList channels = new ArrayList<>();
        for (Channel channel : (List<Channel>) list) {
            channels.add(channel);
        }
        ((BaseActivity) this.context).repository.setFeaturedChannels(list);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    /**
     * Returns this so callers can chain, as in getInstance(ctx).setView(cb).loadChannels().
     */
    public ContentLoader setView(ResultCallback resultCallback) {
        this.view = resultCallback;
        return this;
    }

    /**
     * Posts the device identity and reads back the list of servers. Every other portal call
     * depends on this method having stored at least one server.
     */
    @SuppressLint({"CheckResult"})
    public void fetchSettings() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("info", "info");
        params.put("mac", this.deviceInfo.getMac());
        params.put("sn", this.deviceInfo.getSerialNumber());
        params.put("cs", "amlogic");
        params.put("check", this.securityInfo.getCheck());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            entry.getKey();
            entry.getValue();
        }
        // The answer must be a JSON array of objects with "name", "pid" and "servers". A missing
        // key throws JSONException, which reaches the catch below.
        new Request.Builder().setUrl("http://media-portal.example/v7/settings.php").setParams(params).addHeader("User-Agent", "portal_android_v9").execute(new TypedCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // A transport failure reaches the view and disposes the "DOLOGIN" key, the same
                // key the login chain uses.
                ContentLoader.this.view.onFailure(e);
                BaseActivity.disposeByKey("DOLOGIN");
            }

            @Override
            public void onSuccess(String response) {
                // An empty or null answer is ignored: nothing is stored and the view gets no
                // callback.
                if (response != null && !response.equals("")) {
                    try {
                        JSONArray array = new JSONArray(response);
                        List<Server> serverList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            Servers servers = new Servers();
                            Server server = new Server();
                            JSONObject item = array.getJSONObject(i);
                            server.setServerName(item.getString("name"));
                            server.setPid(item.getInt("pid"));
                            // Each "servers" string becomes that entry's primary server inside its
                            // own Servers holder.
                            servers.setPrimary(item.getString("servers"));
                            server.setServers(servers);
                            serverList.add(server);
                        }
                        // An answer with no server fails at get(0), before anything is stored.
                        ((BaseActivity) ContentLoader.this.context).coordinator.save("url", serverList.get(0).getServers().getPrimary());
                        ((BaseActivity) ContentLoader.this.context).repository.setServers(serverList);
                    } catch (Exception e) {
                        // A parse failure is logged and passed to the view. The coordinator and
                        // repository are left as they were if the exception came before the saves.
                        e.printStackTrace();
                        ContentLoader.this.view.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Hides any loader before checking the login, so a rejected call never leaves the loader on
     * screen. No loader is shown while the subtitles load.
     */
    @SuppressLint({"CheckResult"})
    public void loadSeriesSubtitles(Vod vod) {
        ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        // Requests "detail" for the series id in "eng". There is no retry here, unlike the detail
        // call. The list goes to handleList1300 and the chain ends in handleError1200 or
        // runAction900.
        BaseActivity.disposables.put("GETSERIESSUBTITLES", apiService.getGroupItems("http://media-portal.example/v7/subtitle.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "tvSeriesDet", vod.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler1300.create(this), ErrorHandler1200.create(this), ActionRunner900.create(this)));
    }

    /**
     * Shows the loader only after the login check passes, so a rejected call leaves the screen
     * unchanged.
     */
    @SuppressLint({"CheckResult"})
    public void loadSeriesDetail(Vod vod, int i) {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        // retry(2) resubscribes up to twice, so the detail request is tried at most three times
        // before handleError1600 runs. The result goes to handleList1700.
        BaseActivity.disposables.put("GETSERIESDETAIL", apiService.getProgramDetails("http://media-portal.example/v7/tvseries.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "tvSeriesDet", vod.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler1700.create(this), ErrorHandler1600.create(this), ActionRunner1500.create(this)));
    }

    /**
     * The movie counterpart of loadSeriesSubtitles, using the "vodMovieDet" mode. Its list is
     * stored through handleList2100 on the movie info that loadVodDetail set.
     */
    @SuppressLint({"CheckResult"})
    public void loadVodSubtitles(com.selnodor.eco.vod2.Vod movie) {
        ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        BaseActivity.disposables.put("GETVODSUBTITLES", apiService.getGroupItems("http://media-portal.example/v7/subtitle.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "vodMovieDet", movie.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler2100.create(this), ErrorHandler2000.create(this), ActionRunner1900.create(this)));
    }

    @SuppressLint({"CheckResult"})
    public void loadVodDetail(com.selnodor.eco.vod2.Vod movie, int i) {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        // At most three attempts, as in loadSeriesDetail. The first returned info becomes the
        // cache's VodInfo in handleList2400.
        BaseActivity.disposables.put("GETVODDETAIL", apiService.getItemInfo("http://media-portal.example/v7/vod.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "vodMovieDet", movie.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler2400.create(this), ErrorHandler2300.create(this), ActionRunner2200.create(this)));
    }

    /**
     * Runs without a login check, onStart or loader. The request is subscribed on the io
     * scheduler, and the body reaches handleResult1100 on the main thread.
     */
    @SuppressLint({"CheckResult"})
    public void loadImage(String str) {
        BaseActivity.disposables.put("GETIMAGE", apiService.fetchUrl(str).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultHandler1100.create(this), ErrorHandler2600.create(this)));
    }

    /**
     * Sends the action string and both integers to the favourites endpoint for the current user
     * and first server.
     */
    @SuppressLint({"CheckResult"})
    public void toggleFavorite(String str, int i, int i2) {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        // doOnError runs handleError2900 as a side effect before the same error reaches
        // handleError3200, which reports the failure and disposes "TOGGLEFAV".
        BaseActivity.disposables.put("TOGGLEFAV", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), str, Integer.valueOf(i), Integer.valueOf(i2), this.securityInfo.getKey(), this.securityInfo.getCheck()).doOnError(ErrorHandler2900.create(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler2700.create(this), ErrorHandler3200.create(this), ActionRunner2500.create(this)));
    }

    /**
     * Starts fetchSettings and posts the login right away, without waiting for it, so the two
     * answers may arrive in either order. The boolean argument is not read.
     */
    @SuppressLint({"CheckResult"})
    public void login(boolean z) {
        this.view.onStart();
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        fetchSettings();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("usercode", ((BaseActivity) this.context).coordinator.getUserCode());
        // The pid sent here is this app process's id from android.os.Process, not the server pid
        // the content calls use.
        params.put("pid", String.valueOf(Process.myPid()));
        params.put("mac", this.deviceInfo.getMac());
        params.put("sn", this.deviceInfo.getSerialNumber());
        params.put("k", this.securityInfo.getKey());
        params.put("model", "gogo");
        params.put("cs", "amlogic");
        params.put("check", this.securityInfo.getCheck());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            entry.getKey();
            entry.getValue();
        }
        new Request.Builder().setUrl("http://media-portal.example/v7/login.php").setParams(params).addHeader("User-Agent", "portal_android_v9").execute(new TypedCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // A transport failure shows the message from Analytics, hides the loader, reports
                // the exception and disposes "DOLOGIN".
                ContentLoader.this.showToast(3, ContentLoader.this.context.getString(R.string.alert), Analytics.getErrorMessage(ContentLoader.this.context));
                ((BaseActivity) ContentLoader.this.context).tracker.hideFragment("fragment_loading");
                ContentLoader.this.view.onFailure(e);
                BaseActivity.disposeByKey("DOLOGIN");
            }

            @Override
            public void onSuccess(String response) {
                // An empty or null answer skips everything below, including hiding the loader and
                // onFinish.
                if (response != null && !response.equals("")) {
                    try {
                        JSONArray array = new JSONArray(response);
                        Login login = new Login();
                        // Every object in the array writes into the same Login, so when there are
                        // several the last one wins. For two objects, the fields of the second one
                        // remain.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            login.setUserCode(item.getString("userCode"));
                            login.setUserId(item.getString("userId"));
                            login.setMonths(item.getString("months"));
                            login.setStartDate(item.getString("startDate"));
                            login.setExpireDate(item.getString("expireDate"));
                            login.setPackageName(item.getString("package"));
                            login.setAdult(item.getString("adult"));
                            login.setStatus(item.getString("status"));
                        }
                        List<Login> logins = new ArrayList<>();
                        logins.add(login);
                        // ContentSelector judges the single-element list and returns a map. The
                        // branch below only runs when the map holds "type", "message" and "login"
                        // together.
                        HashMap<String, Object> result = ContentSelector.getInstance(ContentLoader.this.context).handleLoginList(logins);
                        if (result.containsKey("type") && result.containsKey("message") && result.containsKey("login")) {
                            int type = (Integer) result.get("type");
                            String message = (String) result.get("message");
                            Login checkedLogin = (Login) result.get("login");
                            // Only type 1 saves the user code and makes this the repository's
                            // current login. That current login is what later isLoginValid checks
                            // read.
                            if (type == 1) {
                                ((BaseActivity) ContentLoader.this.context).coordinator.save("code", checkedLogin.getUserCode());
                                ((BaseActivity) ContentLoader.this.context).repository.withCurrentLogin(checkedLogin);
                            }
                            ContentLoader.this.showToast(type, ContentLoader.this.context.getString(R.string.alert), message);
                            // The view receives the checked login whatever its type, so the view
                            // must decide for itself whether the login was accepted.
                            ContentLoader.this.view.onSuccess(checkedLogin);
                            ContentLoader.this.expireDate = checkedLogin.getExpireDate();
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged. Because the cleanup below sits outside the
                        // try, the loader is still hidden and onFinish still runs.
                        e.printStackTrace();
                    }
                    ((BaseActivity) ContentLoader.this.context).tracker.hideFragment("fragment_loading");
                    ContentLoader.this.view.onFinish();
                    BaseActivity.disposeByKey("DOLOGIN");
                }
            }
        });
    }

    public void release() {
    }

    /** Loads the header's weather; the view gets a weather.Query. */
    @SuppressLint({"CheckResult"})
    public void refresh() {
        // No login check and no onStart. The weather result goes straight to the view.
        BaseActivity.disposables.put("GETWEATHER", apiService.getWeather().observeOn(AndroidSchedulers.mainThread()).subscribe(query -> {
            this.view.onSuccess(query);
        }, error -> {
            this.view.onFailure(error);
            // Both error and completion remove the "GETWEATHER" entry.
            BaseActivity.disposeByKey("GETWEATHER");
        }, () -> {
            this.view.onFinish();
            BaseActivity.disposeByKey("GETWEATHER");
        }));
    }

    // Loads the live favourites first, then the popcorn channel list
    @SuppressLint({"CheckResult"})
    public void loadUpdates() {
        // Runs without a login check or loader. It passes "list", 1 and 0, the same values
        // loadChannels uses.
        this.view.onStart();
        // The first retry(2) covers only the favourites call. The second sits after flatMap, so a
        // failing popcorn request resubscribes the whole chain and refetches favourites too: at
        // most three whole-chain runs, each of which may itself retry favourites twice.
        BaseActivity.disposables.put("GETUPDATE", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(1), 0, "amlogic", this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).doOnError(ErrorHandler1400.getInstance()).retry(2L).observeOn(AndroidSchedulers.mainThread()).flatMap(ListMapper3400.create(this)).doOnError(ErrorHandler1800.getInstance()).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler3000.create(this), ErrorHandler3600.create(this), ActionRunner2800.create(this)));
    }

    /**
     * Requests the "episode" mode for the series. The completion Action is inline, but it does the
     * same cleanup as the other completion actions, under "GETSERIESEPISODES".
     */
    @SuppressLint({"CheckResult"})
    public void loadSeriesEpisodes(Vod vod) {
        ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        BaseActivity.disposables.put("GETSERIESEPISODES", apiService.getSchedule("http://media-portal.example/v7/tvseries.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "episode", "tvSeriesDet", vod.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler3300.create(this), ErrorHandler3800.create(this), new Action() {
            @Override
            public void run() throws Exception {
                ((BaseActivity) ContentLoader.this.context).tracker.hideFragment("fragment_loading");
                ContentLoader.this.view.onFinish();
                BaseActivity.disposeByKey("GETSERIESEPISODES");
            }
        }));
    }

    /**
     * The first step fetches favourites with 1 and 0. mapList6000 stores them and requests the
     * channel list, which reaches onChannelsLoaded through handleList3900.
     */
    @SuppressLint({"CheckResult"})
    public void loadChannels() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        // doOnError handlers run on every failed attempt before retry resubscribes, so one load
        // can show several error toasts before the terminal handleError4800 runs.
        BaseActivity.disposables.put("GETCHANNELS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(1), 0, "amlogic", this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).doOnError(ErrorHandler4200.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).flatMap(ListMapper6000.create(this)).doOnError(ErrorHandler4400.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler3900.create(this), ErrorHandler4800.create(this), ActionRunner3100.create(this)));
    }

    /**
     * Same two-step chain as loadChannels but with 2 as the favourites argument. The second step
     * is mapEpgList, and the final list reaches onMoviesLoaded.
     */
    @SuppressLint({"CheckResult"})
    public void loadVods() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETVODS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(2), 0, "amlogic", this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).doOnError(ErrorHandler5000.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).flatMap(EpgListMapper.create(this)).doOnError(CacheErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ListHandler5900.create(this), EpgErrorHandler.create(this), CacheCompleteAction.create(this)));
    }

    /**
     * Same pattern with 3. The second step is mapFetchList, and the list reaches onSeriesLoaded
     * through acceptLoadList.
     */
    @SuppressLint({"CheckResult"})
    public void loadSeries() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETSERIESES", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(3), 0, "amlogic", this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).doOnError(FetchErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).flatMap(FetchListMapper.create(this)).doOnError(LoadErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ListLoadConsumer.create(this), ParseErrorHandler.create(this), LoadCompleteAction.create(this)));
    }

    /**
     * Same pattern with 4. The second step is mapLoadList, and the list reaches onMusicsLoaded
     * through acceptRefreshList.
     */
    @SuppressLint({"CheckResult"})
    public void loadMusics() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETMUSICS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(4), 0, "amlogic", this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).doOnError(PlaylistErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).flatMap(LoadListMapper.create(this)).doOnError(RefreshErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(RefreshListConsumer.create(this), SaveErrorHandler.create(this), ParseCompleteAction.create(this)));
    }

    /**
     * Same pattern with 5. The second step is mapUpdateList, and the list reaches onRadiosLoaded
     * through acceptScanList.
     */
    @SuppressLint({"CheckResult"})
    public void loadRadios() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showOrAdd("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETRADIOS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(5), 0, "amlogic", this.securityInfo.getCheck()).observeOn(AndroidSchedulers.mainThread()).doOnError(ScanErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).flatMap(UpdateListMapper.create(this)).doOnError(SyncErrorHandler.create(this)).retry(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(ScanListConsumer.create(this), UpdateErrorHandler.create(this), PlaylistCompleteAction.create(this)));
    }

    // The bodies of the load chains' callbacks; the presenter/ classes call them.

    static void handleList1300(ContentLoader presenter, List list) throws Exception {
        ((BaseActivity) presenter.context).cache.getSelectedVodInfo().setSubtitles(list);
        // The subtitles are written onto the selected series info that handleList1700 set after a
        // detail load, so that load must have succeeded first.
        presenter.view.onSuccess(list);
    }

    /**
     * Terminal error of the series-subtitle chain: hides the loader, reports the error and drops
     * the chain's key.
     */
    static void handleError1200(ContentLoader presenter, Throwable error) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETSERIESSUBTITLES");
    }

    /**
     * Completion of the series-subtitle chain. It hides the loader, which is harmless when none
     * was shown.
     */
    static void runAction900(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETSERIESSUBTITLES");
    }

    static void handleList1700(ContentLoader presenter, List list) throws Exception {
        System.out.println("jorin seriesInfos: " + list);
        // Only the first element becomes the selected series info. An empty list keeps the earlier
        // selection, yet success is still reported.
        if (list.size() > 0) {
            ((BaseActivity) presenter.context).cache.setSelectedVodInfo((com.selnodor.eco.vod.VodInfo) list.get(0));
        }
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        // Reports false instead of the list, so the view reads the detail from the cache.
        presenter.view.onSuccess(Boolean.valueOf(false));
    }

    /**
     * Runs only after the retries are used up. It logs, toasts, hides the loader, reports the
     * error and drops "GETSERIESDETAIL".
     */
    static void handleError1600(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETSERIESDETAIL");
    }

    static void runAction1500(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETSERIESDETAIL");
    }

    /**
     * Stores the list through setRelated on the movie info that handleList2400 set, then passes
     * the list to the view.
     */
    static void handleList2100(ContentLoader presenter, List list) throws Exception {
        ((BaseActivity) presenter.context).cache.getVodInfo().setRelated(list);
        presenter.view.onSuccess(list);
    }

    /**
     * Terminal error of the movie-subtitle chain.
     */
    static void handleError2000(ContentLoader presenter, Throwable error) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETVODSUBTITLES");
    }

    static void runAction1900(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETVODSUBTITLES");
    }

    static void handleList2400(ContentLoader presenter, List list) throws Exception {
        System.out.println("jorin vodInfos: " + list);
        // As with series, only the first info is kept, and an empty list leaves the previous one
        // in the cache.
        if (list.size() > 0) {
            ((BaseActivity) presenter.context).cache.setVodInfo((com.selnodor.eco.vodinfo.VodInfo) list.get(0));
        }
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onSuccess(Boolean.valueOf(false));
    }

    /**
     * Terminal error of the movie-detail chain, reached after up to three attempts.
     */
    static void handleError2300(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETVODDETAIL");
    }

    static void runAction2200(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETVODDETAIL");
    }

    /**
     * BitmapFactory.decodeStream returns null for bytes it cannot decode, so the view may receive
     * a null bitmap. The key is dropped here because the image chain has no completion action.
     */
    static void handleResult1100(ContentLoader presenter, ResponseBody body) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
        presenter.view.onSuccess(bitmap);
        BaseActivity.disposeByKey("GETIMAGE");
    }

    /**
     * Toasts the image-not-found text, reports the error and drops "GETIMAGE".
     */
    static void handleError2600(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong: " + presenter.context.getString(R.string.error_image_not_found));
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETIMAGE");
    }

    /**
     * Side effect only: it neither ends the chain nor disposes the key.
     */
    static void handleError2900(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Passes the server's reply list to the view unchanged.
     */
    static void handleList2700(ContentLoader presenter, List list) throws Exception {
        presenter.view.onSuccess(list);
    }

    /**
     * Terminal error of the favourite toggle. It disposes "TOGGLEFAV" without touching the loader,
     * since toggleFavorite never shows one.
     */
    static void handleError3200(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("TOGGLEFAV");
    }

    /**
     * Completion of the favourite toggle.
     */
    static void runAction2500(ContentLoader presenter) throws Exception {
        presenter.view.onFinish();
        BaseActivity.disposeByKey("TOGGLEFAV");
    }

    /**
     * Logging only; resubscription is left to the retry that follows it in loadUpdates.
     */
    static void handleError1400(Throwable error) throws Exception {
        error.printStackTrace();
    }

    /**
     * Stores favourites before requesting the popcorn list, so getReviews returns this fresh list
     * when the lists are processed.
     */
    static Flowable mapList3400(ContentLoader presenter, List favorites) throws Exception {
        ((BaseActivity) presenter.context).repository.withReviews(favorites);
        return apiService.getChannels("http://media-portal.example/v7/popcorn.php", ((BaseActivity) presenter.context).coordinator.getUserCode(), ((Server) ((BaseActivity) presenter.context).repository.getServers().get(0)).getPid(), presenter.deviceInfo.getMac(), presenter.deviceInfo.getSerialNumber(), presenter.securityInfo.getKey(), presenter.deviceInfo.getDeviceId(), "channelsList", presenter.securityInfo.getCheck());
    }

    static void handleError1800(Throwable error) throws Exception {
        error.printStackTrace();
    }

    /**
     * Hands the popcorn list to onPopcornChannelsLoaded for storage as featured channels.
     */
    static void handleList3000(ContentLoader presenter, List list) throws Exception {
        presenter.onPopcornChannelsLoaded(list);
    }

    /**
     * Terminal error of loadUpdates. No loader to hide, because loadUpdates shows none.
     */
    static void handleError3600(ContentLoader presenter, Throwable error) throws Exception {
        presenter.view.onFailure(error);
        error.printStackTrace();
        BaseActivity.disposeByKey("GETUPDATE");
    }

    /**
     * Completion of loadUpdates.
     */
    static void runAction2800(ContentLoader presenter) throws Exception {
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETUPDATE");
    }

    /**
     * Episodes go onto the same selected series info that the subtitles use.
     */
    static void handleList3300(ContentLoader presenter, List list) throws Exception {
        System.out.println("testing episodes" + list);
        ((BaseActivity) presenter.context).cache.getSelectedVodInfo().setEpisodes(list);
        presenter.view.onSuccess(list);
    }

    /**
     * Terminal error of the episode chain.
     */
    static void handleError3800(ContentLoader presenter, Throwable error) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETSERIESEPISODES");
    }

    /**
     * Runs for each failed favourites attempt in loadChannels, so every retry shows its own toast.
     */
    static void handleError4200(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Stores favourites for onChannelsLoaded, then requests the channel list with the device id
     * and the "channelsList" mode.
     */
    static Flowable mapList6000(ContentLoader presenter, List favorites) throws Exception {
        ((BaseActivity) presenter.context).repository.withReviews(favorites);
        return apiService.getChannels("http://media-portal.example/v7/ch.php", ((BaseActivity) presenter.context).coordinator.getUserCode(), ((Server) ((BaseActivity) presenter.context).repository.getServers().get(0)).getPid(), presenter.deviceInfo.getMac(), presenter.deviceInfo.getSerialNumber(), presenter.securityInfo.getKey(), presenter.deviceInfo.getDeviceId(), "channelsList", presenter.securityInfo.getCheck());
    }

    /**
     * Runs for each failed attempt of the whole channel chain, before the outer retry.
     */
    static void handleError4400(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Delivers the server channels to onChannelsLoaded, which merges in featured channels.
     */
    static void handleList3900(ContentLoader presenter, List list) throws Exception {
        presenter.onChannelsLoaded(list);
    }

    /**
     * Terminal error of loadChannels, reached once both retries are used up.
     */
    static void handleError4800(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETCHANNELS");
    }

    /**
     * Completion of loadChannels. onChannelsLoaded has already reported success by this point.
     */
    static void runAction3100(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETCHANNELS");
    }

    /**
     * Per-attempt toast for the favourites step of loadVods.
     */
    static void handleError5000(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Stores favourites, then requests the movie list in the "vodMovieList" mode. Its items are
     * cast to the vod2 Vod type in onMoviesLoaded.
     */
    static Flowable mapEpgList(ContentLoader presenter, List favorites) throws Exception {
        ((BaseActivity) presenter.context).repository.withReviews(favorites);
        return apiService.getVods("http://media-portal.example/v7/vod.php", ((BaseActivity) presenter.context).coordinator.getUserCode(), ((Server) ((BaseActivity) presenter.context).repository.getServers().get(0)).getPid(), presenter.deviceInfo.getMac(), presenter.deviceInfo.getSerialNumber(), "list", presenter.deviceInfo.getDeviceId(), presenter.securityInfo.getKey(), "vodMovieList", presenter.securityInfo.getCheck());
    }

    /**
     * Per-attempt toast for the whole movie chain.
     */
    static void handleCacheError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Delivers the movie list to onMoviesLoaded.
     */
    static void handleList5900(ContentLoader presenter, List list) throws Exception {
        presenter.onMoviesLoaded(list);
    }

    /**
     * Terminal error of loadVods.
     */
    static void handleEpgError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETVODS");
    }

    /**
     * Completion of loadVods.
     */
    static void onCacheComplete(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETVODS");
    }

    /**
     * Per-attempt toast for the favourites step of loadSeries.
     */
    static void handleFetchError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Stores favourites, then requests the series list in the "tvSeriesList" mode.
     */
    static Flowable mapFetchList(ContentLoader presenter, List favorites) throws Exception {
        ((BaseActivity) presenter.context).repository.withReviews(favorites);
        return apiService.getSeriesList("http://media-portal.example/v7/tvseries.php", ((BaseActivity) presenter.context).coordinator.getUserCode(), ((Server) ((BaseActivity) presenter.context).repository.getServers().get(0)).getPid(), presenter.deviceInfo.getMac(), presenter.deviceInfo.getSerialNumber(), "list", presenter.deviceInfo.getDeviceId(), presenter.securityInfo.getKey(), "tvSeriesList", presenter.securityInfo.getCheck());
    }

    /**
     * Per-attempt toast for the whole series chain.
     */
    static void handleLoadError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Delivers the series list to onSeriesLoaded.
     */
    static void acceptLoadList(ContentLoader presenter, List list) throws Exception {
        presenter.onSeriesLoaded(list);
    }

    /**
     * Terminal error of loadSeries.
     */
    static void handleParseError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETSERIESES");
    }

    /**
     * Completion of loadSeries.
     */
    static void onLoadComplete(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETSERIESES");
    }

    /**
     * Per-attempt toast for the favourites step of loadMusics.
     */
    static void handlePlaylistError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Stores favourites, then requests the music list in the "musicList" mode.
     */
    static Flowable mapLoadList(ContentLoader presenter, List favorites) throws Exception {
        ((BaseActivity) presenter.context).repository.withReviews(favorites);
        return apiService.getMusics("http://media-portal.example/v7/music.php", ((BaseActivity) presenter.context).coordinator.getUserCode(), ((Server) ((BaseActivity) presenter.context).repository.getServers().get(0)).getPid(), presenter.deviceInfo.getMac(), presenter.deviceInfo.getSerialNumber(), presenter.securityInfo.getKey(), presenter.deviceInfo.getDeviceId(), "musicList", presenter.securityInfo.getCheck());
    }

    /**
     * Per-attempt toast for the whole music chain.
     */
    static void handleRefreshError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Delivers the music list to onMusicsLoaded.
     */
    static void acceptRefreshList(ContentLoader presenter, List list) throws Exception {
        presenter.onMusicsLoaded(list);
    }

    /**
     * Terminal error of loadMusics.
     */
    static void handleSaveError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETMUSICS");
    }

    /**
     * Completion of loadMusics.
     */
    static void onParseComplete(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETMUSICS");
    }

    /**
     * Per-attempt toast for the favourites step of loadRadios.
     */
    static void handleScanError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Stores favourites, then requests the radio list in the "radioList" mode.
     */
    static Flowable mapUpdateList(ContentLoader presenter, List favorites) throws Exception {
        ((BaseActivity) presenter.context).repository.withReviews(favorites);
        return apiService.getRadios("http://media-portal.example/v7/radio.php", ((BaseActivity) presenter.context).coordinator.getUserCode(), ((Server) ((BaseActivity) presenter.context).repository.getServers().get(0)).getPid(), presenter.deviceInfo.getMac(), presenter.deviceInfo.getSerialNumber(), presenter.securityInfo.getKey(), presenter.deviceInfo.getDeviceId(), "radioList", presenter.securityInfo.getCheck());
    }

    /**
     * Per-attempt toast for the whole radio chain.
     */
    static void handleSyncError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
    }

    /**
     * Delivers the radio list to onRadiosLoaded.
     */
    static void acceptScanList(ContentLoader presenter, List list) throws Exception {
        presenter.onRadiosLoaded(list);
    }

    /**
     * Terminal error of loadRadios.
     */
    static void handleUpdateError(ContentLoader presenter, Throwable error) throws Exception {
        error.printStackTrace();
        presenter.showToast(3, presenter.context.getString(R.string.alert), "Something went wrong");
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFailure(error);
        BaseActivity.disposeByKey("GETRADIOS");
    }

    /**
     * Completion of loadRadios.
     */
    static void onPlaylistComplete(ContentLoader presenter) throws Exception {
        ((BaseActivity) presenter.context).tracker.hideFragment("fragment_loading");
        presenter.view.onFinish();
        BaseActivity.disposeByKey("GETRADIOS");
    }
}
