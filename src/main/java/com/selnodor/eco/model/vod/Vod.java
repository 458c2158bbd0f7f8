/*
 * Maps one series JSON object onto private fields through Jackson; unlike Channel and Music, it
 * has no link field. Null fields are left out when it is written. extraInfo, the favourite mark's
 * visibility and the favourite flag are app-side values, and the setters for the first two return
 * this.
 */
package com.selnodor.eco.model.vod;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A series as tvseries.php?page=list lists it. Unknown JSON keys are skipped; the list number, favourite
 * flag and favourite mark visibility are app-side state, never read from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "language",
        "category",
        "picture"
})
public class Vod {
    // Jackson fills these private fields through the annotations, since they have no setters.
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("language")
    private String language;
    @JsonProperty("category")
    private String category;
    @JsonProperty("picture")
    private String picture;
    @JsonIgnore
    private String extraInfo;
    // View visibility of the favourite mark: 8 (gone) until the item is a favourite.
    @JsonIgnore
    private int pageSize = 8;
    // Whether the item is one of the user's favourites.
    @JsonIgnore
    private boolean selected;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("picture")
    public String getPicture() {
        // SeriesAdapter trims this before loading it, and shows a fallback image when it is null.
        return picture;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Vod setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    // SeriesAdapter passes this value straight to setVisibility on the favourite mark.
    public Vod setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Leaves out the picture and the app-side fields.
        return "Vod{id='" + id + "', name='" + name + "', language='" + language + "', category='" + category + "'}";
    }
}
