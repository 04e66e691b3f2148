/*
 * Reads and saves one ads site, a list of contact sites and a list of help items, each getter and
 * saver pair working on the same stored data.
 */
package com.selvivex.data.local;

import com.selvivex.data.model.local.contact.AdsSite;
import com.selvivex.data.model.local.contact.ContactSite;
import com.selvivex.data.model.local.faq.HelpItem;

import java.util.List;

public interface MoreRepo {

    AdsSite getAdsSite();

    List<ContactSite> getContactSiteList();

    List<HelpItem> getHelpList();

    void saveAdsSite(AdsSite adsSite);

    void saveContactSites(List<ContactSite> contactSites);

    void saveHelpItems(List<HelpItem> helpItems);
}
