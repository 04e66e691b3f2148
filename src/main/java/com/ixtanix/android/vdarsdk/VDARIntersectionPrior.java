package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import java.util.ArrayList;

/**
 * This class reunites priors by making an intersection.
 */
public class VDARIntersectionPrior extends VDARPrior {

    public ArrayList<VDARPrior> priors = new ArrayList<>();


    /**
     * Default empty initializer
     */
    public VDARIntersectionPrior() {
    }


    /**
     * Constructor that allows to directly pass a list of priors
     * @param priors the nested priors
     */
    public VDARIntersectionPrior(ArrayList<VDARPrior> priors) {
        this.priors = priors;
    }


    /**
     * Tells if this intersection prior is equal to another, according to their priors.
     * @param object the object to compare with
     * @return true if both hold equal prior lists
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VDARIntersectionPrior)) return false;
        VDARIntersectionPrior rigthObject = (VDARIntersectionPrior)object;

        return priors.equals(rigthObject.getPriors());
    }

    @Override
    public int hashCode() {
        return priors == null ? 0 : priors.hashCode();
    }


    /**
     * {@link VDARPrior#getPriorData()}
     */
    @Override
    public JSONObject getPriorData() {
        if (priors == null) {
            throw new RuntimeException("An intersection prior has to have its nest priors assigned before using it.");
        }

        JSONObject result = new JSONObject();
        result.put("classType", "IntersectionPrior");

        ArrayList<JSONObject> priorsData = new ArrayList<>();
        for(VDARPrior prior: priors) {
            priorsData.add(prior.getPriorData());
        }
        result.put("priors", priorsData);

        return result;
    }


    /**
     * Gets the list of nested priors.
     * @return the nested priors
     */
    public ArrayList<VDARPrior> getPriors() {
        return priors;
    }


    /**
     * Sets the list of nested priors.
     * @param priors the nested priors
     */
    public void setPriors(ArrayList<VDARPrior> priors) {
        this.priors = priors;
    }




    /**
     * {@link Object#toString()}
     */
    @Override
    public String toString() {
        String prstring = "";
        for (VDARPrior p : priors) {
            prstring += p.toString() + ",";
        }
        return "<IntersectionPrior:"+prstring+">";
    }






    /**
     * Constructor that builds the prior from a JSON representation.
     * @param json the JSON representation
     */
    public VDARIntersectionPrior(JSONObject json) {

        try {
            Object oprs = json.get("priors");
            if (oprs != null && oprs instanceof JSONArray) {
                for (Object opr : (JSONArray)oprs) {
                    if (opr instanceof JSONObject) {
                        VDARPrior prior = constructPriorFromJSON((JSONObject)opr);
                        if (prior != null) {
                            priors.add(prior);
                        }
                    }
                }
            }
        }
        catch (Exception e) {}

    }






}
