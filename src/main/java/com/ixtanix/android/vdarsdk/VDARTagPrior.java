package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONObject;

/**
 * This class is used to select the data that is visible based on predefined
 * tags.
 */
public class VDARTagPrior extends VDARPrior {
    /**
     * The tag used for this VDARTagPrior.
     */
    public String tag = null;

    public VDARTagPrior() {
    }

    /**
     * Build a tag prior using the provided tag
     * 
     * @param tag
     *            the tag used for this prior
     */
    public VDARTagPrior(String tag) {
        this.tag = tag;
    }

    /**
     * A missing or non-string "tag" is ignored and leaves tag null. getPriorData() then throws.
     */
    public VDARTagPrior(JSONObject dictionary) {
        try {
            this.tag = (String) dictionary.get("tag");
        } catch (Exception e) {
        }
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof VDARTagPrior)) {
            return false;
        }
        final VDARTagPrior that = (VDARTagPrior) other;
        if (this.tag == null ? that.tag != null : !this.tag.equals(that.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return tag == null ? 0 : tag.hashCode();
    }

    public String getTag() {
        return tag;
    }

    @Override
    public JSONObject getPriorData() {
        // The tag is required before the prior is serialized.
        if (tag == null) {
            throw new RuntimeException("A tag prior has to have its tag assigned before using it.");
        }
        final JSONObject dic = new JSONObject();
        // "classType" tells the receiver which prior type to build from this data.
        dic.put("classType", "TagPrior");
        dic.put("tag", tag);
        return dic;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Prints "null" when no tag is set, e.g. "<Tag:null>".
        return "<Tag:" + (tag != null ? tag : "null") + ">";
    }
}
