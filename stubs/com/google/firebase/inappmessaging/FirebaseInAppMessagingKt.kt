// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry): the
// Kotlin extension that gives the in-app messaging instance of the default Firebase app.
package com.google.firebase.inappmessaging

import com.google.firebase.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
