/*
 * Adds view binding, extra injection, menu dispatch and launch support to
 * NewCCIPortraitPageViewActivity. onCreate registers this activity on its own
 * OnViewChangedNotifier, reads the issueId and parentActivity extras, runs the superclass creation
 * and then inflates n_pageview. Each setContentView override fires the notifier, which calls
 * onViewChanged to bind the pager, indicator, tabs and gesture views and then call setup(). Menu
 * taps are routed by item id to handler methods in the superclass. The nested IntentBuilder_
 * writes the same extra keys that injectExtras_ reads back, and it starts the activity from a
 * context or a fragment.
 */
package com.valtalia.enews.activities.npageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.reader.SectionTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class NewCCIPortraitPageViewActivity_ extends NewCCIPortraitPageViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys used both when IntentBuilder_ writes extras and when injectExtras_ reads them,
     * so both sides always agree on the names.
     */
    public final static String ISSUE_ID_EXTRA = "issueId";
    public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";
    /**
     * Notifier owned by this instance: onCreate makes it current while registering, and the
     * setContentView overrides fire it directly through this field.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects stored by class through putBean and read back with getBean; a second putBean for the
     * same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Each setContentView variant calls the notifier after the superclass has attached the views,
     * so onViewChanged can find them; calling any of them again rebinds the fields and reruns
     * setup().
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Runs before super.onCreate while onViewChangedNotifier_ is the current notifier, so the
     * static registration attaches this listener to it; extras are injected here so issueId and
     * parentActivity are already set when the superclass creation code runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    /**
     * A field is only overwritten when its key is present, so a missing key keeps the earlier
     * value; afterGettingExtraValues runs even when the intent has no extras at all.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                this.issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                this.parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        afterGettingExtraValues();
    }

    /**
     * Returns null when nothing was stored for the class; the unchecked cast relies on putBean's
     * typed signature to keep key and value types matched.
     */
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    /**
     * The generic return lets callers assign the view without their own cast; a wrong type shows
     * up as a ClassCastException at the caller's assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier current while the superclass is created, then restore the previous one.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflated after the previous notifier is restored, yet the override still notifies
        // onViewChangedNotifier_ through the field, so view binding happens during this call.
        setContentView(LayoutIds.n_pageview);
    }

    /**
     * Maps a menu item id to its handler and returns true to mark the item consumed; for example
     * an item with id contentShare runs contentShareSelected, while an id matching none of the
     * eight checks falls through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == ViewIds.showArticleView) {
            showArticleViewSelected();
            return true;
        } else {
            if (itemId_ == ViewIds.addBookmark) {
                addBookmarkSelected();
                return true;
            } else {
                if (itemId_ == ViewIds.openArchive) {
                    openArchiveSelected();
                    return true;
                } else {
                    if (itemId_ == ViewIds.toggleFitToWidthMenu) {
                        toggleFitToWidthMenuSelected();
                        return true;
                    } else {
                        if (itemId_ == ViewIds.cropPageImage) {
                            cropPageImageSelected();
                            return true;
                        } else {
                            if (itemId_ == ViewIds.contentShare) {
                                contentShareSelected();
                                return true;
                            } else {
                                if (itemId_ == ViewIds.toggleThumbnails) {
                                    toggleThumbnailsSelected();
                                    return true;
                                } else {
                                    if (itemId_ == ViewIds.backButton) {
                                        backButtonSelected();
                                        return true;
                                    } else {
                                        return super.onOptionsItemSelected(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Views absent from the inflated layout come back null and are stored as null; only the slider
     * button is null-checked before it gets a click listener that forwards to
     * slidingButtonClicked.
     */
    public void onViewChanged(HasViews hasViews) {
        this.pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager));
        this.actionBarGestureView = ((View) hasViews.internalFindViewById(ViewIds.actionbar_gesture_detector));
        this.pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper));
        this.indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator));
        this.pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab));
        View view_slider_button_image = hasViews.internalFindViewById(ViewIds.slider_button_image);
        if (view_slider_button_image!= null) {
            view_slider_button_image.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    slidingButtonClicked();
                }

            }
            );
        }
        // The gesture detector field points at the same view as actionBarGestureView, and setup()
        // runs last so it sees every bound field.
        this.actionbarGestureDetector = this.actionBarGestureView;
        setup();
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * The super call comes first so getIntent inside injectExtras_ returns the new intent;
     * afterGettingExtraValues therefore runs again for each replaced intent.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder for intents that target this activity; issueId and parentActivity store their
     * values under the shared extra keys.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, NewCCIPortraitPageViewActivity_.class);
        }

        /**
         * The fragment's host activity becomes the context, and the fragment is kept so
         * startForResult can deliver the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewCCIPortraitPageViewActivity_.class);
            this.fragment = fragment;
        }

        public NewCCIPortraitPageViewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public NewCCIPortraitPageViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        /**
         * Prefers the fragment so its onActivityResult receives the result; otherwise an Activity
         * context starts for result with lastOptions, and any other context starts plainly, where
         * requestCode has no effect.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
