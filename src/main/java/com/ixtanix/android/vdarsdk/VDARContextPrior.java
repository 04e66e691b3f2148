package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONObject;

/**
 * This class represents a context-specific prior. A prior indicates what marker
 * the user is interested in viewing. For example, when creating an augmented
 * reality browser, an application will set a prior corresponding to the context
 * associated to the augmented reality layer requested by the user.
 * 
 */
public class VDARContextPrior extends VDARPrior {

    /**
     * Remote ID of the context associated to this prior.
     */
    public String contextID;

    /**
     * A prior built without an ID has contextID null, which equals only another prior with a null
     * ID.
     */
    public VDARContextPrior(String contextID) {
        this.contextID = contextID;
    }

    public VDARContextPrior() {
        super();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The exact class is compared, so subclass instances are never equal to a context prior.
        if ((obj == null) || (obj.getClass() != VDARContextPrior.class))
            return false;
        VDARContextPrior object = (VDARContextPrior) obj;
        // This matches hashCode below: equal IDs give equal hashes, and a null ID hashes to 0.
        return (this.contextID != null ? this.contextID.equals(object.contextID) : object.contextID == null);
    }

    /**
     * Returns the ID of the context associated to this prior.
     * 
     * @return remote ID
     */
    public String getContextID() {
        return contextID;
    }

    @Override
    public JSONObject getPriorData() {
        JSONObject json = new JSONObject();
        json.put("classType", "ContextPrior");
        // The ID is stored under "contextID" next to the class tag that marks this as a context
        // prior.
        json.put("contextID", contextID);
        return json;
    }

    @Override
    public int hashCode() {
        return contextID != null ? contextID.hashCode() : 0;
    }

    public void setContextID(String contextID) {
        this.contextID = contextID;
    }

    @Override
    public String toString() {
        return "<Context:" + contextID + ">";
    }
}
