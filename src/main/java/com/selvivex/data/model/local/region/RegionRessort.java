/*
 * Realm object that holds only a ressort id string, which Region splits on "/" to get its ressort
 * name.
 */
package com.selvivex.data.model.local.region;

import io.realm.RealmObject;

public class RegionRessort extends RealmObject {
    public final static String FIELD_ID = "id";

    public RegionRessort(String id) {
        this.id = id;
    }

    public RegionRessort() {}

    public String id;
}
