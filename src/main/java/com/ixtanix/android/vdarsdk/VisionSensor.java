package com.ixtanix.android.vdarsdk;

/**
 * This sensor is the vision sensor.
 * 
 *
 */
public class VisionSensor extends Sensor{

	public VisionSensor(String id) {
		super(id);
	}

	@Override
	public String getType() {
		// Type name returned for every vision sensor.
		return "vision";
	}

	@Override
	public String toString() {
		return "Vision Sensor " + sensorId;
	}

}
