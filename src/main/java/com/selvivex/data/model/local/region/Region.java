/*
 * Realm-stored region with coordinates, push channel, event and cinema links and a selection flag,
 * plus static tables that map region display names to SVG map variables. Forward lookups try the
 * main table, then the dev table; reverse lookups scan the values of one chosen table.
 */
package com.selvivex.data.model.local.region;

import java.util.HashMap;
import java.util.Map;

import io.realm.RealmObject;

public class Region extends RealmObject {
    /**
     * These equal the names of the name and selected fields, for code that refers to fields by
     * string.
     */
    public final static String FIELD_NAME = "name";
    public final static String FIELD_SELECTED = "selected";

    // Region display names mapped to the variable names used in the region SVG map
    public static final Map<String, String> localSvgVariables = new HashMap<String, String>() {{
        put("Ennstal", "ennstal");
        put("Graz & Umgebung", "graz-umgebung");
        put("Leoben", "leoben");
        put("Murtal", "murtal");
        put("Mürztal", "muerztal");
        put("Oststeier", "oststeier");
        put("Süd & Südwest", "sued-suedwest");
        put("Südost & Süd", "suedost-sued");
        put("Weiz", "weiz");
        put("Weststeier", "weststeier");
        put("Feldkirchen", "fe");
        put("Klagenfurt", "klagenfurt");
        put("Lavanttal", "lavantal");
        put("Oberkärnten", "oberkaernten");
        put("Osttirol", "osttirol");
        put("St. Veit", "stveit");
        put("Villach", "villah");
        put("Völkermarkt", "vk");
    }};

    /**
     * Same as the main table except that "Murtal & Murau" replaces "Murtal"; both map to "murtal",
     * so a reverse lookup of "murtal" gives a different name in each table.
     */
    public static final Map<String, String> localSvgVariablesDev = new HashMap<String, String>() {{
        put("Ennstal", "ennstal");
        put("Graz & Umgebung", "graz-umgebung");
        put("Leoben", "leoben");
        put("Murtal & Murau", "murtal");
        put("Mürztal", "muerztal");
        put("Oststeier", "oststeier");
        put("Süd & Südwest", "sued-suedwest");
        put("Südost & Süd", "suedost-sued");
        put("Weiz", "weiz");
        put("Weststeier", "weststeier");
        put("Feldkirchen", "fe");
        put("Klagenfurt", "klagenfurt");
        put("Lavanttal", "lavantal");
        put("Oberkärnten", "oberkaernten");
        put("Osttirol", "osttirol");
        put("St. Veit", "stveit");
        put("Villach", "villah");
        put("Völkermarkt", "vk");
    }};

    /**
     * selected always starts false; all other values are stored as given, nulls included.
     */
    public Region(String name, String pushChannel, Double lat, Double lng, RegionRessort regionRessort, String eventLink, String kinoLink, int regionId) {
        selected = false;
        this.name = name;
        this.pushChannel = pushChannel;
        this.latitude = lat;
        this.longitude = lng;
        this.ressort = regionRessort;
        this.eventLink = eventLink;
        this.kinoLink = kinoLink;
        this.regionId = regionId;
    }

    /**
     * Realm instantiates objects through this no-argument constructor.
     */
    public Region() {
        selected = false;
    }

    /**
     * Returns the part of ressort.id before the first slash, e.g. "kaernten/abc" gives "kaernten";
     * ressort and its id must be non-null.
     */
    public String getRessortName() {
        return ressort.id.split("/")[0];
    }

    public String getRessortNameShort() {
        // Only "kaernten" yields "ktn"; any other prefix, including an empty one, yields "stmk".
        return getRessortName().equals("kaernten") ? "ktn" : "stmk";
    }

    public String getSvgVariableNameByRegionName() {
        String svgVariable = localSvgVariables.get(name);

        // Falls back to the dev table, so "Murtal & Murau" resolves to "murtal" only there; a name
        // found in neither table returns null.
        if (svgVariable == null) {
            svgVariable = localSvgVariablesDev.get(name);
        }

        return svgVariable;
    }

    public static String getRegionNameBySvgVariable(String svgVar) {
        String regionName = null;

        // Linear scan over the values; since every value in this table is distinct, at most one
        // entry matches, and a missing or null svgVar returns null.
        for (Map.Entry<String, String> entry : localSvgVariables.entrySet()) {
            if (entry.getValue().equals(svgVar)) {
                regionName = entry.getKey();
                break;
            }
        }

        return regionName;
    }

    public static String getRegionNameBySvgDevVariable(String svgVar) {
        String regionName = null;

        // The same scan over the dev table, so here "murtal" returns "Murtal & Murau".
        for (Map.Entry<String, String> entry : localSvgVariablesDev.entrySet()) {
            if (entry.getValue().equals(svgVar)) {
                regionName = entry.getKey();
                break;
            }
        }

        return regionName;
    }

    public String name;
    public String pushChannel;
    public Double latitude;
    public Double longitude;
    public RegionRessort ressort;
    public String eventLink;
    public String kinoLink;
    public int regionId;
    public boolean selected;
}
