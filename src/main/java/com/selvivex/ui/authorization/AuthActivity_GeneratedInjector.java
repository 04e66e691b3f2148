/*
 * Lets a component fill an AuthActivity's injected fields in one call.
 */
package com.selvivex.ui.authorization;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
