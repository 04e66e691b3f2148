package com.selvivex.data.model.epaper

/**
 * The regional editions of the e-paper: id is what PrefDataRepo stores, regionName what the
 * backend and the screens use.
 */
enum class EpaperRegion(val id: String, val regionName: String, val province: EpaperProvince) {
    GRAZ("graz", "Graz", EpaperProvince.STYRIA),
    OBERSTEIERMARK("obersteiermark", "Obersteiermark", EpaperProvince.STYRIA),
    SUEDSTEIERMARK("suedsteiermark", "Suedsteiermark", EpaperProvince.STYRIA),
    KLAGENFURT("klagenfurt", "Klagenfurt", EpaperProvince.CARINTHIA),
    VILLACH("villach", "Villach", EpaperProvince.CARINTHIA),
}
