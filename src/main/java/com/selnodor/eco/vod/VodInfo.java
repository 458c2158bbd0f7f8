/*
 * Describes one video item, mapping the JSON keys id, name, year, picture, videoLink, trailerLink
 * and description. Unknown keys are ignored on read and nulls are left out on write. The favourite
 * flag, language, category, subtitles and extra-properties map are excluded from JSON. Subtitles
 * and episodes are attached afterwards through setters that return this for chaining.
 */
package com.selnodor.eco.vod;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.selnodor.eco.model.episode.Episode;
import com.selnodor.eco.subtitle.Subtitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "name",
    "year",
    "picture",
    "videoLink",
    "trailerLink",
    "description"
})
public class VodInfo {

    @JsonProperty("id")
    private String vodId;
    @JsonProperty("name")
    private String vodName;
    // A primitive int, so a missing year reads as 0 and is still written, since NON_NULL skips
    // only nulls.
    @JsonProperty("year")
    private int year;
    @JsonProperty("picture")
    private String picture;
    @JsonProperty("videoLink")
    private String videoLink;
    @JsonProperty("trailerLink")
    private String trailerLink;
    @JsonProperty("description")
    private String description;
    @JsonIgnore
    private boolean fav;

    @JsonIgnore
    private String language;
    @JsonIgnore
    private String category;
    @com.fasterxml.jackson.annotation.JsonIgnore
    private List<Subtitle> subtitles;

    // Has no Jackson annotation and no getter here. It is filled through setEpisodes and is left
    // out of toString.
    private List<Episode> episodes;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Stores the given list reference and returns this, so it can be chained with setEpisodes.
    public VodInfo setSubtitles(List<Subtitle> subtitles)
    {
        this.subtitles = subtitles;
        return this;
    }

    @JsonProperty("picture")
    public String getPicture() {
        return picture;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public VodInfo setEpisodes(List<Episode> episodes)
    {
        this.episodes = episodes;
        return this;
    }

    @JsonProperty("videoLink")
    public String getVideoLink() {
        return videoLink;
    }

    @JsonProperty("trailerLink")
    public String getTrailerLink() {
        return trailerLink;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }


    public boolean isFav() {
        return fav;
    }

    @Override
    public String toString() {
        // Includes the JSON-excluded fields fav, language, category and subtitles, so the output
        // shows state that the JSON form lacks.
        return "VodInfo{" +
                "id='" + vodId + '\'' +
                ", name='" + vodName + '\'' +
                ", year=" + year +
                ", picture='" + picture + '\'' +
                ", videoLink='" + videoLink + '\'' +
                ", trailerLink='" + trailerLink + '\'' +
                ", description='" + description + '\'' +
                ", fav=" + fav +
                ", language='" + language + '\'' +
                ", category='" + category + '\'' +
                ", subtitles=" + subtitles +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
