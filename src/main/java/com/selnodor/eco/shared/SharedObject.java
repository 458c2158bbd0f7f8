/*
 * Keeps one process-wide holder for lists the app loads (servers, logins, channels, featured
 * channels, video items, genres, radios, banners, notes, reviews and ads) plus the current login,
 * so screens can share them without reloading. getInstance creates the single instance lazily with
 * double-checked locking. Setters and with-methods store the given list reference, and the
 * with-methods return this for chaining. No method copies lists or locks on writes, so callers
 * share the very objects they pass in.
 */
package com.selnodor.eco.shared;

import android.content.Context;

import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.favorite.Favorite;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.model.login.Login;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;

import java.util.ArrayList;
import java.util.List;

public class SharedObject {

    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the lock
     * in getInstance.
     */
    private static volatile SharedObject instance = null;
    /**
     * Monitor that guards only the creation step in getInstance.
     */
    private static Object lock = new Object();
    private List<com.selnodor.eco.server.Server> servers;
    private List<Login> logins;
    private Login currentLogin;

    private List<Channel> channels;
    private List<Channel> featuredChannels;
    private List<com.selnodor.eco.vod2.Vod> vods;
    private List<com.selnodor.eco.model.music.Music> genres;
    private List<Radio> radios;

    /**
     * These three start as empty lists, unlike the other lists, which stay null until set. A
     * with-method can still replace them with null.
     */
    private List<com.selnodor.eco.model.category.Category> banners = new ArrayList<>();
    private List<Language> notes = new ArrayList<>();
    private List<Favorite> reviews = new ArrayList<>();

    private List<com.selnodor.eco.model.vod.Vod> ads;

    private Context context;

    /**
     * Public, so new SharedObject(context) builds a separate object that getInstance never
     * returns.
     */
    public SharedObject(Context context)
    {
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it on the first call with that call's context;
     * contexts passed to later calls are not used. The field is read once into a local outside the
     * lock and re-checked inside it. Two threads racing on the first call therefore still build
     * one object, and later calls skip the lock.
     */
    public static SharedObject getInstance(Context context)
    {
        SharedObject result = instance;
        if (result == null)
        {
            synchronized (lock)
            {
                result = instance;
                if (result == null)
                {
                    // Assigns the field and the local together so the method returns the object it
                    // just created.
                    instance = result = new SharedObject(context);
                }
            }
        }
        return result;
    }

    public SharedObject withCurrentLogin(Login login)
    {
        this.currentLogin = login;
        return this;
    }

    public List<com.selnodor.eco.server.Server> getServers() {
        return servers;
    }

    public void setServers(List<com.selnodor.eco.server.Server> servers) {
        this.servers = servers;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public List<Channel> getFeaturedChannels() {
        return featuredChannels;
    }

    public void setFeaturedChannels(List<Channel> featuredChannels) {
        this.featuredChannels = featuredChannels;
    }

    public List<com.selnodor.eco.vod2.Vod> getVods() {
        return vods;
    }

    public void setVods(List<com.selnodor.eco.vod2.Vod> vods) {
        this.vods = vods;
    }

    public Login getCurrentLogin() {
        return currentLogin;
    }

    public SharedObject withGenres(List<Music> genres) {
        this.genres = genres;
        return this;
    }

    public List<Music> getGenres() {
        return genres;
    }

    public SharedObject withRadios(List<Radio> radios)
    {
        this.radios = radios;
        return this;
    }

    public List<Radio> getRadios() {
        return radios;
    }

    public SharedObject withBanners(List<Category> banners )
    {
        this.banners = banners;
        return this;
    }

    public List<Category> getBanners() {
        return banners;
    }

    public SharedObject withReviews(List<Favorite> reviews)
    {
        this.reviews= reviews;
        return this;
    }

    /**
     * Returns the Favorite list passed to withReviews; getNotes returns the Language list from
     * withNotes.
     */
    public List<Favorite> getReviews() {
        return reviews;
    }

    public SharedObject withNotes(List<Language> notes)
    {
        this.notes = notes;
        return this;
    }

    public List<Language> getNotes() {
        return notes;
    }

    public void setAds(List<com.selnodor.eco.model.vod.Vod> ads) {
        this.ads = ads;
    }

    public List<com.selnodor.eco.model.vod.Vod> getAds() {
        return ads;
    }

    /**
     * Prints only servers, logins, channels and vods, leaving out the other lists, the current
     * login and the context.
     */
    @Override
    public String toString() {
        return "SharedObject{" +
                "servers=" + servers +
                ", logins=" + logins +
                ", channels=" + channels +
                ", vods=" + vods +
                '}';
    }
}
