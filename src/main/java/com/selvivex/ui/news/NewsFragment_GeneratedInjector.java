/*
 * Implemented by the fragment component; Hilt_NewsFragment.inject() casts its component here.
 */
package com.selvivex.ui.news;

public interface NewsFragment_GeneratedInjector {
    void injectNewsFragment(NewsFragment newsFragment);
}
