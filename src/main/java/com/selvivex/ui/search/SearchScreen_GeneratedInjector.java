/*
 * Interface the fragment component must implement so Hilt_SearchScreen can inject a SearchScreen.
 */
package com.selvivex.ui.search;

public interface SearchScreen_GeneratedInjector {
    void injectSearchScreen(SearchScreen searchScreen);
}
