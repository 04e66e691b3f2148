/*
 * Response holding a list of remote interests and a configSource string, with plain getters and
 * setters.
 */
package com.selvivex.data.model.remote.interests;

import java.util.List;

public class InterestResponse {

    public String configSource;
    public List<RemoteInterest> items;

    /**
     * The no-argument constructor leaves both fields null and allows field-by-field population.
     */
    public InterestResponse() {
    }

    public String getConfigSource() {
        return configSource;
    }

    public List<RemoteInterest> getItems() {
        return items;
    }

    public void setConfigSource(String configSource) {
        this.configSource = configSource;
    }

    public void setItems(List<RemoteInterest> items) {
        this.items = items;
    }

    /**
     * Stores both references as passed, without copying the list.
     */
    public InterestResponse(String configSource, List<RemoteInterest> items) {
        this.configSource = configSource;
        this.items = items;
    }
}
