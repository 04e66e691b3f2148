package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONObject;

/**
 * This class is used to only show layers associated with the provided tour.
 * 
 */
public class VDARTourPrior extends VDARPrior {
    /**
     * 0 until a tour is assigned through the constructor or setTourID().
     */
    public long tourID = 0;

    public VDARTourPrior() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so an instance of a subclass never equals a VDARTourPrior.
        if (getClass() != obj.getClass())
            return false;
        VDARTourPrior other = (VDARTourPrior) obj;
        if (tourID != other.tourID)
            return false;
        return true;
    }

    /**
     * Creates a tour prior for the provided tour ID
     * 
     * @param tourID
     *            the tour to only show. Layers not assigned to this tour won't
     *            be shown.
     */
    public VDARTourPrior(long tourID) {
        this.tourID = tourID;
    }

    @Override
    public JSONObject getPriorData() {
        final JSONObject dic = new JSONObject();
        // "classType" selects the prior type; "tourID" is stored as a long number.
        dic.put("classType", "TourPrior");
        dic.put("tourID", tourID);
        return dic;
    }

    /**
     * Returns the ID of tour assigned to this prior
     * 
     * @return the ID of tour assigned to this prior
     */
    public long getTourID() {
        return tourID;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int, like Long.hashCode(). Equal IDs give equal hashes, e.g.
        // tourID 2^32 + 1 gives 0.
        return (int) (tourID ^ (tourID >>> 32));
    }

    /**
     * Sets the ID of the tours to show
     * 
     * @param tourID
     *            the ID of the tours to show
     */
    public void setTourID(long tourID) {
        this.tourID = tourID;
    }

    @Override
    public String toString() {
        return "<Tour:" + tourID + ">";
    }
}
