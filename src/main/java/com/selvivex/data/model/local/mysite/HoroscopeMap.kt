/*
 * Maps each lowercase sign id to its drawable icon, display name and date range text, which
 * HoroscopeSection reads to fill its display fields; Java sees the map as a static member of
 * HoroscopeTopicKt.
 */
@file:JvmName("HoroscopeTopicKt")

package com.selvivex.data.model.local.mysite

import com.selvivex.R

/**
 * Ids spell umlauts as oe and ue while names keep them, so "loewe" yields "Löwe"; ranges are
 * display text only, and Steinbock's spans the year end.
 */
var horoscopeMap = mapOf<String, Triple<Int, String, String>>(
        "widder" to Triple(R.drawable.ic_horoskop_widder, "Widder", "21.03. - 20.04."),
        "stier" to Triple(R.drawable.ic_horoskop_stier, "Stier", "21.04. - 20.05."),
        "zwillinge" to Triple(R.drawable.ic_horoskop_zwillinge, "Zwillinge", "21.05. - 21.06."),
        "krebs" to Triple(R.drawable.ic_horoskop_krebs, "Krebs", "22.06. - 22.07."),
        "loewe" to Triple(R.drawable.ic_horoskop_loewe, "Löwe", "23.07. - 23.08."),
        "jungfrau" to Triple(R.drawable.ic_horoskop_jungfrau, "Jungfrau", "24.08. - 23.09."),
        "waage" to Triple(R.drawable.ic_horoskop_waage, "Waage", "24.09. - 23.10."),
        "skorpion" to Triple(R.drawable.ic_horoskop_skorpion, "Skorpion", "24.10. - 22.11."),
        "schuetze" to Triple(R.drawable.ic_horoskop_schuetze, "Schütze", "23.11. - 21.12."),
        "steinbock" to Triple(R.drawable.ic_horoskop_steinbock, "Steinbock", "22.12. - 20.01."),
        "wassermann" to Triple(R.drawable.ic_horoskop_wassermann, "Wassermann", "21.01. - 19.02."),
        "fische" to Triple(R.drawable.ic_horoskop_fische, "Fische", "20.02. - 20.03."))
