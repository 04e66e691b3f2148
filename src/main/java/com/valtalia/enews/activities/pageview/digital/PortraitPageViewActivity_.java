/*
 * Extends PortraitPageViewActivity and, through the AndroidAnnotations API, binds its views, reads
 * its intent extras and handles its menu items. In onCreate it swaps in its own
 * OnViewChangedNotifier so that init_ registers this activity as a listener, reads the issueId and
 * parentActivity extras, then restores the previous notifier and sets the pageview layout. Each
 * setContentView overload then notifies the listener, so onViewChanged binds the pager, indicator,
 * section tab and gesture view and calls setup(). IntentBuilder_ builds the intent that opens this
 * activity from either a Context or a Fragment, with the same two extra keys.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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

public final class PortraitPageViewActivity_ extends PortraitPageViewActivity implements HasViews, OnViewChangedListener {

    /**
     * Keys shared by injectExtras_ and IntentBuilder_, so the sender and this activity agree on
     * the extra names.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    /**
     * Collects the listeners registered in init_; calling notifyViewChanged on it is what reaches
     * onViewChanged once a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Type-keyed store written by putBean and read by getBean; a class with no entry gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means onViewChanged looks up views in the layout that was
        // just set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Runs before super.onCreate, so layoutInflater, issueId and parentActivity are already filled
     * when the parent's onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has swapped to this
        // activity's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle the fields keep their current values, but afterGettingExtraValues
        // still runs.
        if (extras_!= null) {
            // The containsKey checks mean a missing key leaves the field unchanged instead of
            // setting it to null.
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        // Runs on every injection, including the one triggered by setIntent.
        afterGettingExtraValues();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; it holds only if putBean stored an instance of beanClass under that key.
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, but the overridden setContentView
        // still notifies onViewChangedNotifier_, so onViewChanged and setup run here, after
        // super.onCreate.
        setContentView(LayoutIds.pageview);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised id calls its handler and returns true to mark the event consumed; any
        // other id falls through to the superclass.
        int id = item.getItemId();
        if (id == ViewIds.showArticleView) {
            showArticleViewSelected();
            return true;
        } else if (id == ViewIds.addBookmark) {
            addBookmarkSelected();
            return true;
        } else if (id == ViewIds.openArchive) {
            openArchiveSelected();
            return true;
        } else if (id == ViewIds.toggleFitToWidthMenu) {
            toggleFitToWidthMenuSelected();
            return true;
        } else if (id == ViewIds.cropPageImage) {
            cropPageImageSelected();
            return true;
        } else if (id == ViewIds.contentShare) {
            contentShareSelected();
            return true;
        } else if (id == ViewIds.toggleThumbnails) {
            toggleThumbnailsSelected();
            return true;
        } else if (id == ViewIds.backButton) {
            backButtonSelected();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager));
        actionBarGestureView = hasViews.internalFindViewById(ViewIds.actionbar_gesture_detector);
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper));
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator));
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab));
        View view_slider_button = hasViews.internalFindViewById(ViewIds.slider_button_image);
        // The click listener is attached only when the layout contains the slider button; the
        // other lookups are assigned without a null check.
        if (view_slider_button!= null) {
            view_slider_button.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    slidingButtonClicked();
                }

            }
            );
        }
        // The gesture detector field is given the same view as actionBarGestureView.
        actionbarGestureDetector = actionBarGestureView;
        // Called last, so setup can use every field bound above.
        setup();
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent, so issueId and parentActivity follow the latest
        // intent and afterGettingExtraValues runs again.
        injectExtras_();
    }

    public static class IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PortraitPageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context; the fragment is kept so
            // startForResult can launch through it and deliver the result to the fragment.
            super(fragment.getActivity(), PortraitPageViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        public PortraitPageViewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public PortraitPageViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Three cases: through the fragment when one was given; through ActivityCompat with
            // lastOptions when the context is an Activity; otherwise a plain startActivity, where
            // requestCode is ignored and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
