/*
 * Ad element that also requires a non-empty bidderName from JSON, failing construction with
 * JSONException otherwise; every inherited field keeps its default.
 */
package com.smartadserver.android.library.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class extends an {@link SASAdElement} with bidder information.
 * </p>
 */

@Keep
public class SASKeywordBiddingAdElement extends SASAdElement {

    private String bidderName = "";

    public SASKeywordBiddingAdElement(@NonNull JSONObject jsonObject) throws JSONException {
        super();

        // get required attributes
        String bidderNameTmp = jsonObject.optString("bidderName", "");
        // optString returns the empty fallback for a missing key, so a missing bidderName and an
        // empty one both throw.
        if (bidderNameTmp.isEmpty()) {
            throw new JSONException("Missing required bidderName in ad element");
        } else {
            bidderName = bidderNameTmp;
        }
    }

    public String getBidderName() {
        return bidderName;
    }

}
