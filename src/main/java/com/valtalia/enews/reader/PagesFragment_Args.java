/*
 * Holds two required string arguments, issueId and parentActivity, in a private map and converts
 * them to and from a Bundle and a SavedStateHandle. Both parsing factories require each key to be
 * present with a non-null value and throw IllegalArgumentException otherwise. The nested Builder
 * is the public way to create an instance with values: its constructors and setters reject null,
 * and build copies its map into a new instance. As a result every instance that is created holds
 * both keys with non-null values. Equality, hashing and toString use those two values.
 */
package com.valtalia.enews.reader;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PagesFragment_Args
        implements NavArgs {

    /**
     * Raw map from argument name to its String value; the getters and converters cast values back
     * to String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    private PagesFragment_Args() {
    }

    private  PagesFragment_Args(HashMap argumentsMap) {
        // putAll copies the entries, so changing a Builder after build does not affect instances
        // already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    public static PagesFragment_Args fromBundle(Bundle bundle) {
        PagesFragment_Args __result = new PagesFragment_Args();
        // Sets the class loader the bundle uses when it unpacks its contents, before any value is
        // read.
        bundle.setClassLoader(PagesFragment_Args.class.getClassLoader());
        // issueId is checked before parentActivity, so a bundle missing both keys reports issueId.
        // A missing key and a key mapped to null produce different messages.
        if (bundle.containsKey("issueId")) {
            String issueId;
            issueId = bundle.getString("issueId");
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("issueId", issueId);
        } else {
            throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("parentActivity")) {
            String parentActivity;
            parentActivity = bundle.getString("parentActivity");
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("parentActivity", parentActivity);
        } else {
            throw new IllegalArgumentException("Required argument \"parentActivity\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({
        "unchecked",
    "ConstantConditions"})
    public static PagesFragment_Args fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        // Follows the same rules as fromBundle; each value is cast to String, so a non-string
        // stored under either key throws ClassCastException.
        PagesFragment_Args __result = new PagesFragment_Args();
        if (savedStateHandle.contains("issueId")) {
            String issueId;
            issueId = (String) savedStateHandle.get("issueId");
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("issueId", issueId);
        } else {
            throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("parentActivity")) {
            String parentActivity;
            parentActivity = (String) savedStateHandle.get("parentActivity");
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("parentActivity", parentActivity);
        } else {
            throw new IllegalArgumentException("Required argument \"parentActivity\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getIssueId() {
        // Every way of creating an instance stores a non-null value under this key, so this getter
        // returns null only if the map lacks the entry.
        return (String) arguments.get("issueId");
    }

    @SuppressWarnings("unchecked")
    public String getParentActivity() {
        return (String) arguments.get("parentActivity");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The containsKey guards leave out any absent key instead of writing it as null.
        if (arguments.containsKey("issueId")) {
            String issueId = (String) arguments.get("issueId");
            __result.putString("issueId", issueId);
        }
        if (arguments.containsKey("parentActivity")) {
            String parentActivity = (String) arguments.get("parentActivity");
            __result.putString("parentActivity", parentActivity);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Follows the same key-by-key copy as toBundle, writing into a new SavedStateHandle.
        if (arguments.containsKey("issueId")) {
            String issueId = (String) arguments.get("issueId");
            __result.set("issueId", issueId);
        }
        if (arguments.containsKey("parentActivity")) {
            String parentActivity = (String) arguments.get("parentActivity");
            __result.set("parentActivity", parentActivity);
        }
        return __result;
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "RedundantIfStatement"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PagesFragment_Args that = (PagesFragment_Args) object;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // count as different.
        if (arguments.containsKey("issueId") != that.arguments.containsKey("issueId")) {
            return false;
        }
        if (getIssueId() != null ? !getIssueId().equals(that.getIssueId()) : that.getIssueId() != null) {
            return false;
        }
        if (arguments.containsKey("parentActivity") != that.arguments.containsKey("parentActivity")) {
            return false;
        }
        if (getParentActivity() != null ? !getParentActivity().equals(that.getParentActivity()) : that.getParentActivity() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both values with the usual 31-multiplier scheme; for example, with both values
        // null the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getIssueId() != null ? getIssueId().hashCode() : 0);
        result = 31 * result + (getParentActivity() != null ? getParentActivity().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // For example, issueId "42" and parentActivity "home" give PagesFragment_Args{issueId=42,
        // parentActivity=home}.
        return "PagesFragment_Args{"
            + "issueId=" + getIssueId()
            + ", parentActivity=" + getParentActivity()
            + "}";
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from the values of an existing instance so that one of them can be changed and a
         * new instance built.
         */
        public Builder(PagesFragment_Args original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String issueId, String parentActivity) {
            // issueId is validated and stored before parentActivity is checked; either null aborts
            // construction with IllegalArgumentException.
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("issueId", issueId);
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentActivity", parentActivity);
        }

        @SuppressWarnings("unchecked")
        public PagesFragment_Args build() {
            // Each call copies the current map, so repeated builds return independent instances.
            PagesFragment_Args result = new PagesFragment_Args(arguments);
            return result;
        }

        @SuppressWarnings({
            "unchecked",
            "GetterOnBuilder"
        })
        public String getIssueId() {
            return (String) arguments.get("issueId");
        }

        @SuppressWarnings("unchecked")
        public Builder setIssueId(String issueId) {
            // Rejecting null here keeps both values non-null on every instance built.
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("issueId", issueId);
            return this;
        }

        @SuppressWarnings({
            "unchecked",
            "GetterOnBuilder"
        })
        public String getParentActivity() {
            return (String) arguments.get("parentActivity");
        }

        @SuppressWarnings("unchecked")
        public Builder setParentActivity(String parentActivity) {
            // Applies the same non-null rule as setIssueId, so parentActivity can never be cleared
            // through the builder.
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentActivity", parentActivity);
            return this;
        }

    }
}
