/*
 * Realm object that holds a list of weather locations under an integer id.
 */
package com.selvivex.data.model.local.weatherlocation;

import io.realm.RealmList;
import io.realm.RealmObject;

public class WeatherLocationFavorites extends RealmObject {

    public int id;
    public RealmList<WeatherLocation> weatherLocations;

    /**
     * A new instance gets id 0 and an empty unmanaged list, so weatherLocations is not null before
     * it is filled.
     */
    public WeatherLocationFavorites() {
        this.id = 0;
        weatherLocations = new RealmList<>();
    }
}
