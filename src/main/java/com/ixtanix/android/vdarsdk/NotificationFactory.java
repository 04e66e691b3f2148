package com.ixtanix.android.vdarsdk;

/**
 * Lets an app build the local notifications of the SDK its own way; the SDK only holds the one set.
 */
public class NotificationFactory {
}
