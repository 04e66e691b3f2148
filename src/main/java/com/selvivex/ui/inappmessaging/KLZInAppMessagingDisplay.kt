/*
 * Shows a Firebase in-app message by reusing the SDK's registered display. It writes the message
 * and callbacks into that display's private fields by reflection, then calls its private
 * showActiveFiam with the activity held here.
 */
package com.selvivex.ui.inappmessaging

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.display.internal.FirebaseInAppMessagingDisplayImpl
import com.google.firebase.inappmessaging.model.InAppMessage

@Suppress("RegExpAnonymousGroup")
internal class KLZInAppMessagingDisplay(private val activity: AppCompatActivity) : FirebaseInAppMessagingDisplayImpl() {

    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        // Hand the message and callbacks to the default display through its private
        // fields and let it show the message on the given activity.
        val fiam = FirebaseApp.getInstance().get(FirebaseInAppMessagingDisplay::class.java)

        // getDeclaredField and getDeclaredMethod search only this runtime class, not its
        // superclasses. They throw NoSuchFieldException or NoSuchMethodException if the names do
        // not match exactly.
        val klazz = fiam.javaClass
        val inAppMessageField = klazz.getDeclaredField("inAppMessage")
        inAppMessageField.isAccessible = true
        inAppMessageField.set(fiam, inAppMessage)

        val callbacksField = klazz.getDeclaredField("callbacks")
        callbacksField.isAccessible = true
        callbacksField.set(fiam, callbacks)

        val showMethod = klazz.getDeclaredMethod("showActiveFiam", Activity::class.java)
        showMethod.isAccessible = true
        showMethod.invoke(fiam, activity)
    }
}
