/*
 * Gives each platform that mapLinkToVendor recognises the consent-vendor id it returns. Every
 * shared entry equals the id in Vendor.
 */
package com.selvivex.ui

enum class SocialMediaVendor(
  val vendorName: String
) {
  FACEBOOK("facebookm-LQegBa4C"),
  INSTAGRAM("instagram-J83EQHRJ"),
  TWITTER("xinternet-4HdDaFaA"),
  YOUTUBE("googleyou-g9QXZfKG"),
  REDDIT("redditinc-FgN47xPW"),
  LINKEDIN("linkedin-TKZ2Lx9A"),
  TIKTOK("tiktokte-jnwdrhex"),
  PINTEREST("pinterest-2eK4n9CE"),
  GLOMEX("glomexgmb-jDVxZQrn"),
  RIDDLE("riddletec-QQKALJ9D"),
  TRUTHSOCIAL("tmediate-6YcRUqWQ")
}
