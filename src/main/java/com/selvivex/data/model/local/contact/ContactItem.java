/*
 * Holds one contact row: a TYPE_* kind, title and icon as Android resource ids from ContactSite,
 * with 0 meaning no icon, and the text value.
 */
package com.selvivex.data.model.local.contact;

public class ContactItem {
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_FAX = 2;
    public static final int TYPE_EMAIL = 3;

    public int type;
    public int title;
    public String value;
    public int icon;

    public ContactItem(int type,int title,String value,int icon) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.icon = icon;
    }
}
