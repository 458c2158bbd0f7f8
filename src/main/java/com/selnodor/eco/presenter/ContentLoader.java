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
import com.selnodor.eco.model.movie.Movie;
import com.selnodor.eco.model.movieinfo.MovieInfo;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.server.Server;
import com.selnodor.eco.server.Servers;
import com.selnodor.eco.model.seriesinfo.SeriesInfo;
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

public class ContentLoader {
    private static volatile ContentLoader instance = null;
    private static Object lock = new Object();
    static ApiService apiService = ApiClient.createService(ApiService.class);
    private static SessionService sessionStore = ApiClient.createService(SessionService.class);
    private static CacheService cacheManager = ApiClient.createService(CacheService.class);
    Context context;
    ResultCallback view;
    DeviceInfo deviceInfo;
    private AppSettings appSettings;
    private String expireDate;
    SecurityInfo securityInfo;

    private ContentLoader(Context context) {
        this.context = context;
        this.deviceInfo = DeviceInfo.getInstance(context);
        this.appSettings = AppSettings.getInstance(context);
        this.securityInfo = SecurityInfo.getInstance();
    }

    public static ContentLoader getInstance(Context context) {
        ContentLoader contentLoader;
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            contentLoader = instance;
            if (contentLoader == null) {
                contentLoader = new ContentLoader(context);
                instance = contentLoader;
            }
        }
        return contentLoader;
    }

    private void showToast(int type, String title, String message) {
        TastyToast.makeText(this.context, message, 1, type);
    }

    private void onRadiosLoaded(List list) {
        ((BaseActivity) this.context).repository.withRadios(list);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        for (Radio radio : (List<Radio>) list) {
            if (radio.getGroup() != null && !radio.getGroup().equals("")) {
                radio.setLabel(((BaseActivity) this.context).groupIndex.labelFor(counter.getAndIncrement()));
                categories.add(radio.getCategory());
                groups.add(radio.getGroup());
            }
            if (favorites.contains(new Favorite(radio.getId()))) {
                radio.setFavorite(true);
                radio.setFavoriteVisibility(0);
            }
        }
        ((BaseActivity) this.context).groupIndex.setGroups(groups);
        ((BaseActivity) this.context).groupIndex.setCategories(categories);
        this.view.onSuccess(Boolean.valueOf(true));
    }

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
        for (Music music : musics) {
            if (music.getGroup() != null && !music.getGroup().equals("")) {
                music.setLabel(((BaseActivity) this.context).groupIndex.labelFor(counter.getAndIncrement()));
                categories.add(music.getCategory());
                groups.add(music.getGroup());
            }
            if (favorites.contains(new Favorite(music.getId()))) {
                music.setFavorite(true);
                music.setFavoriteVisibility(0);
            }
        }
        ((BaseActivity) this.context).groupIndex.setGroups(groups);
        ((BaseActivity) this.context).groupIndex.setCategories(categories);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    private void onSeriesLoaded(List list) {
        ((BaseActivity) this.context).repository.setAds(list);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        for (Vod series : (List<Vod>) list) {
            if (series.getGroup() != null && !series.getGroup().equals("")) {
                series.setLabel(((BaseActivity) this.context).groupIndex.labelFor(counter.getAndIncrement()));
                categories.add(series.getCategory());
                groups.add(series.getGroup());
            }
            if (favorites.contains(new Favorite(series.getId()))) {
                series.setFavorite(true);
                series.setFavoriteVisibility(0);
            }
        }
        ((BaseActivity) this.context).groupIndex.setGroups(groups);
        ((BaseActivity) this.context).groupIndex.setCategories(categories);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    private void onMoviesLoaded(List list) {
        ((BaseActivity) this.context).repository.setVods(list);
        List<Favorite> favorites = ((BaseActivity) this.context).repository.getReviews();
        Set<String> categories = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        AtomicInteger counter = new AtomicInteger(1);
        for (Movie movie : (List<Movie>) list) {
            if (movie.getGroup() != null && !movie.getGroup().equals("")) {
                movie.setLabel(((BaseActivity) this.context).groupIndex.labelFor(counter.getAndIncrement()));
                categories.add(movie.getCategory());
                groups.add(movie.getGroup());
            }
            if (favorites.contains(new Favorite(movie.getId()))) {
                movie.setFavorite(true);
                movie.setFavoriteVisibility(0);
            }
        }
        ((BaseActivity) this.context).groupIndex.setGroups(groups);
        ((BaseActivity) this.context).groupIndex.setCategories(categories);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    private void onChannelsLoaded(List list) {
        ArrayList channels = new ArrayList<>();
        for (Channel channel : (List<Channel>) list) {
            channels.add(channel);
        }
        // Popcorn channels are appended to the live list when enabled
        if (Analytics.isPopcornEnabled(this.context)) {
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
            if (channel.getGroup() != null && !channel.getGroup().equals("")) {
                channel.setLabel(((BaseActivity) this.context).groupIndex.labelFor(counter.getAndIncrement()));
                categories.add(channel.getCategory());
                groups.add(channel.getGroup());
            }
            if (favorites.contains(new Favorite(channel.getId()))) {
                if (Analytics.isPopcornEnabled(this.context)) {
                    if ("PopCorn".equals(channel.getGroup())) {
                        channel.setFavorite(false);
                        channel.setFavoriteVisibility(8);
                    } else {
                        channel.setFavorite(true);
                        channel.setFavoriteVisibility(0);
                    }
                }
                channel.setFavorite(true);
                channel.setFavoriteVisibility(0);
            }
        }
        for (Channel channel : (ArrayList<Channel>) channels) {
            if ("ARABIC".equals(channel.getGroup()) && 230 <= Integer.valueOf(channel.getId()).intValue()
                    && Integer.valueOf(channel.getId()).intValue() <= 254) {
                channel.setFavorite(true);
            }
        }
        ((BaseActivity) this.context).groupIndex.setGroups(groups);
        ((BaseActivity) this.context).groupIndex.setCategories(categories);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    private void onPopcornChannelsLoaded(List list) {
        ArrayList channels = new ArrayList<>();
        for (Channel channel : (List<Channel>) list) {
            channels.add(channel);
        }
        ((BaseActivity) this.context).repository.setFeaturedChannels(list);
        this.view.onSuccess(Boolean.valueOf(true));
    }

    public ContentLoader setView(ResultCallback resultCallback) {
        this.view = resultCallback;
        return this;
    }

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
        new Request.Builder().setUrl("http://media-portal.example/v7/settings.php").setParams(params).addHeader("User-Agent", "portal_android_v9").execute(new TypedCallback<String>() {
            @Override
            public void onError(com.d.a.v request, Exception e) {
                ContentLoader.this.view.onFailure(e);
                BaseActivity.disposeByKey("DOLOGIN");
            }

            @Override
            public void onSuccess(String response) {
                if (response != null && !response.equals("")) {
                    try {
                        JSONArray array = new JSONArray(response);
                        Servers servers = new Servers();
                        Server server = new Server();
                        List<Server> serverList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            server.setServerName(item.getString("name"));
                            server.setPid(item.getInt("pid"));
                            servers.setPrimary(item.getString("servers"));
                            server.setServers(servers);
                        }
                        serverList.add(server);
                        ((BaseActivity) ContentLoader.this.context).repository.setServers(serverList);
                        ((BaseActivity) ContentLoader.this.context).coordinator.save("url", serverList.get(0).getServers().getPrimary());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public void loadSeriesSubtitles(Vod vod) {
        ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        BaseActivity.disposables.put("GETSERIESSUBTITLES", apiService.getGroupItems("http://media-portal.example/v7/subtitle.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "tvSeriesDet", vod.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(list -> {
            ((BaseActivity) this.context).details.getSeriesDetail().setSubtitles(list);
            this.view.onSuccess(list);
        }, error -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETSERIESSUBTITLES");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETSERIESSUBTITLES");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadSeriesDetail(Vod vod, int i) {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETSERIESDETAIL", apiService.getProgramDetails("http://media-portal.example/v7/tvseries.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "tvSeriesDet", vod.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            System.out.println("jorin seriesInfos: " + list);
            if (list.size() > 0) {
                ((BaseActivity) this.context).details.setSeriesInfo((SeriesInfo) list.get(0));
            }
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onSuccess(Boolean.valueOf(false));
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETSERIESDETAIL");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETSERIESDETAIL");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadVodSubtitles(Movie movie) {
        ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        BaseActivity.disposables.put("GETVODSUBTITLES", apiService.getGroupItems("http://media-portal.example/v7/subtitle.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "vodMovieDet", movie.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(list -> {
            ((BaseActivity) this.context).details.getMovieDetail().setSubtitles(list);
            this.view.onSuccess(list);
        }, error -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETVODSUBTITLES");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETVODSUBTITLES");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadVodDetail(Movie movie, int i) {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETVODDETAIL", apiService.getItemInfo("http://media-portal.example/v7/vod.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "detail", "vodMovieDet", movie.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            System.out.println("jorin vodInfos: " + list);
            if (list.size() > 0) {
                ((BaseActivity) this.context).details.setMovieInfo((MovieInfo) list.get(0));
            }
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onSuccess(Boolean.valueOf(false));
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETVODDETAIL");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETVODDETAIL");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadImage(String str) {
        BaseActivity.disposables.put("GETIMAGE", apiService.fetchUrl(str).a(a.a.a.b.a_2.a()).b(a.a.h.a_2.a()).a(body -> {
            Bitmap bitmap = BitmapFactory.decodeStream(body.c());
            this.view.onSuccess(bitmap);
            BaseActivity.disposeByKey("GETIMAGE");
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong: " + this.context.getString(R.string.error_image_not_found));
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETIMAGE");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void toggleFavorite(String str, int i, int i2) {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        BaseActivity.disposables.put("TOGGLEFAV", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), str, Integer.valueOf(i), Integer.valueOf(i2), this.securityInfo.getKey(), this.securityInfo.getCheck()).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(a.a.a.b.a_2.a()).a(list -> {
            this.view.onSuccess(list);
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("TOGGLEFAV");
        }, () -> {
            this.view.onFinish();
            BaseActivity.disposeByKey("TOGGLEFAV");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void login(boolean z) {
        this.view.onStart();
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        fetchSettings();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("usercode", ((BaseActivity) this.context).coordinator.getUserCode());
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
            public void onError(com.d.a.v request, Exception e) {
                ContentLoader.this.showToast(3, ContentLoader.this.context.getString(R.string.alert), Analytics.getErrorMessage(ContentLoader.this.context));
                ((BaseActivity) ContentLoader.this.context).tracker.hideFragment("fragment_loading");
                ContentLoader.this.view.onFailure(e);
                BaseActivity.disposeByKey("DOLOGIN");
            }

            @Override
            public void onSuccess(String response) {
                if (response != null && !response.equals("")) {
                    try {
                        JSONArray array = new JSONArray(response);
                        Login login = new Login();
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
                        HashMap<String, Object> result = ContentSelector.getInstance(ContentLoader.this.context).handleLoginList(logins);
                        if (result.containsKey("type") && result.containsKey("message") && result.containsKey("login")) {
                            int type = (Integer) result.get("type");
                            String message = (String) result.get("message");
                            Login checkedLogin = (Login) result.get("login");
                            if (type == 1) {
                                ((BaseActivity) ContentLoader.this.context).coordinator.save("code", checkedLogin.getUserCode());
                                ((BaseActivity) ContentLoader.this.context).repository.withCurrentLogin(checkedLogin);
                            }
                            ContentLoader.this.showToast(type, ContentLoader.this.context.getString(R.string.alert), message);
                            ContentLoader.this.view.onSuccess(checkedLogin);
                            ContentLoader.this.expireDate = checkedLogin.getExpireDate();
                        }
                    } catch (Exception e) {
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

    // Loads the live favourites first, then the popcorn channel list
    @SuppressLint({"CheckResult"})
    public void loadUpdates() {
        this.view.onStart();
        BaseActivity.disposables.put("GETUPDATE", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(1), 0, "amlogic", this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(error -> {
            error.printStackTrace();
        }).a(2L).a(a.a.a.b.a_2.a()).b(favorites -> {
            ((BaseActivity) this.context).repository.withReviews(favorites);
            return apiService.getChannels("http://media-portal.example/v7/popcorn.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), this.securityInfo.getKey(), this.deviceInfo.getDeviceId(), "channelsList", this.securityInfo.getCheck());
        }).a(error -> {
            error.printStackTrace();
        }).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            onPopcornChannelsLoaded(list);
        }, error -> {
            this.view.onFailure(error);
            error.printStackTrace();
            BaseActivity.disposeByKey("GETUPDATE");
        }, () -> {
            this.view.onFinish();
            BaseActivity.disposeByKey("GETUPDATE");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadSeriesEpisodes(Vod vod) {
        ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        this.view.onStart();
        BaseActivity.disposables.put("GETSERIESEPISODES", apiService.getSchedule("http://media-portal.example/v7/tvseries.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "episode", "tvSeriesDet", vod.getId(), "eng", this.securityInfo.getKey(), this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(list -> {
            System.out.println("testing episodes" + list);
            ((BaseActivity) this.context).details.getSeriesDetail().setEpisodes(list);
            this.view.onSuccess(list);
        }, error -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETSERIESEPISODES");
        }, new a.a.d.a_2() {
            @Override
            public void a() throws Exception {
                ((BaseActivity) ContentLoader.this.context).tracker.hideFragment("fragment_loading");
                ContentLoader.this.view.onFinish();
                BaseActivity.disposeByKey("GETSERIESEPISODES");
            }
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadChannels() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETCHANNELS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(1), 0, "amlogic", this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).b(favorites -> {
            ((BaseActivity) this.context).repository.withReviews(favorites);
            return apiService.getChannels("http://media-portal.example/v7/ch.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), this.securityInfo.getKey(), this.deviceInfo.getDeviceId(), "channelsList", this.securityInfo.getCheck());
        }).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            onChannelsLoaded(list);
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETCHANNELS");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETCHANNELS");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadVods() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETVODS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(2), 0, "amlogic", this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).b(favorites -> {
            ((BaseActivity) this.context).repository.withReviews(favorites);
            return apiService.getVods("http://media-portal.example/v7/vod.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", this.deviceInfo.getDeviceId(), this.securityInfo.getKey(), "vodMovieList", this.securityInfo.getCheck());
        }).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            onMoviesLoaded(list);
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETVODS");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETVODS");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadSeries() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETSERIESES", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(3), 0, "amlogic", this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).b(favorites -> {
            ((BaseActivity) this.context).repository.withReviews(favorites);
            return apiService.getSeriesList("http://media-portal.example/v7/tvseries.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", this.deviceInfo.getDeviceId(), this.securityInfo.getKey(), "tvSeriesList", this.securityInfo.getCheck());
        }).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            onSeriesLoaded(list);
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETSERIESES");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETSERIESES");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadMusics() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETMUSICS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(4), 0, "amlogic", this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).b(favorites -> {
            ((BaseActivity) this.context).repository.withReviews(favorites);
            return apiService.getMusics("http://media-portal.example/v7/music.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), this.securityInfo.getKey(), this.deviceInfo.getDeviceId(), "musicList", this.securityInfo.getCheck());
        }).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            onMusicsLoaded(list);
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETMUSICS");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETMUSICS");
        }));
    }

    @SuppressLint({"CheckResult"})
    public void loadRadios() {
        if (!ContentSelector.getInstance(this.context).isLoginValid(((BaseActivity) this.context).repository.getCurrentLogin())) {
            showToast(3, this.context.getString(R.string.alert), this.context.getString(R.string.warning_login_failed));
            return;
        }
        ((BaseActivity) this.context).tracker.showFragment("fragment_loading", R.id.frame_content);
        this.view.onStart();
        BaseActivity.disposables.put("GETRADIOS", apiService.getItems("http://media-portal.example/v7/fav.php", ((BaseActivity) this.context).coordinator.getUserCode(), Integer.valueOf(((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid()), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), "list", Integer.valueOf(5), 0, "amlogic", this.securityInfo.getCheck()).a(a.a.a.b.a_2.a()).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).b(favorites -> {
            ((BaseActivity) this.context).repository.withReviews(favorites);
            return apiService.getRadios("http://media-portal.example/v7/radio.php", ((BaseActivity) this.context).coordinator.getUserCode(), ((Server) ((BaseActivity) this.context).repository.getServers().get(0)).getPid(), this.deviceInfo.getMac(), this.deviceInfo.getSerialNumber(), this.securityInfo.getKey(), this.deviceInfo.getDeviceId(), "radioList", this.securityInfo.getCheck());
        }).a(error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
        }).a(2L).a(a.a.a.b.a_2.a()).a(list -> {
            onRadiosLoaded(list);
        }, error -> {
            error.printStackTrace();
            showToast(3, this.context.getString(R.string.alert), "Something went wrong");
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFailure(error);
            BaseActivity.disposeByKey("GETRADIOS");
        }, () -> {
            ((BaseActivity) this.context).tracker.hideFragment("fragment_loading");
            this.view.onFinish();
            BaseActivity.disposeByKey("GETRADIOS");
        }));
    }
}
