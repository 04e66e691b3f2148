/*
 * A TabLayout that sets the REGULAR font on each tab's label as the tab is added.
 */
package com.selvivex.util.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selvivex.util.font.FontType;
import com.selvivex.util.font.TypefaceHelper;

public class CustomFontTabLayout extends TabLayout {

    public CustomFontTabLayout(Context context) {
        super(context);
    }

    public CustomFontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addTab(TabLayout.Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);

        //get view from parent element
        ViewGroup vg = (ViewGroup) getChildAt(0);
        // Assumes child 0 is the strip that holds one view per tab, ordered by tab position.
        ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());

        // Child index 1 is taken as the label. If it is not a TextView, or no typeface loads, the
        // tab keeps its default font.
        View tabViewChild = vgTab.getChildAt(1);

        Typeface tf = TypefaceHelper.getTypeface(getContext(), FontType.REGULAR);

        if (tabViewChild instanceof TextView && tf != null) {
            ((TextView) tabViewChild).setTypeface(tf);
        }
    }
}
