/*
 * Carries the two navigation arguments of the articles screen, issueId and parentActivity, both
 * required non-null Strings, in a map keyed by argument name. fromBundle and fromSavedStateHandle
 * check and copy them in, toBundle and toSavedStateHandle write them back under the same keys, and
 * Builder creates or edits a set before build copies it into a new instance. The static factories,
 * the two-value Builder constructor and the setters throw IllegalArgumentException on a missing or
 * null value.
 */
package com.valtalia.enews.reader;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ArticlesFragment_Args implements NavArgs {
  /**
   * Raw map from argument name to value; the getters cast entries back to String.
   */
  private final HashMap arguments = new HashMap();

  private ArticlesFragment_Args() {
  }

  @SuppressWarnings("unchecked")
  private ArticlesFragment_Args(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ArticlesFragment_Args fromBundle(Bundle bundle) {
    ArticlesFragment_Args __result = new ArticlesFragment_Args();
    // Sets the loader the bundle uses to unparcel its values before any key is read.
    bundle.setClassLoader(ArticlesFragment_Args.class.getClassLoader());
    // issueId is checked before parentActivity, so a bundle missing both reports issueId; a key
    // present with a null value fails just as an absent key does.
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
  public static ArticlesFragment_Args fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ArticlesFragment_Args __result = new ArticlesFragment_Args();
    // Same rules as fromBundle, read from the SavedStateHandle without a class loader step.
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
  public String getIssueId() {
    // Null only if the key is absent, which the checked entry points do not allow.
    return (String) arguments.get("issueId");
  }

  @SuppressWarnings("unchecked")
  public String getParentActivity() {
    return (String) arguments.get("parentActivity");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only when present, so the bundle holds exactly what the map holds.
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
    // Uses the same keys as toBundle so fromSavedStateHandle can read the result back.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ArticlesFragment_Args that = (ArticlesFragment_Args) object;
    // Compares presence and then value per key, so two instances are equal when both arguments
    // match by String.equals.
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
    int result = 1;
    // Folds both values with 31, giving 31 * (31 + h(issueId)) + h(parentActivity); a missing
    // value adds 0, keeping the hash consistent with equals.
    result = 31 * result + (getIssueId() != null ? getIssueId().hashCode() : 0);
    result = 31 * result + (getParentActivity() != null ? getParentActivity().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ArticlesFragment_Args{"
        + "issueId=" + getIssueId()
        + ", parentActivity=" + getParentActivity()
        + "}";
  }

  public static final class Builder {
    /**
     * The builder owns its map; the copy constructor copies the entries, so editing a builder
     * never changes the instance it came from.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ArticlesFragment_Args original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String issueId, String parentActivity) {
      // Each value is checked before it is stored; a null parentActivity throws after issueId was
      // put, but the builder is then never returned.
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
    public ArticlesFragment_Args build() {
      // The constructor copies the map again, so later setter calls on this builder leave
      // instances already built unchanged.
      ArticlesFragment_Args result = new ArticlesFragment_Args(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setIssueId(String issueId) {
      // Setters keep the non-null rule and return the builder for chaining.
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("issueId", issueId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setParentActivity(String parentActivity) {
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentActivity", parentActivity);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getIssueId() {
      // Reads the builder's pending value, which after a setter call may differ from the instance
      // it was copied from.
      return (String) arguments.get("issueId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getParentActivity() {
      return (String) arguments.get("parentActivity");
    }
  }
}
