/*
 * Models a server entry mapped from the JSON keys name, pid and servers, where servers nests a
 * Servers object of addresses. Unknown keys are ignored on read and null values are omitted on
 * write.
 */
package com.selnodor.eco.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "pid",
        "servers"
})
public class Server {

    @JsonProperty("name")
    private String serverName;

    // A primitive int, so a missing pid reads as 0. Because NON_NULL skips only nulls, pid is
    // always written.
    @JsonProperty("pid")
    private int pid;
    @JsonProperty("servers")
    private Servers servers;
    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonIgnore
    private List<String> extras = new ArrayList<>();

    @JsonProperty("pid")
    public int getPid() {
        return pid;
    }

    @JsonProperty("pid")
    public void setPid(int pid) {
        this.pid = pid;
    }
    @JsonProperty("servers")
    public void setServers(Servers servers) {
        this.servers = servers;
    }
    @JsonProperty("name")
    public void setServerName(String name) {
        this.serverName =name;
    }

    @JsonProperty("servers")
    public Servers getServers() {
        return servers;
    }
    // Prints name, pid, the nested servers through Servers.toString, and the additional-properties
    // map; extras is not included.
    @Override
    public String toString() {
        return "Server{" +
                "name='" + serverName + '\'' +
                ", pid=" + pid +
                ", servers=" + servers +
                ", additionalProperties=" + additionalProperties +
                '}';
    }

}
