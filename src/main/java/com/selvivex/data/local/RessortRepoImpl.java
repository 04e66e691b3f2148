/*
 * Keeps Ressort entries in Realm, and each public call opens and closes its own Realm. Reads
 * return detached copies made with copyFromRealm. save merges incoming entries by id, and
 * updateCheckedState moves the checked flag from the currently checked entry to the requested one.
 */
package com.selvivex.data.local;

import com.selvivex.data.model.local.ressort.Ressort;
import com.selvivex.injection.scope.PerApplication;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Provider;

@PerApplication
public class RessortRepoImpl implements RessortRepo {

    public final Provider<Realm> realmProvider;

    public RessortRepoImpl(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    /**
     * With copyToRealm true, the match is detached with copyFromRealm, or null is returned when
     * none exists; with false, the object is returned as found.
     */
    private Ressort getByField(String columnName, String value, boolean copyToRealm) {
        try (Realm realm = realmProvider.get()) {
            Ressort res = realm.where(Ressort.class).equalTo(columnName, value).findFirst();
            return copyToRealm ? res != null ? realm.copyFromRealm(res) : null : res;
        }
    }

    private Ressort getCheckedRessort() {
        try (Realm realm = realmProvider.get()) {
            return realm.where(Ressort.class).equalTo("checked", true).findFirst();
        }
    }

    @Override
    public Single<List<Ressort>> getAll() {
        // Deferring runs the query at subscription time on the io scheduler, and the list is
        // detached before the Realm closes.
        return Single.defer(() -> {
            try (Realm realm = realmProvider.get()) {
                return Single.just(realm.copyFromRealm(realm.where(Ressort.class).findAll()));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Ressort getRessort(String id) {
        try (Realm realm = realmProvider.get()) {
            Ressort result = realm.where(Ressort.class).equalTo("id", id).findFirst();

            return result != null ? realm.copyFromRealm(result) : null;
        }
    }

    @Override
    public void save(List<Ressort> ressorts) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(r -> {
                for (Ressort ressort : ressorts) {
                    // Existing entries get only their name and color updated, so a stored checked
                    // flag survives a refresh.
                    Ressort existingRessort = getByField("id", ressort.getId(), false);

                    if (existingRessort != null) {
                        existingRessort.setName(ressort.getName());
                        existingRessort.setColor(ressort.getColor());
                    } else {
                        r.H(ressort);
                    }
                }
            });
        }
    }

    @Override
    public void updateCheckedState(Ressort ressort, boolean checkedState) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(r -> {
                // The current checked entry is cleared before the target is set, so selecting B
                // while A is checked leaves A false and B equal to checkedState.
                Ressort currentRessort = getCheckedRessort();
                if (currentRessort != null && currentRessort.getChecked()) {
                    currentRessort.setChecked(false);
                }

                Ressort managedRessort = r.where(Ressort.class).equalTo("id", ressort.getId()).findFirst();
                if (managedRessort != null) {
                    managedRessort.setChecked(checkedState);
                }
                // The caller's own object is updated too, so it matches the stored state.
                ressort.setChecked(checkedState);
            });
        }
    }
}
