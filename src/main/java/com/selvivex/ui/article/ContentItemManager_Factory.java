/*
 * Produces a new ContentItemManager on every get() or newInstance() call, while create() hands
 * back one factory held in InstanceHolder; sharing the factory does not share the manager.
 */
package com.selvivex.ui.article;

import javax.inject.Provider;

public final class ContentItemManager_Factory implements Provider {
  @Override
  public ContentItemManager get() {
    return newInstance();
  }

  public static ContentItemManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentItemManager newInstance() {
    return new ContentItemManager();
  }

  public static final class InstanceHolder {
    static final ContentItemManager_Factory INSTANCE = new ContentItemManager_Factory();

    private InstanceHolder() {}
  }
}
