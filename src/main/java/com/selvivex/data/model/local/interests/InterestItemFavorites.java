/*
 * Realm-stored list of InterestItem objects under one integer primary key.
 */
package com.selvivex.data.model.local.interests;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InterestItemFavorites extends RealmObject {
    @PrimaryKey
    public int id;
    public RealmList<InterestItem> interestItems;

    /**
     * Starts with an empty RealmList, so the list is not null.
     */
    public InterestItemFavorites() {
        this.interestItems = new RealmList<>();
    }
}
