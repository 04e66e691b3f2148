package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of the articles of one section in the article list pager.
 */
public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }
}
