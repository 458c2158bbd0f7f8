/*
 * Holds the query object of the weather JSON; count, created and lang are parsed, but only results
 * has a getter, so the others show up only through toString.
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
        "count",
        "created",
        "lang",
        "results"
})
public class QueryResult {

    // Primitive, so a missing count leaves 0, and it is always written out, never dropped by
    // NON_NULL.
    @JsonProperty ("count")
    private int count;

    @JsonProperty ("created")
    private String created;

    @JsonProperty ("lang")
    private String lang;

    @JsonProperty ("results")
    private Results results;

    @JsonIgnore
    private Map<String, Object> additionalProperties;

    @JsonProperty ("results")
    public Results getResults() {
        return results;
    }

    @Override
    public String toString() {
        // Labels itself Query_ rather than QueryResult, e.g. Query_{count=1, created='...',
        // lang='...', results=..., additionalProperties=null}.
        return "Query_{" +
                "count=" + count +
                ", created='" + created + '\'' +
                ", lang='" + lang + '\'' +
                ", results=" + results +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
