/*
 * Holds one radio station that Jackson reads from and writes to JSON. Six string properties map to
 * the keys id, name, language, category, picture and link, while the favourite flag, tag, volume
 * and extra-properties map stay out of JSON. Unknown keys are dropped on read and null properties
 * are left out on write. equals and hashCode both use id, name, language and category, so stations
 * that differ only in picture, link, favourite flag, tag or volume count as equal and hash alike.
 */
package com.selnodor.eco.radio;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "name",
    "language",
    "category",
    "picture",
    "link"
})
public class Radio {

    @JsonProperty("id")
    private String radioId;
    @JsonProperty("name")
    private String radioName;
    @JsonProperty("language")
    private String language;
    @JsonProperty("category")
    private String category;
    @JsonProperty("picture")
    private String picture;
    @JsonProperty("link")
    private String link;

    @JsonIgnore
    private boolean fav;

    @JsonIgnore
    private String tag;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Defaults to 8 and changes only through setVolume. JsonIgnore keeps it out of JSON, so a
    // station freshly read from JSON starts at 8.
    @JsonIgnore
    private int volume = 8;

    // Returns this so calls can be chained, for example radio.setVolume(5).setTag(t).
    public Radio setVolume(int volume)
    {
        this.volume = volume;
        return this;
    }

    public Radio setTag(String newTag)
    {
        this.tag = newTag;
        return this;
    }

    @JsonProperty("id")
    public String getRadioId() {
        return radioId;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    @JsonProperty("name")
    public String getRadioName() {
        return radioName;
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
        return picture;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (!(o instanceof Radio))
            return false;

        final Radio oRadio = (Radio)o;

        // Calls equals directly on this station's radioId and radioName, so both must be non-null
        // here. A null in the other station just yields false.
        if (!radioId.equals(oRadio.radioId))
            return false;

        if (!radioName.equals(oRadio.radioName))
            return false;

        // Compares language and category null-safely: two nulls match, but a null against a value
        // does not.
        if (this.language != null) {
            if (!language.equals(oRadio.language))
                return false;
        }
        else if (oRadio.language != null)
                return false;

        if (this.category != null) {
            return this.category.equals(oRadio.category);
        }
        else
            return oRadio.category == null;
    }


    @JsonProperty("link")
    public String getLink() {
        return link;
    }

    public boolean isFav() {
        return fav;
    }

    public int getVolume() { return volume; }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields as equals, so equal stations hash alike, and it also needs
        // non-null radioId and radioName. Each step multiplies by 31 and adds the next field's
        // hash, using 0 for a null language or category.
        int result = radioId.hashCode();
        result = 31 * result + radioName.hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Radio{" +
                "id='" + radioId + '\'' +
                ", name='" + radioName + '\'' +
                ", language='" + language + '\'' +
                ", category='" + category + '\'' +
                ", picture='" + picture + '\'' +
                ", link='" + link + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
