/*
 * Keeps a shown or hidden flag for the article navigation list, mirrors it in the menu icon and
 * tells the host activity through Events to show or hide the list. The flag is read from the
 * activity's preferences on create, applied once the options menu exists, flipped by
 * navigationListToggleSelected and saved on pause.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.resources.DrawableIds;
import app.resources.ViewIds;

public class NavigationListToggleMenuFragment extends Fragment {

    private Events events;
    private boolean navigationListVisible;
    private MenuItem navigationListToggleMenuItem;

    public interface Events {
        void onShowList();
        void onHideList();
    }

    /*
    Set icon and list visibility based on navigationListVisible
     */
    private void setListVisibility() {

        // Needs navigationListToggleMenuItem, so this can run only after onCreateOptionsMenu has
        // found the item.
        if (navigationListVisible) {
                navigationListToggleMenuItem.setIcon(DrawableIds.ic_menu_navigation_selected);
                events.onShowList();
        } else {
                navigationListToggleMenuItem.setIcon(DrawableIds.ic_menu_navigation);
                events.onHideList();
        }
    }

    public void navigationListToggleSelected() {
        navigationListVisible = !navigationListVisible;
        setListVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement Events, or this cast throws ClassCastException.
        events = (Events) getActivity();

        // getPreferences(0) opens the activity's private preferences; with no saved value the list
        // starts visible.
        navigationListVisible = getActivity().getPreferences(0).getBoolean("navigationListVisible",true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        navigationListToggleMenuItem = menu.findItem(ViewIds.navigationListToggle);
        setListVisibility();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getActivity().getPreferences(0).edit();
        editor.putBoolean("navigationListVisible",navigationListVisible);
        editor.apply();
    }
}
