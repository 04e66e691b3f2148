/*
 * Static helpers that pass a topic name to the default FirebaseMessaging instance to subscribe to
 * or unsubscribe from that messaging topic.
 */
package com.selvivex.ui.push.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseManager {

  public static void subscribeToTopic(final String topic) {
    FirebaseMessaging.getInstance().subscribeToTopic(topic);
  }

  public static void unsubscribeFromTopic(final String topic) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
  }
}
