/*
 * Provides the navigation action from the issue overview to the pages screen.
 * actionOverviewToPages builds an ActionOverviewToPages holding the two required strings.
 * Navigation reads the destination through getActionId and the values through getArguments, which
 * writes them under the same keys that IssueOverviewFragment_Args reads. The action can be changed
 * through its setters, and equality and hashing cover both arguments plus the action id.
 */
package com.valtalia.enews.reader.issue_overview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources.ViewIds;

public class IssueOverviewFragment_Directions
{

    /**
     * The constructor is private because the class only serves as a holder for the static factory.
     */
    private IssueOverviewFragment_Directions() {
    }

    @NonNull
    public static IssueOverviewFragment_Directions.ActionOverviewToPages actionOverviewToPages(@NonNull String issueId, @NonNull String parentActivity) {
        return new IssueOverviewFragment_Directions.ActionOverviewToPages(issueId, parentActivity);
    }

    public static class ActionOverviewToPages implements NavDirections
    {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionOverviewToPages(@NonNull String issueId, @NonNull String parentActivity) {
            // Null checks run in argument order, so a call with both values null reports issueId.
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
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            IssueOverviewFragment_Directions.ActionOverviewToPages that = (IssueOverviewFragment_Directions.ActionOverviewToPages)object;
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
            // The action id is compared as well, so two actions match only when they lead to the
            // same destination with the same values.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            // This constant is fixed for this class, and the navigation component uses it to find
            // the destination in the graph.
            return ViewIds.action_overview_to_pages;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only present keys are written. The constructor always stores both, so both strings
            // reach the bundle.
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
        public String getIssueId() {
            // Non-null on every instance, since the constructor and setters reject null.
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
            result = 31 * result + (getIssueId() != null ? getIssueId().hashCode() : 0);
            result = 31 * result + (getParentActivity() != null ? getParentActivity().hashCode() : 0);
            // Extends the argument hash with the action id. For value hashes a and b and action id
            // c, the result is 29791 + 961a + 31b + c.
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public IssueOverviewFragment_Directions.ActionOverviewToPages setIssueId(@NonNull String issueId) {
            // Setters change this same instance and return it, so equals and hashCode change with
            // them.
            if (issueId == null) {
                throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("issueId", issueId);
            return this;
        }

        @NonNull
        public IssueOverviewFragment_Directions.ActionOverviewToPages setParentActivity(@NonNull String parentActivity) {
            if (parentActivity == null) {
                throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentActivity", parentActivity);
            return this;
        }

        @Override
        public String toString() {
            return "ActionOverviewToPages(actionId=" + getActionId() + "){"
                    + "issueId=" + getIssueId()
                    + ", parentActivity=" + getParentActivity()
                + "}";
        }
    }
}
