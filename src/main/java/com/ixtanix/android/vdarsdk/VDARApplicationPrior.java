/*
 * Models a prior with no state: its JSON form carries only the "ApplicationPrior" class tag, and
 * equals and hashCode make all instances interchangeable.
 */
package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONObject;

/**
 * This class represents an application-specific prior.
 */
public class VDARApplicationPrior extends VDARPrior {

    /**
     * The passed JSON is never read, as there is no field to fill from it.
     */
    public VDARApplicationPrior(JSONObject priorDataJSON) {
    }

    public VDARApplicationPrior() {
    }

    @Override
    public JSONObject getPriorData() {
        JSONObject json = new JSONObject();
        json.put("classType", "ApplicationPrior");
        return json;
    }

    @Override
    public String toString() {
        return "<ApplicationPrior>";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VDARApplicationPrior) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return VDARApplicationPrior.class.hashCode();
    }

}
