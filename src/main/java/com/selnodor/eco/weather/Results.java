/*
 * Holds the results level of the weather JSON and passes through to its channel; any other key is
 * skipped.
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
        "channel"
})
public class Results {

    @JsonProperty ("channel")
    private Channel channel;

    @JsonIgnore
    private Map<String, Object> additionalProperties;

    // Null when the channel key is missing, which ends the walk from Query down to the temperature
    // for callers that don't check.
    @JsonProperty ("channel")
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "Results{" +
                "channel=" + channel +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
