/*
 * Holds up to four server strings read from the JSON keys "1" through "4", named primary to
 * quaternary in that order. Unknown keys are ignored on read. Only primary has accessors here; the
 * other three are filled through their field annotations.
 */
package com.selnodor.eco.server;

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
    "1",
    "2",
    "3",
    "4"
})
public class Servers {

    // Numeric JSON keys cannot be Java field names, so each field carries a JsonProperty that
    // names its key.
    @JsonProperty("1")
    private String primary;
    @JsonProperty("2")
    private String secondary;
    @JsonProperty("3")
    private String tertiary;
    @JsonProperty("4")
    private String quaternary;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("1")
    public String getPrimary() {
        return primary;
    }

    @JsonProperty("1")
    public void setPrimary(String primary)
    {
        this.primary = primary;
    }

    // Labels each value _1 to _4 after its JSON key rather than its field name.
    @Override
    public String toString() {
        return "Servers{" +
                "_1='" + primary + '\'' +
                ", _2='" + secondary + '\'' +
                ", _3='" + tertiary + '\'' +
                ", _4='" + quaternary + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
