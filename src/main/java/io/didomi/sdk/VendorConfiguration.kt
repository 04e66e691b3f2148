/*
 * Read-only view of vendor list data, where vendors, purposes, features and data categories are
 * maps keyed by string, and vendorsCount is the only settable member.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

interface VendorConfiguration {
    val vendors: Map<String, InternalVendor>
    var vendorsCount: Int
    val purposes: Map<String, ConsentItem>
    val legitimateInterestPurposes: Map<String, ConsentItem>
    val specialPurposes: Map<String, ConsentItem>
    val features: Map<String, ConsentItem>
    val dataCategories: Map<String, ConsentItem>
    val specialFeatures: Map<String, ConsentItem>
    val lastUpdated: String?
    val tcfPolicyVersion: Int
    val version: Int
}
