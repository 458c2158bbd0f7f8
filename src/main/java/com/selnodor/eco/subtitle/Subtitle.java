/*
 * Represents one subtitle track read from the JSON keys id, language and link, ignoring unknown
 * keys. Identity rests on the id alone: equals and hashCode compare only subtitleId. Two tracks
 * with the same id but a different language or link therefore count as equal in a set or list
 * lookup.
 */
package com.selnodor.eco.subtitle;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
    "id",
    "language",
    "link"
})
public class Subtitle {

    @JsonProperty("id")
    private String subtitleId;
    @JsonProperty("language")
    private String language;
    @JsonProperty("link")
    private String link;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("id")
    public String getSubtitleId() {
        return subtitleId;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("link")
    public String getLink() {
        return link;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (!(o instanceof Subtitle))
            return false;

        Subtitle oSub = (Subtitle)o;

        // Calls equals directly on this object's subtitleId, so it must be non-null here; a null
        // id on the other object just yields false.
        return subtitleId.equals(oSub.subtitleId);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals, so equal subtitles share a hash.
        return subtitleId.hashCode();
    }

    @Override
    public String toString() {
        return "Subtitle{" +
                "id='" + subtitleId + '\'' +
                ", language='" + language + '\'' +
                ", link='" + link + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
