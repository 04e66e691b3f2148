package com.ixtanix.android.vdarsdk.geopoint;

import com.ixtanix.android.vdarsdk.jni.GPSPointVector;
import com.ixtanix.android.vdarsdk.jni.GeoSensorController;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains helper methods to interact with the Geopoint related to the VDAR SDK.
 */
public class GeoPointManager {
    /**
     * Compute the distance (in meters) between the given two GPS positions
     *
     * @param latitude1  Latitude of the first point in decimal degrees
     * @param longitude1 Longitude of the first point in decimal degrees
     * @param latitude2  Latitude of the second point in decimal degrees
     * @param longitude2 Longitude of the second point in decimal degrees
     */
    public static float computeDistanceBetweenGPSPoints(float latitude1, float longitude1, float latitude2, float longitude2) {
        // Delegates to the native singleton. Inputs and result are floats, so precision is limited
        // to float.
        return GeoSensorController.getInstance().computeDistanceBetweenGPSPoints(
                latitude1,
                longitude1,
                latitude2,
                longitude2
        );
    }

    /**
     * Get a list of all GPS points contained within the bounding box
     *
     * @param latitude1  Latitude of the first corner of the bounding box in decimal degrees
     * @param longitude1 Longitude of the first corner of the bounding box in decimal degrees
     * @param latitude2  Latitude of the second corner of the bounding box in decimal degrees
     * @param longitude2 Longitude of the second corner of the bounding box in decimal degrees
     * @return list of GPS points
     */
    public static List<VDARGPSPoint> getGPSPointsInBoundingBox(float latitude1, float longitude1, float latitude2, float longitude2) {
        // Starts empty and is filled by the native call as an output parameter.
        GPSPointVector points = new GPSPointVector();
        GeoSensorController.getInstance().getGPSPointsInBoundingBox(
                points,
                latitude1,
                longitude1,
                latitude2,
                longitude2
        );

        // size() is cast to int for the initial capacity. The loop copies each native entry into a
        // plain VDARGPSPoint.
        ArrayList<VDARGPSPoint> results = new ArrayList<>((int) points.size());
        for (int i = 0; i < points.size(); i++) {
            // The six-argument constructor leaves the distance unset, so
            // getDistanceFromCurrentPos() returns -1 for bounding-box results.
            results.add(
                    new VDARGPSPoint(
                            points.get(i).getLat(),
                            points.get(i).getLon(),
                            points.get(i).getRadius(),
                            points.get(i).getContextId(),
                            points.get(i).getLabel(),
                            points.get(i).getCategory()
                    )
            );
        }

        return results;
    }

    /**
     * Get the list of all GPS points in the area, with their distance from the given position.
     *
     * @param latitude  Current latitude in decimal degrees
     * @param longitude Current longitude in decimal degrees
     */
    public static List<VDARGPSPoint> getNearbyGPSPoints(float latitude, float longitude) {
        GPSPointVector points = new GPSPointVector();
        GeoSensorController.getInstance().getNearbyGPSPoints(
                points,
                latitude,
                longitude
        );

        ArrayList<VDARGPSPoint> results = new ArrayList<>((int) points.size());
        for (int i = 0; i < points.size(); i++) {
            // The seven-argument constructor stores the distance computed by the engine for the
            // queried position.
            results.add(
                    new VDARGPSPoint(
                            points.get(i).getLat(),
                            points.get(i).getLon(),
                            points.get(i).getRadius(),
                            points.get(i).getContextId(),
                            points.get(i).getLabel(),
                            points.get(i).getCategory(),
                            points.get(i).getDistanceFromCurrentPos()
                    )
            );
        }

        return results;
    }

    /**
     * Get the list of new GPS points detected for the specified position, limited to maxPointCount points.
     * <p>
     * To reset the list of already detected points, call method resetNewNearbyGPSPoints().
     *
     * @param latitude         Current latitude in decimal degrees
     * @param longitude        Current longitude in decimal degrees
     * @param maxPointCount    Maximum number of points to be returned
     * @param maxPointDistance Maximum distance between the current position and the points to return
     */
    public static List<VDARGPSPoint> getNewNearbyGPSPoints(float latitude, float longitude, int maxPointCount, float maxPointDistance) {
        // Per the method doc, points already returned are remembered by the engine and left out of
        // later calls until resetNewNearbyGPSPoints() is called.
        GPSPointVector points = new GPSPointVector();
        GeoSensorController.getInstance().getNewNearbyGPSPoints(
                points,
                latitude,
                longitude,
                maxPointCount,
                maxPointDistance
        );

        ArrayList<VDARGPSPoint> results = new ArrayList<>((int) points.size());
        for (int i = 0; i < points.size(); i++) {
            results.add(
                    new VDARGPSPoint(
                            points.get(i).getLat(),
                            points.get(i).getLon(),
                            points.get(i).getRadius(),
                            points.get(i).getContextId(),
                            points.get(i).getLabel(),
                            points.get(i).getCategory(),
                            points.get(i).getDistanceFromCurrentPos()
                    )
            );
        }

        return results;
    }

    /**
     * Checks whether at least one GPS point has been provided to the engine.
     *
     * @return a boolean value
     */
    public static boolean isContainingGPSPoints() {
        return GeoSensorController.getInstance().isContainingGPSPoints();
    }

    /**
     * Resets the GPS points already detected by the engine.
     */
    public static void resetNewNearbyGPSPoints() {
        // Clears the engine's record of returned points, so the next getNewNearbyGPSPoints call
        // can return them again.
        GeoSensorController.getInstance().resetDetectedGPSPoints();
    }
}
