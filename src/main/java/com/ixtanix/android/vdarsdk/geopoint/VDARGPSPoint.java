package com.ixtanix.android.vdarsdk.geopoint;

/**
 * GPS point defined in a context or added by the application
 */
public class VDARGPSPoint {
    /**
     * All fields are final and set only in the constructors, so a point never changes after
     * creation.
     */
    public final float lat;
    public final float lon;
    public final float detectionRadius;
    public final String label;
    public final String category;
    public final String contextID;
    /**
     * A boxed Float so that null can mean no distance was computed. The six-argument constructor
     * sets it to null.
     */
    public final Float distanceFromCurrentPos;

    public VDARGPSPoint(float lat, float lon, float detectionRadius,
                        String contextID, String label, String category) {
        super();
        this.lat = lat;
        this.lon = lon;
        this.detectionRadius = detectionRadius;
        this.contextID = contextID;
        this.label = label;
        this.category = category;
        this.distanceFromCurrentPos = null;
    }

    public VDARGPSPoint(float lat, float lon, float detectionRadius,
                        String contextID, String label, String category, float distanceFromCurrentPos) {
        super();
        this.lat = lat;
        this.lon = lon;
        this.detectionRadius = detectionRadius;
        this.contextID = contextID;
        this.label = label;
        this.category = category;
        // The primitive float is autoboxed here, so this field is never null after this
        // constructor.
        this.distanceFromCurrentPos = distanceFromCurrentPos;
    }

    /**
     * Return the category of the point of interest
     * @return category
     */
    public String getCategory() {
        return category;
    }

    /**
     * Return the context ID of the point of interest
     * @return context GUID
     */
    public String getContextID() {
        return contextID;
    }

    /**
     * Detection radius of the point in meters
     * @return radius in meters
     */
    public float getDetectionRadius() {
        return detectionRadius;
    }

    /**
     * Distance between the given point and the provided coordinates in meters
     * @return distance in meters or -1 if no coordinates were provided
     */
    public float getDistanceFromCurrentPos() {
        // Null becomes -1 so the getter can return a primitive float.
        if(distanceFromCurrentPos == null) {
            return -1f;
        }

        return distanceFromCurrentPos;
    }

    /**
     * Return the label of the poi
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Return the latitude of the point in decimal degrees
     * @return Latitude in decimal degrees
     */
    public float getLat() {
        return lat;
    }

    /**
     * Return the longitude of the point in decimal degrees
     * @return Longitude in decimal degrees
     */
    public float getLon() {
        return lon;
    }
}
