package com.ixtanix.android.vdarsdk;

public class VidiBeaconSensor extends Sensor{
	public float rssi=-999f;
	
	public VidiBeaconSensor(String beaconID){
		super(beaconID);
	}

	/**
	 * Returns the RSSI of the latest beacon reading
	 * @return the RSSI of the latest beacon reading
	 */
	public float getRssi() {
		return rssi;
	}

	public void setRssi(float rssi) {
		this.rssi=rssi;
	}
	
	/**
	 * Returns information about the current sensor
	 * @return information about the sensor: its id, trigger state and RSSI
	 */
	@Override
	public String toString(){
		return "VidiBeacon Sensor "+sensorId+", triggered: "+(triggered?"yes":"no" )+", rssi: "+rssi;
	}

	@Override
	public String getType() {
		return "VidiBeacon";
	}
}
