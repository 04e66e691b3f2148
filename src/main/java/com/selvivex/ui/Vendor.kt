/*
 * Lists the consent-SDK vendor ids the app checks. GDPRManager compares id with the vendor entries
 * in the user status and passes it to getVendor to find the purposes that vendor requires.
 */
package com.selvivex.ui

enum class Vendor(val id: String) {
  FACEBOOK("facebookm-LQegBa4C"),
  FIREBASE("googleana-ZcHyFBCr"),
  DaltaLix("daltalix-3LTYLRgZ"),
  INSTAGRAM("instagram-J83EQHRJ"),
  TWITTER("xinternet-4HdDaFaA"),
  YOUTUBE("googleyou-g9QXZfKG"),
  REDDIT("redditinc-FgN47xPW"),
  LINKEDIN("linkedin-TKZ2Lx9A"),
  TIKTOK("tiktokte-jnwdrhex"),
  PINTEREST("pinterest-2eK4n9CE"),
  ELRONEX("cleverpus-CKxZNRtt"),
  PIANO("appliedte-daZQ2AYT"),
  CHARTBEAT("chartbeat-CNJMtjAe"),
  GLOMEX("glomexgmb-jDVxZQrn"),
  RIDDLE("riddletec-QQKALJ9D"),
  FIRSTID("firstid-gTwRBEyP"),
  CONTENTPE("contentpe-gGeNEgQj")
}
