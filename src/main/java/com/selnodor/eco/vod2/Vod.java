/*
 * Holds one video-on-demand list entry that Jackson builds from JSON: the seven annotated fields
 * are filled from keys of the same name, unknown keys are skipped, and null fields are left out
 * when the object is written back. The favorite flag, subtitle and page size are local state kept
 * out of JSON and changed only through the setters.
 */
package com.selnodor.eco.vod2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown JSON keys are dropped rather than failing the parse, and every mapped field, year
 * included, is read as a string.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "genre",
        "audio",
        "category",
        "year",
        "picture",
})
public class Vod {

    @JsonProperty ("id")
    private String id;

    @JsonProperty ("name")
    private String name;

    @JsonProperty ("genre")
    private String genre;

    @JsonProperty ("audio")
    private String audio;

    @JsonProperty ("category")
    private String category;

    @JsonProperty ("year")
    private String year;

    @JsonProperty ("picture")
    private String picture;

    // Excluded from JSON, so it is false after parsing until setFavorite is called.
    @JsonIgnore
    private boolean favorite;

    @JsonIgnore
    private String subtitle;

    // Defaults to 8 whenever setPageSize is not called, and is never read from JSON.
    @JsonIgnore
    private int pageSize = 8;

    // Jackson skips this map, so it remains the empty map created here unless code changes it;
    // toString prints it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns this so page size and subtitle can be chained, e.g.
    // vod.setPageSize(12).setSubtitle(s).
    public Vod setPageSize (int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public Vod setSubtitle (String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @JsonProperty ("id")
    public String getId() {
        return id;
    }

    public void setFavorite (boolean favorite) {
        this.favorite = favorite;
    }

    @JsonProperty ("name")
    public String getName() {
        return name;
    }

    @JsonProperty ("genre")
    public String getGenre() {
        return genre;
    }

    @JsonProperty ("audio")
    public String getAudio() {
        return audio;
    }

    @JsonProperty ("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty ("year")
    public String getYear() {
        return year;
    }

    @JsonProperty ("picture")
    public String getPicture() {
        return picture;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        return "Vod{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", genre='" + genre + '\'' +
                ", audio='" + audio + '\'' +
                ", category='" + category + '\'' +
                ", year='" + year + '\'' +
                ", picture='" + picture + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
