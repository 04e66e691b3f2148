/*
 * Holds the two string navigation arguments, issueId and parentActivity, for the issue overview
 * fragment, and converts them to and from a Bundle or a SavedStateHandle. Both readers reject a
 * missing or null value with IllegalArgumentException, and the Builder constructors and setters
 * reject null. As a result, every path that builds an instance stores both keys with non-null
 * values. Builder either copies an existing instance or starts from two values, and build copies
 * the builder's map, so later builder changes do not alter objects already built.
 */
package com.valtalia.enews.reader.issue_overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class IssueOverviewFragment_Args implements NavArgs
{
    /**
     * Raw map from argument name to value. The getters cast on read, so only strings may be stored
     * under these keys.
     */
    private final HashMap arguments = new HashMap();

    private IssueOverviewFragment_Args() {
    }

    @SuppressWarnings("unchecked")
    private IssueOverviewFragment_Args(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static IssueOverviewFragment_Args fromBundle(Bundle bundle) {
        IssueOverviewFragment_Args __result = new IssueOverviewFragment_Args();
        // The class loader is set before any read, so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(IssueOverviewFragment_Args.class.getClassLoader());
        // issueId is checked first, so a bundle lacking both arguments reports only the missing
        // issueId.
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

    @SuppressWarnings("unchecked")
    public static IssueOverviewFragment_Args fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        IssueOverviewFragment_Args __result = new IssueOverviewFragment_Args();
        // Same rules as fromBundle: each key must be present and non-null, and they are checked in
        // the same order.
        if (savedStateHandle.contains("issueId")) {
            String issueId;
            issueId = savedStateHandle.get("issueId");
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("issueId", issueId);
        } else {
            throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("parentActivity")) {
            String parentActivity;
            parentActivity = savedStateHandle.get("parentActivity");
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
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IssueOverviewFragment_Args that = (IssueOverviewFragment_Args)object;
        // Key presence is compared before values, so that a missing key and a key mapped to null
        // are told apart.
        if (this.arguments.containsKey("issueId") != that.arguments.containsKey("issueId")) {
            return false;
        }
        if (getIssueId() != null ? !getIssueId().equals(that.getIssueId()) : that.getIssueId() != null) {
            return false;
        }
        if (this.arguments.containsKey("parentActivity") != that.arguments.containsKey("parentActivity")) {
            return false;
        }
        if (getParentActivity() != null ? !getParentActivity().equals(that.getParentActivity()) : that.getParentActivity() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIssueId() {
        // Never null on an instance built here, because every construction path rejects null
        // before storing.
        return (String) arguments.get("issueId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getParentActivity() {
        return (String) arguments.get("parentActivity");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds each value in with a factor of 31. For an issueId hash a and a
        // parentActivity hash b, the result is 961 + 31a + b, which agrees with equals since it
        // compares the same two values.
        result = 31 * result + (getIssueId() != null ? getIssueId().hashCode() : 0);
        result = 31 * result + (getParentActivity() != null ? getParentActivity().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written. Every instance has both, so the output is
        // accepted by fromBundle.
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
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Builds a fresh handle holding the same keys as toBundle, which fromSavedStateHandle can
        // read back.
        SavedStateHandle __result = new SavedStateHandle();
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
    public String toString() {
        return "IssueOverviewFragment_Args{"
                + "issueId=" + getIssueId()
                + ", parentActivity=" + getParentActivity()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(IssueOverviewFragment_Args original) {
            // Starts from a copy of the instance's map, so setters here never change the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String issueId, @NonNull String parentActivity) {
            // Each argument is checked just before it is stored. A null parentActivity throws
            // after issueId was already put, but the half-filled builder is never returned.
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("issueId", issueId);
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentActivity", parentActivity);
        }

        @NonNull
        public IssueOverviewFragment_Args build() {
            IssueOverviewFragment_Args result = new IssueOverviewFragment_Args(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getIssueId() {
            return (String) arguments.get("issueId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getParentActivity() {
            return (String) arguments.get("parentActivity");
        }

        @NonNull
        public Builder setIssueId(@NonNull String issueId) {
            // Setters replace the stored value and return this for chaining.
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("issueId", issueId);
            return this;
        }

        @NonNull
        public Builder setParentActivity(@NonNull String parentActivity) {
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentActivity", parentActivity);
            return this;
        }
    }
}
