/*
 * Realm-stored interest the user can select, with a string id, display name, colour and selection
 * flag. ID, NAME and SELECTED hold the stored field names for queries. SELECTED is "isSelected" to
 * match the field.
 */
package com.selvivex.data.model.local.interests;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InterestItem extends RealmObject {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String SELECTED = "isSelected";

    /**
     * Opaque black in ARGB form: alpha ff, then zero red, green and blue.
     */
    public static final int COLOR_BLACK = 0xff000000;

    @PrimaryKey
    public String id;
    public String name;
    public boolean isSelected;
    public int color;

    public InterestItem()
    {
    }

    public InterestItem(final String id, final String name, final int color)
    {
        // New interests always start unselected.
        this.isSelected = false;
        this.id = id;
        this.name = name;
        this.color = color;
    }

    /**
     * Identity is the id alone, so two items with different name, colour or selection are equal.
     * The id must be non-null before equals or hashCode is called.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if(obj instanceof InterestItem) {
            return id.equals(((InterestItem) obj).getId());
        }
        return false;
    }

    /**
     * Hashes the id only, which keeps it consistent with equals.
     */
    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    public int getColor()
    {
        return color;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setColor(final int color)
    {
        this.color = color;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setSelected(final boolean selected)
    {
        isSelected = selected;
    }
}
