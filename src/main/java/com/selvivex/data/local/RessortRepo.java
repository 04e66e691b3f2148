/*
 * Loads, finds, saves and checks Ressort entries, delivering the full list asynchronously as a
 * Single.
 */
package com.selvivex.data.local;

import com.selvivex.data.model.local.ressort.Ressort;

import java.util.List;

import io.reactivex.Single;

public interface RessortRepo {

    Single<List<Ressort>> getAll();

    Ressort getRessort(String id);

    void save(List<Ressort> ressorts);

    void updateCheckedState(Ressort ressort, boolean checkedState);
}
