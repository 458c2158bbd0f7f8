package com.selnodor.eco.update;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Update response mapped to an Update object.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title",
        "version",
        "path",
        "description"
})
public class Update {

    // There are no getters, so Jackson reads and writes these private fields directly through
    // their annotations. Keep each JSON name in step with the property order above.
    @JsonProperty ("title")
    private String title;
    @JsonProperty ("version")
    private String version;
    @JsonProperty ("path")
    private String path;
    @JsonProperty ("description")
    private String description;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // equals and hashCode call methods on every field, so all four fields must be non-null
    // whenever an Update is compared, hashed or used as a map key.
    @Override
    public boolean equals (Object obj) {

        // If the object is compared with itself
        if (obj == this) {
            return true;
        }

        // Check if obj is an instance of Update or not
        // "null instanceof [type]" also returns false
        if (!(obj instanceof Update)) {
            return false;
        }

        // Typecast obj to Update so that we can compare data members
        Update c = (Update) obj;

        // Compare the data members and return accordingly
        return
                java.util.Objects.equals (this.title, c.title)             &&
                        java.util.Objects.equals (this.version, c.version)         &&
                        java.util.Objects.equals (this.path, c.path)               &&
                        java.util.Objects.equals (this.description, c.description);
    }

    // Uses the same four fields as equals to stay consistent with it. The result is
    // 31*(31*(31*t+v)+p)+d, where int overflow wraps silently.
    @Override
    public int hashCode() {
        int result = java.util.Objects.hashCode(title);
        result = 31 * result + java.util.Objects.hashCode(version);
        result = 31 * result + java.util.Objects.hashCode(path);
        result = 31 * result + java.util.Objects.hashCode(description);
        return result;
    }

    @Override
    public String toString() {
        return "Update{" +
                "title=" + title +
                ", version='" + version + '\'' +
                ", path='" + path + '\'' +
                ", description='" + description + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
