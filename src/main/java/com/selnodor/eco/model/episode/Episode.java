/*
 * Maps one episode JSON object onto private fields through Jackson; unknown keys are ignored, and
 * null fields are left out when it is written. The season is kept as text.
 */
package com.selnodor.eco.model.episode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One episode of a series as tvseries.php?page=episode answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "season",
        "title",
        "link"
})
public class Episode {
    // id has no getter; it appears only in toString.
    @JsonProperty("id")
    private String id;
    @JsonProperty("season")
    private String season;
    @JsonProperty("title")
    private String title;
    @JsonProperty("link")
    private String link;

    @JsonProperty("season")
    public String getSeason() {
        return season;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("link")
    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        // Includes the link, unlike the toString of the other models.
        return "Episode{id='" + id + "', season='" + season + "', title='" + title + "', link='" + link + "'}";
    }
}
