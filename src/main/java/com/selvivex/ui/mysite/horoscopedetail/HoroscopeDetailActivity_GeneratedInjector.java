/*
 * Implemented by the activity component; Hilt_HoroscopeDetailActivity.inject() casts its component
 * here.
 */
package com.selvivex.ui.mysite.horoscopedetail;

public interface HoroscopeDetailActivity_GeneratedInjector {
    void injectHoroscopeDetailActivity(HoroscopeDetailActivity horoscopeDetailActivity);
}
