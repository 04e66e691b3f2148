/*
 * Reads a whole file as one JSON object and writes a JSON object as text, passing String paths and
 * File arguments through FileBatchIO; malformed text raises JSONException and I/O failures raise
 * RuntimeException.
 */
package com.valtalia.enews.util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileBatchIO {

	public static JSONObject read(File in) throws JSONException {
	    return new JSONObject(FileBatchIO.readText(in)); 
	}
	
	public static void write(JSONObject data, File out) {
		FileBatchIO.write(data.toString(), out);
	}

	public static JSONObject read(String in) throws JSONException {
		return new JSONObject(FileBatchIO.readText(in)); 
	}
	
	public static void write(JSONObject data, String out) {
		FileBatchIO.write(data.toString(), out);
	}
}
