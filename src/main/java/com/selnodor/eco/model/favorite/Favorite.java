/*
 * Holds one favourite id read by Jackson; equality and hash use only the id.
 */
package com.selnodor.eco.model.favorite;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One favourite as fav.php lists it: the id of a channel, movie, series, track or station. Two
 * favourites are equal when their ids are, so a list answers contains(new Favorite(id)).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Favorite {
    @JsonProperty("id")
    private String id;

    /**
     * No-argument constructor, which Jackson uses to create the object before filling id.
     */
    public Favorite() {
    }

    public Favorite(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // A null id equals nothing, not even another favourite with a null id.
        return o instanceof Favorite && id != null && id.equals(((Favorite) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Favorite{id='" + id + "'}";
    }
}
