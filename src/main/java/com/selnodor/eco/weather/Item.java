/*
 * Holds the item level of the weather JSON, which links the channel to the current condition;
 * unknown keys are skipped.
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
        "condition"
})
public class Item {

    @JsonProperty ("condition")
    private Condition condition;

    @JsonIgnore
    private Map<String, Object> additionalProperties;

    // Returns null if the JSON had no condition key, so callers walking down to the temperature
    // need to check it.
    @JsonProperty ("condition")
    public Condition getCondition() {
        return condition;
    }

    @Override
    public String toString() {
        return "Item{" +
                "condition=" + condition +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
