/*
 * Creates a new, empty AccessibilityEvent through a static method on an abstract holder class.
 */
package io.didomi.sdk;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventFactory {
  public static AccessibilityEvent obtain() {
    return new AccessibilityEvent();
  }
}
