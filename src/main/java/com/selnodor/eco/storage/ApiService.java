/*
 * Retrofit declarations of the HTTP calls: a raw fetch by full URL, the weather request, and list
 * requests. Each list request gets its path per call through @Url and sends the device and user
 * values as query parameters. Each list call returns a Flowable of a typed list, so the configured
 * converter must map the JSON body to those model classes. Arguments bind by position to their
 * annotated keys, and a null argument leaves its key out of the query.
 */
package com.selnodor.eco.storage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.favorite.Favorite;
import com.selnodor.eco.model.episode.Episode;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.model.vod.Vod;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.vod.VodInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

/**
 * The remote api interface.
 */
public interface ApiService {
    /**
     * Returns the undecoded body for the caller to parse, and emits the whole response once per
     * subscription.
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    /** The weather for the header, from the API host. */
    @GET("weather.php")
    Flowable<com.selnodor.eco.weather.Query> getWeather();

    @GET
    Flowable<List<Channel>> getChannels(@Url String listCode, @Query("usercode") String userCode,
                            @Query("pid") int param_pid, @Query("mac") String param_mac,
                                   @Query("sn") String param_sn, @Query("k") String key, @Query("lang") String param_lang,
                                   @Query("p") String provider, @Query("check") String check);

    /**
     * Uses the same query keys, in the same order, as getChannels. Only the element type differs.
     */
    @GET
    Flowable<List<Music>> getMusics(@Url String listCode, @Query("usercode") String userCode,
                            @Query("pid") int param_pid, @Query("mac") String param_mac,@Query("sn") String param_sn,
                                   @Query("k") String key, @Query("lang") String param_lang,
                                   @Query("p") String provider, @Query("check") String check);

    /**
     * Unlike the other list calls, pid, itemtype and itemid are boxed Integers, so passing null
     * drops that key from the query. The language goes under "cs" instead of "lang".
     */
    @GET
    Flowable<List<Favorite>> getItems(@Url String listCode, @Query("usercode") String userCode,
                                @Query("pid") Integer param_pid, @Query("mac") String param_mac,@Query("sn") String param_sn,
                                @Query("page") String param_page, @Query("itemtype") Integer categoryCode,@Query("itemid") Integer listItemCode,
                                @Query("cs") String param_lang, @Query("check") String check);

    /**
     * Same parameters as getSeriesList, declared in a different order. Calls match by position, so
     * check the order at each caller.
     */
    @GET
    Flowable<List<com.selnodor.eco.vod2.Vod>> getVods(@Url String listCode, @Query("usercode") String userCode,
                             @Query("pid") int param_pid, @Query("mac") String param_mac,@Query("sn") String param_sn,
                                   @Query("page") String param_page,
                                   @Query("lang") String param_lang,
                                   @Query("k") String key,@Query("p") String provider, @Query("check") String check);

    /**
     * getProgramDetails, getGroupItems, getSchedule and getItemInfo share one parameter order,
     * with page, provider and itemid before lang, key and check. Only their result types differ.
     */
    @GET
    Flowable<List<VodInfo>> getProgramDetails(@Url String listCode, @Query("usercode") String userCode,
                               @Query("pid") int param_pid, @Query("mac") String param_mac,@Query("sn") String param_sn,@Query("page") String param_page,@Query("p") String provider, @Query("itemid") String listItemCode,
                               @Query("lang") String param_lang, @Query("k") String key, @Query("check") String check);
    @GET
    Flowable<List<Subtitle>> getGroupItems(@Url String listCode, @Query("usercode") String userCode,
                                      @Query("pid") int param_pid, @Query("mac") String param_mac, @Query("sn") String param_sn,
                                      @Query("page") String param_page, @Query("p") String provider, @Query("itemid") String listItemCode,
                                      @Query("lang") String param_lang, @Query("k") String key, @Query("check") String check);
    @GET
    Flowable<List<Episode>> getSchedule(@Url String listCode, @Query("usercode") String userCode,
                                    @Query("pid") int param_pid, @Query("mac") String param_mac, @Query("sn") String param_sn,
                                    @Query("page") String param_page, @Query("p") String provider, @Query("itemid") String listItemCode,
                                    @Query("lang") String param_lang, @Query("k") String key, @Query("check") String check);
    /**
     * Its parameters follow the same order as getVods: page, lang, k, p and check come after the
     * device values.
     */
    @GET
    Flowable<List<Vod>> getSeriesList(@Url String listCode, @Query("usercode") String userCode,
                               @Query("pid") int param_pid, @Query("mac") String param_mac, @Query("sn") String param_sn,
                               @Query("page") String param_page, @Query("lang") String param_lang,
                               @Query("k") String key, @Query("p") String provider, @Query("check") String check);
    /**
     * Returns the VodInfo class from the vodinfo package, which is a different class from the one
     * getProgramDetails returns.
     */
    @GET
    Flowable<List<com.selnodor.eco.vodinfo.VodInfo>> getItemInfo(@Url String listCode, @Query("usercode") String userCode,
                                         @Query("pid") int param_pid, @Query("mac") String param_mac, @Query("sn") String param_sn,
                                         @Query("page") String param_page, @Query("p") String provider, @Query("itemid") String listItemCode,
                                         @Query("lang") String param_lang, @Query("k") String key, @Query("check") String check);
    /**
     * Same query keys as getChannels and getMusics, with "k", "lang" and "p" in a different
     * order.
     */
    @GET
    Flowable<List<Radio>> getRadios(@Url String listCode, @Query("usercode") String userCode,
                                   @Query("pid") int param_pid, @Query("mac") String param_mac, @Query("sn") String param_sn, @Query("k") String key, @Query("lang") String param_lang, @Query("p") String provider,
                                   @Query("check") String check);

}
