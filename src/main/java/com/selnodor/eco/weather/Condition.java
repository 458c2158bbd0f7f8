/*
 * Holds the current condition in the weather JSON, of which only the temperature is kept; every
 * other key is skipped when parsing.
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
        "temp"
})
public class Condition {

    // Read as a string, so a numeric temp such as 21 becomes "21"; it stays null when the key is
    // missing.
    @JsonProperty ("temp")
    private String temp;

    @JsonIgnore
    private Map<String, Object> additionalProperties;

    @JsonProperty ("temp")
    public String getTemp() {
        return temp;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "temp='" + temp + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
