/*
 * Holds the channel level of the weather JSON and exposes only its item object; other keys are
 * skipped, and getItem returns null when the item key is absent.
 */
package com.selnodor.eco.weather;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "item"
})
public class Channel {

    @JsonProperty ("item")
    private Item item;

    // Never initialized or filled, so toString prints additionalProperties=null.
    @JsonIgnore
    private Map<String, Object> additionalProperties;

    @JsonProperty ("item")
    public Item getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "item=" + item +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
