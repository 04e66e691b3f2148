/*
 * A stateless singleton subtype of PurchaseCallback that carries no data.
 */
package com.selvivex.ui.billing

object Error : PurchaseCallback()
