/*
 * Maps each remote interest in a stream to a local InterestItem, keeping id and name and parsing
 * the color string into an int.
 */
package com.selvivex.util.converter;

import android.graphics.Color;

import com.selvivex.data.model.local.interests.InterestItem;
import com.selvivex.data.model.remote.interests.RemoteInterest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RemoteToLocalInterestsConverter implements ObservableTransformer<RemoteInterest, InterestItem> {
    @Override
    public ObservableSource<InterestItem> apply(Observable<RemoteInterest> upstream) {
        // Color.parseColor throws IllegalArgumentException on a color it cannot parse, which ends
        // the stream with an error.
        return upstream.map(remoteInterest -> new InterestItem(remoteInterest.getId(), remoteInterest.getName(), Color.parseColor(remoteInterest.getColor())));
    }
}
