/*
 * Builds a new JSONArray holding the elements of each given array in argument order; the inputs
 * are not modified.
 */
package de.daltalix.lib;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayUtils {

	public static JSONArray concat(JSONArray ...jsonArrays) {
		JSONArray result = new JSONArray();
		for (JSONArray jsonArray : jsonArrays) {
			// A failure inside one array, including a null array, is logged and concatenation
			// continues with the next array. Elements already copied from the failing array are
			// kept.
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					result.put(jsonArray.get(i));
				}
			} catch (JSONException e) {
                Logger.error(e + " when concatenating json arrays: " + e.getMessage());
            }  catch (Exception e) {
                Logger.error(e + " when concatenating json arrays: " + e.getMessage());
            }
		}
		return result;
	}
}
