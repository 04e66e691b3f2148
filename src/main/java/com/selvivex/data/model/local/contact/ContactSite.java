/*
 * Realm-stored contact location keyed by id with optional phone, fax and email. Each channel has a
 * Visible check and an Item factory, so a caller can show only the channels that are set, each as
 * a ContactItem with its string resource title and icon.
 */
package com.selvivex.data.model.local.contact;

import com.selvivex.R;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContactSite extends RealmObject {
    public static final String ID = "id";
    @PrimaryKey
    public int id;
    public String title;
    public String address;
    public String phone;
    public String fax;
    public String email;

    /**
     * Realm needs a public no-argument constructor.
     */
    public ContactSite(){}

    public ContactSite(int id, String title, String address, String phone, String fax,String email) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.phone = phone;
        this.fax = fax;
        this.email = email;
    }

    /**
     * Only null hides the channel; an empty string still counts as visible.
     */
    public boolean phoneVisible() {
        return phone!=null;
    }

    /**
     * Builds the item even when phone is null, so callers check phoneVisible first.
     */
    public ContactItem phoneItem() {
        return new ContactItem(ContactItem.TYPE_PHONE,R.string.contact_phone,phone,R.drawable.ic_kontakt_call);
    }

    public boolean faxVisible() {
        return fax!=null;
    }

    public ContactItem faxItem() {
        // Fax has no drawable, so the icon is 0.
        return new ContactItem(ContactItem.TYPE_FAX,R.string.contact_fax,fax,0);
    }
    public boolean emailVisible() {
        return email!=null;
    }

    public ContactItem emailItem() {
        return new ContactItem(ContactItem.TYPE_EMAIL,R.string.contact_email,email,R.drawable.ic_kontakt_mail);
    }
}
