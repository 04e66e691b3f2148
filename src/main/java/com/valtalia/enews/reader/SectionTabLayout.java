/*
 * A TabLayout that shows one tab per label and can apply a custom font to the tab text. The font
 * is loaded from app assets once, at construction, when the settings name a font that the font
 * manager accepts. addTab then sets that font on the text views of each new tab. Tabs are created
 * from a list of labels, can be selected by position or by label, and setupWithViewPager connects
 * the tabs and a ViewPager so that each follows the other.
 */
package com.valtalia.enews.reader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.manager.CCICustomFontManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SectionTabLayout extends TabLayout {

    private Typeface mTypeFace = null;

    public SectionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Linear scan that returns the index of the first tab whose text equals the title, or -1 when
     * no tab matches.
     */
    private int getTabPosByTitle(String title){
        for (int i = 0; i < getTabCount() ; i++) {
            if(getTabAt(i).getText().equals(title))
                return i;
        }
        return -1;
    }

    private void init() {
        // The font is loaded only when the manager accepts the configured name, from "fonts/" plus
        // that name under assets; otherwise mTypeFace stays null and tabs keep the default font.
        if (CCICustomFontManager.INSTANCE.isValidCustomSectionFont(getContext(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getSectionTabCustomFont())) {
            mTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getSectionTabCustomFont());
        }
    }

    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);
        if (mTypeFace != null) {
            // Assumes the first child of the layout is the strip holding one view per tab, in the
            // same order as the tab positions.
            ViewGroup mainChild = ((ViewGroup) this.getChildAt(0));
            ViewGroup tabSelected = ((ViewGroup) mainChild.getChildAt(tab.getPosition()));
            for (int i = 0, j = tabSelected.getChildCount(); i < j; i++) {
                View tabViewChild = tabSelected.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(mTypeFace, Typeface.NORMAL);
                }
            }
        }
    }

    public void createSectionTabsWithGroups(List<String> pagesNumbers) {
        List<String> pages = new ArrayList<>(pagesNumbers);
        for (String pageNumber : pages) {
            addTab(newTab().setText(pageNumber));
        }
        // Selects the first tab only when at least one label was given; an empty list adds no tabs
        // and selects nothing.
        if (pages.size() > 0) {
            getTabAt(0).select();
        }
    }

    public void selectTabByPos(int position) {
        getTabAt(position).select();
        // The scroll is posted so it runs after the current layout work, moving the strip to the
        // position with zero offset and updating the indicator.
        post(() -> setScrollPosition(position, 0, true));
    }

    public void selectTabByTitle(String title){
        // Does nothing for a null or empty title or when that title is already the selected tab; a
        // selected position of -1 means no tab is selected yet.
        if (title != null && !title.isEmpty() && (getSelectedTabPosition() == -1 || !getTabAt(getSelectedTabPosition()).getText().equals(title))){
            int pos = getTabPosByTitle(title);
            if(pos != -1)
                getTabAt(pos).select();
        }

    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        // Requires the pager to have an adapter, builds tabs from it, and adds listeners both ways
        // so page swipes select tabs and tab taps change pages.
        setTabsFromPagerAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));

    }


}
