/*
 * Base type for priors that expose their data as a JSONObject, with a static factory that rebuilds
 * a prior from such JSON by reflection. The factory reads the "classType" key and accepts only
 * three names. It loads the class named "VDAR" plus that name and calls its constructor taking a
 * JSONObject.
 */
package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONObject;

import java.lang.reflect.Constructor;

public abstract class VDARPrior {
	
	public abstract JSONObject getPriorData();
	
	/**
	 * Returns null for null JSON, a missing or unaccepted classType, or any exception during
	 * loading or construction.
	 */
	public static VDARPrior constructPriorFromJSON(JSONObject json){
		if(json==null)return null;
		Class<?> priorClass;
		Constructor<?> cons;
		String classType = (String) json.get("classType");
		if(classType!=null){
			if(classType.equals("TagPrior") ||
			   classType.equals("LocalizationPrior") ||
			   classType.equals("ApplicationPrior")){
				try {
					priorClass = VDARPrior.class.getClassLoader().loadClass("com/ixtanix/android/vdarsdk/VDAR"+classType);
					if(priorClass==null)return null;
					cons = priorClass.getConstructor(JSONObject.class);
					if(cons==null)return null;
					return (VDARPrior) cons.newInstance(json);
				} catch (ClassNotFoundException e) {
					return null;
				} catch (IllegalArgumentException e) {
					return null;
				} catch (SecurityException e) {
					return null;
				} catch (NoSuchMethodException e) {
					return null;
				} catch (Exception e) {
					return null;
				}				
			}
		}
		return null;
	}
}
