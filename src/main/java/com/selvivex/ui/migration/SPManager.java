/*
 * Static helpers over the default shared preferences for a username, an encrypted password and
 * push channel JSON, with Gson turning that JSON into a PushChannels object.
 */
package com.selvivex.ui.migration;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

public class SPManager {

  public static final String KEY_KLZ_USERNAME = "KEY_KLZ_USERNAME";
  public static final String KEY_KLZ_PASSWORD = "KEY_KLZ_PASSWORD";
  public static final String KEY_PUSH_CHANNELS = "keyPushChannel";
  public static final Gson mGson = new Gson();

  /**
   * Returns null when the key has never been stored.
   */
  public static String getString(Context context, String key) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString(key, null);
  }

  /**
   * commit writes synchronously before returning.
   */
  public static void remove(Context context, String key) {
    PreferenceManager.getDefaultSharedPreferences(context)
        .edit().remove(key).commit();
  }

  /**
   * Each key is removed with its own commit.
   */
  public static void removeAll(Context context) {
    SPManager.remove(context, KEY_PUSH_CHANNELS);
    SPManager.remove(context, KEY_KLZ_PASSWORD);
    SPManager.remove(context, KEY_KLZ_USERNAME);
  }

  /**
   * Returns null when nothing is stored, the text is empty or Gson yields null; malformed JSON
   * makes fromJson throw. Gson skips static fields, so the result is a separate object, not
   * PushChannels.getInstance().
   */
  public static PushChannels loadPushChannels(Context context) {
    String json = SPManager.getString(context, KEY_PUSH_CHANNELS);
    if (!TextUtils.isEmpty(json)) {
      PushChannels pushChannels = mGson.fromJson(json, PushChannels.class);
      if (pushChannels != null) {
        return pushChannels;
      }
    }

    return null;
  }

  public static String getKLZUserName(Context context) {
    return getString(context, KEY_KLZ_USERNAME);
  }

  public static String getKLZPassword(Context context) {
    return getString(context, KEY_KLZ_PASSWORD);
  }
}
