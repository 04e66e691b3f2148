/*
 * Abstract base for a sensor identified by a fixed ID; it holds a triggered flag that callers set
 * and read, and each subclass names its own type.
 */
package com.ixtanix.android.vdarsdk;

public abstract class Sensor {
	public String sensorId;
	public boolean triggered;

	public Sensor(String sensorId) {
		this.sensorId = sensorId;
	}
	
	public String getSensorId() {
		return sensorId;
	}
	
	abstract public String getType();
	
	public boolean isTriggered() {
		return triggered;
	}
	
	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}
}
