/*
 * Lists two provinces, each pairing one regional id string with a list of three special-issue id
 * strings.
 */
package com.selvivex.data.model.epaper

enum class EpaperProvince(val regionalId:String, val specialIssueIds:List<String>) {
    STYRIA("klz_alle_regionalteile_stmk", listOf("klz_sonderbeilage_stmk", "klz_samstag_stmk", "klz_sonntag_stmk")),
    CARINTHIA("klz_alle_regionalteile_ktn", listOf("klz_sonderbeilage_ktn", "klz_samstag_ktn", "klz_sonntag_ktn"))
}
