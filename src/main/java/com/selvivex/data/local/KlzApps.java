/*
 * Builds a fixed, in-memory list of app and website links as MoreAppsItem entries, filled once in
 * the constructor and handed out through getKlzApps.
 */
package com.selvivex.data.local;

import com.selvivex.R;
import com.selvivex.data.model.local.klzapp.MoreAppsItem;

import java.util.ArrayList;
import java.util.List;

public class KlzApps {

    /**
     * This list is mutable and public, and getKlzApps returns this same list, so a change made by
     * one caller is seen by every other holder of this instance.
     */
    public List<MoreAppsItem> klzApps = new ArrayList<>();

    public KlzApps() {
        // Items built from a title alone come before the entries listed after them. App entries
        // carry a package id and Website entries a URL, and the drawable argument is optional, as
        // the E-Paper entry shows.
        klzApps.add(new MoreAppsItem("Allgemein"));
        klzApps.add(new MoreAppsItem("E-Paper", "at.kleinezeitung.tabletapp", MoreAppsItem.Type.App));
        klzApps.add(new MoreAppsItem("Reiseangebote", "https://reise.tagesblatt.example", MoreAppsItem.Type.Website, R.drawable.ic_app_reise));
        klzApps.add(new MoreAppsItem("Shop", "https://shop.tagesblatt.example", MoreAppsItem.Type.Website, R.drawable.ic_app_shop));
        klzApps.add(new MoreAppsItem("Vorteilsclub", "https://tagesblatt.example/vorteilsclub", MoreAppsItem.Type.Website, R.drawable.ic_app_vorteilsclub));
        klzApps.add(new MoreAppsItem("Bücher & Magazine", "https://shop.tagesblatt.example/mein-blatt/edition-tagesblatt", MoreAppsItem.Type.Website, R.drawable.klz_edition));

        klzApps.add(new MoreAppsItem("Steiermark"));
        klzApps.add(new MoreAppsItem("Ärzteführer Steiermark", "at.kleinezeitung.aerzteguide", MoreAppsItem.Type.App, R.drawable.ic_app_doc_stmk));
        klzApps.add(new MoreAppsItem("Abfall ABC Steiermark", "at.kleinezeitung.abfallguide", MoreAppsItem.Type.App, R.drawable.ic_app_abfall_abc_stmk));
        klzApps.add(new MoreAppsItem("Buschenschenken Steiermark", "at.kleinezeitung.buschenschankguide", MoreAppsItem.Type.App, R.drawable.ic_app_buschenschenken_stmk));

        klzApps.add(new MoreAppsItem("Kärnten"));
        klzApps.add(new MoreAppsItem("Ärzteführer Kärnten", "at.kleinezeitung.aerzteguidektn", MoreAppsItem.Type.App, R.drawable.ic_app_doc_ktn));
    }

    public List<MoreAppsItem> getKlzApps() { return klzApps; }
}
