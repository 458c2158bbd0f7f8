/*
 * Serves as the root type for the weather JSON: its single query key is parsed into a QueryResult,
 * from which results, channel, item and condition are reached in turn down to the temperature.
 */
package com.selnodor.eco.weather;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "query"
})
public class Query {

    @JsonProperty ("query")
    private QueryResult mQuery;

    // Unlike the nested weather types this map starts empty, so toString prints {} here instead of
    // null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty ("query")
    public QueryResult getQuery() {
        return mQuery;
    }

    @Override
    public String toString() {
        return "Query{" +
                "query=" + mQuery +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
