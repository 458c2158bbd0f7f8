/*
 * Holds the full details of one video-on-demand title as parsed by Jackson, with unknown keys
 * skipped and null fields left out on output. The eleven annotated fields come from JSON, while
 * the favorite flag and related subtitle list are excluded and change only through their setters.
 * Page size keeps its default of 8.
 */
package com.selnodor.eco.vodinfo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.selnodor.eco.subtitle.Subtitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video on demand full information response mapped to a VodInfo object.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "year",
        "duration",
        "actors",
        "producer",
        "rate",
        "picture",
        "videoLink",
        "trailerLink",
        "description"
})
public class VodInfo {

    @JsonProperty ("id")
    private String id;

    @JsonProperty ("name")
    private String name;

    // Unlike the other fields this is an int: a missing key leaves 0, and since a primitive is
    // never null it is always written out despite NON_NULL.
    @JsonProperty ("year")
    private int year;

    @JsonProperty ("duration")
    private String duration;

    @JsonProperty ("actors")
    private String actors;

    @JsonProperty ("producer")
    private String producer;

    @JsonProperty ("rate")
    private String rate;

    @JsonProperty ("picture")
    private String picture;

    @JsonProperty ("videoLink")
    private String videoLink;

    @JsonProperty ("trailerLink")
    private String trailerLink;

    @JsonProperty ("description")
    private String description;

    // Not in JSON; false after parsing until setFavorite changes it.
    @JsonIgnore
    private boolean favorite;

    // Not in JSON; null until setRelated stores a list, which is kept by reference rather than
    // copied.
    @JsonIgnore
    private List<Subtitle> related;

    // Starts at 8 and is excluded from JSON.
    @JsonIgnore
    private int pageSize = 8;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns this so the call can be chained after parsing, e.g. info = parsed.setRelated(list).
    public VodInfo setRelated (List<Subtitle> related) {
        this.related = related;
        return this;
    }

    @JsonProperty ("id")
    public String getId() {
        return id;
    }

    public void setFavorite (boolean favorite) {
        this.favorite = favorite;
    }

    @JsonProperty ("duration")
    public String getDuration() {
        return duration;
    }

    // Getters without @JsonProperty still map to their annotated fields because Jackson links them
    // by property name.
    public String getActors() {
        return actors;
    }

    public String getProducer() {
        return producer;
    }

    public String getRate() {
        return rate;
    }

    @JsonProperty ("picture")
    public String getPicture() {
        return picture;
    }

    @JsonProperty ("videoLink")
    public String getVideoLink() {
        return videoLink;
    }

    @JsonProperty ("trailerLink")
    public String getTrailerLink() {
        return trailerLink;
    }

    @JsonProperty ("description")
    public String getDescription() {
        return description;
    }

    public boolean getFavorite() {
        return favorite;
    }

    @Override
    public String toString() {
        // year is printed inside quotes even though it is an int, e.g. year='2010'.
        return "VodInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", year='" + year + '\'' +
                ", duration='" + duration + '\'' +
                ", actors='" + actors + '\'' +
                ", producer='" + producer + '\'' +
                ", rate='" + rate + '\'' +
                ", picture='" + picture + '\'' +
                ", videoLink='" + videoLink + '\'' +
                ", trailerLink='" + trailerLink + '\'' +
                ", description='" + description + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
