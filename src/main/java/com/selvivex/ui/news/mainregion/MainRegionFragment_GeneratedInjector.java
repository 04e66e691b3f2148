/*
 * Interface the generated component implements so that Hilt_MainRegionFragment.inject can fill a
 * fragment.
 */
package com.selvivex.ui.news.mainregion;

public interface MainRegionFragment_GeneratedInjector {
    void injectMainRegionFragment(MainRegionFragment mainRegionFragment);
}
