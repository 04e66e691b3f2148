// Stand-in for com.google.firebase:firebase-inappmessaging-display (not served by the registry):
// registers the default display as a component of the Firebase app, so that
// FirebaseApp.get(FirebaseInAppMessagingDisplay.class) finds it. The manifest names this class
// under ComponentDiscoveryService, as the library's own manifest would.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessagingDisplayRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInAppMessagingDisplay.class)
                        .factory(c -> new FirebaseInAppMessagingDisplay())
                        .build());
    }
}
