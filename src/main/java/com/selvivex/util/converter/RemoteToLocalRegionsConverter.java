/*
 * Converts remote region records into local Region objects, either over a whole RxJava stream or
 * one record at a time through the static method. Both paths copy the same fields in the same
 * order, keep only the ressort id inside a new RegionRessort, and pass false as the ninth
 * argument.
 */
package com.selvivex.util.converter;

import com.selvivex.data.local.region.Region;
import com.selvivex.data.local.region.RegionRessort;
import com.selvivex.data.model.remote.region.RemoteRegion;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RemoteToLocalRegionsConverter implements ObservableTransformer<RemoteRegion, Region> {
    @Override
    public ObservableSource<Region> apply(final Observable<RemoteRegion> upstream) {
        // The mapping runs for each item once a subscriber subscribes. If getRessort() returns
        // null, the NullPointerException ends the stream with an error.
        return upstream.map(remote -> new Region(
                remote.getName(),
                remote.getPushChannel(),
                remote.getLatitude(),
                remote.getLongitude(),
                new RegionRessort(remote.getRessort().getId()),
                remote.getEventLink(),
                remote.getKinoLink(),
                remote.getRegionId(),
                false,
                remote.getWeatherId()));
    }

    /**
     * Repeats the lambda's mapping for single values, so a change to one must be made in the other
     * to keep both results equal.
     */
    public static Region apply(final RemoteRegion remote) {
        return new Region(
                remote.getName(),
                remote.getPushChannel(),
                remote.getLatitude(),
                remote.getLongitude(),
                new RegionRessort(remote.getRessort().getId()),
                remote.getEventLink(),
                remote.getKinoLink(),
                remote.getRegionId(),
                false,
                remote.getWeatherId());
    }
}
