/*
 * Holds one process-wide map from topic name to a subscription flag; subscribing stores true and
 * unsubscribing stores false, so a topic once seen stays a key.
 */
package com.selvivex.ui.migration;

import java.util.HashMap;

public class PushChannels {

  public HashMap<String, Boolean> getPushChannels() {
    return pushChannels;
  }

  public static PushChannels instance = new PushChannels();

  public static PushChannels getInstance(){
    return instance;
  }

  public HashMap<String, Boolean> pushChannels = new HashMap<>();

  public void subscribeTo(String topic){
    pushChannels.put(topic, true);
  }

  public void unsubscribeFrom(String topic){
    pushChannels.put(topic, false);
  }

}
