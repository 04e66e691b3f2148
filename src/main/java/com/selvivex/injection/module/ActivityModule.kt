/*
 * Provides two per-activity helpers built from the Activity that Hilt's ActivityComponent
 * supplies. Both providers are unscoped, so each injection gets a new instance. Both cast the
 * activity, so the host must be an AppCompatActivity or the cast throws ClassCastException.
 */
package com.selvivex.injection.module

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.util.WindowSizeClassHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@InstallIn(ActivityComponent::class)
@Module
class ActivityModule {
    @Provides
    fun provideProgressDialogManager(activity: Activity): ProgressDialogManager =
        ActivityProgressDialogManager(activity as AppCompatActivity)

    /**
     * AppCompatActivity extends FragmentActivity, so any host that passes the cast above also
     * passes this one.
     */
    @Provides
    fun provideWindowsSizeClassHelper(activity: Activity): WindowSizeClassHelper =
        WindowSizeClassHelper(activity as FragmentActivity)
}
