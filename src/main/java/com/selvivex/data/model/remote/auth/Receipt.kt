/*
 * Holds a purchase receipt's package name, product id and token, empty by default.
 */
package com.selvivex.data.model.remote.auth

internal class Receipt(var packageName: String, var productId: String, var purchaseToken: String) {

    constructor() : this("", "", "")
}
