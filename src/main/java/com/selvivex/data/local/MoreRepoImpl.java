/*
 * Stores contact, help and ads content in Realm. When constructed, it seeds each of the three
 * tables with built-in defaults if that table is empty. Every public method opens its own Realm
 * from the provider and closes it via try-with-resources, and writes run inside
 * executeTransaction. The ads site is kept as a single row by deleting all rows before copying the
 * new one in. Contact sites come back sorted by id, and help items by the HelpItem order field.
 */
package com.selvivex.data.local;

import com.selvivex.data.model.local.contact.AdsSite;
import com.selvivex.data.model.local.contact.ContactSite;
import com.selvivex.data.model.local.faq.HelpItem;
import com.selvivex.injection.scope.PerApplication;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import javax.inject.Provider;

@PerApplication
public class MoreRepoImpl implements MoreRepo {
    public final Provider<Realm> realmProvider;

    public MoreRepoImpl(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;

        // Fill the database with default content when it is still empty
        if (getContactSiteList().size() == 0) {
            // Seeding runs through the public save methods, so it uses the same transactions as
            // later writes. Each check is independent, so a table that already has rows is left
            // untouched even when another table is seeded.
            saveContactSites(getDummyContactSites());
        }

        if (getHelpList().size() == 0) {
            saveHelpItems(getDummyHelpItems());
        }

        // The ads site is tested for null rather than for an empty list, because only the first
        // row is ever read.
        if (getAdsSite() == null) {
            saveAdsSite(getDummyAdsSite());
        }
    }

    private AdsSite getDummyAdsSite() {
        return new AdsSite(
                "<b>Tagesblatt Verlag GmbH &amp; Co KG</b><br />Musterplatz 1<br />1000 Musterstadt",
                "0123 456 7000",
                "0123 456789",
                "anzeigen.graz@tagesblatt.example",
                "grafik.graz@tagesblatt.example",
                "onlineverkauf@tagesblatt.example"
        );
    }

    /**
     * Ids 0 to 2 set the display order, since getContactSiteList sorts ascending by id.
     */
    private List<ContactSite> getDummyContactSites() {
        List<ContactSite> contactSites = new ArrayList<>();
        contactSites.add(new ContactSite(0,
                "Leseservice",
                "<b>Muster Leserdienst GmbH & Co KG</b><br />Musterplatz 1<br />1000 Musterstadt",
                "1234 5678 9",
                "0123 456 7001",
                "aboservice.graz@tagesblatt.example"
        ));
        contactSites.add(new ContactSite(1,
                "Redaktion Graz",
                "<b>Tagesblatt Verlag GmbH & Co KG</b><br />Musterplatz 1<br />1000 Musterstadt",
                "0123 456 0",
                "0123 456 7002",
                "redaktion@tagesblatt.example"
        ));
        // The fifth argument is null for this site, so code that reads contact sites must accept a
        // missing value in that position.
        contactSites.add(new ContactSite(2,
                "Redaktion Klagenfurt",
                "<b>Tagesblatt Verlag GmbH & Co KG</b><br />Beispielgasse 2<br />2000 Beispielstadt",
                "0987 65 00 0",
                null,
                "redaktion@tagesblatt.example"
        ));

        return contactSites;
    }

    private List<HelpItem> getDummyHelpItems() {
        List<HelpItem> helpItems = new ArrayList<>();

        helpItems.add(new HelpItem(
                "Was kann ich tun, wenn ich meine Benutzerdaten (Benutzername und Passwort) vergessen habe?",
                "No Answer"
        ));
        helpItems.add(new HelpItem(
                "Wie kann ich Ortseinstellungen ändern?",
                "Damit Sie die Nachrichten aus Ihrer Region und Ihrem Bundesland, Wetter Ihrer Gemeinde und die passende E-Paper-Ausgabe erhalten, benötigt die App eine Information zu Ihrem Ort: Sie können entweder einen gewünschten Ort festlegen. Unabhängig von Ihrem Aufenthalt-sort erhalten Sie dann immer die Nachrichten, die Zeitungsausgabe und die Wetterinformationen zum gewählen Ort. Oder Sie lassen sich die Inhalte immer für Ihren jeweiligen Standort anzeigen - dann ändern sich die Inhalte bei einem Ortswechsel. Ortseinstellungen können in den Einstellungen bearbeitet werden."
        ));
        helpItems.add(new HelpItem(
                "Wie kann ich einen Artikel kommentieren?",
                "No Answer"
        ));
        return helpItems;
    }

    /**
     * Deleting every AdsSite before copying keeps at most one row, which is why getAdsSite can use
     * findFirst. The caller must already be inside a transaction, as saveAdsSite provides.
     */
    public static void replaceAdsSite(AdsSite adsSite, Realm realm) {
        realm.delete(AdsSite.class);

        realm.copyToRealm(adsSite);
    }

    @Override
    public AdsSite getAdsSite() {
        try (Realm realm = realmProvider.get()) {
            return realm.where(AdsSite.class).findFirst();
        }
    }

    @Override
    public List<ContactSite> getContactSiteList() {
        try (Realm realm = realmProvider.get()) {
            return realm.where(ContactSite.class).sort("id", Sort.ASCENDING).findAll();
        }
    }

    @Override
    public List<HelpItem> getHelpList() {
        try (Realm realm = realmProvider.get()) {
            // The sort column name is read from HelpItem's companion rather than written out here.
            return realm.where(HelpItem.class).sort(HelpItem.Companion.getORDER(), Sort.ASCENDING).findAll();
        }
    }

    @Override
    public void saveAdsSite(AdsSite adsSite) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(r -> replaceAdsSite(adsSite, r));
        }
    }

    @Override
    public void saveContactSites(List<ContactSite> contactSites) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(r -> r.I(contactSites));
        }
    }

    @Override
    public void saveHelpItems(List<HelpItem> helpItems) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(r -> r.I(helpItems));
        }
    }
}
