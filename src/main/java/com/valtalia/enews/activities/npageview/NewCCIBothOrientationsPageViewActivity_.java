/*
 * A launchable page view activity built on the AndroidAnnotations runtime. It reads the issueId
 * and parentActivity extras into inherited fields, binds the layout's views and maps menu items to
 * inherited handlers. onCreate makes its own view-change notifier current, then runs init_
 * (listener registration, inflater lookup, extras) before the base onCreate. It then restores the
 * old notifier and sets the n_pageview layout. Each setContentView fires onViewChanged, which
 * looks up views, wires the slider button and calls setup.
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

import androidx.fragment.app.Fragment;

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.reader.SectionTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NewCCIBothOrientationsPageViewActivity_
        extends NewCCIBothOrientationsPageViewActivity
        implements HasViews, OnViewChangedListener {


    /**
     * Holds this activity as its listener. Registration reaches this notifier only because
     * onCreate makes it the current global notifier while init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * A per-class object store: a class never put returns null, and a second put for the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * These key names match the literals IntentBuilder_ writes, so values put on a built intent
     * are read back here.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static NewCCIBothOrientationsPageViewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NewCCIBothOrientationsPageViewActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is kept so it can be restored
        // after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extras, the inflater and afterGettingExtraValues are
        // done before the base setup runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content triggers onViewChanged and therefore setup; the view fields stay
        // unbound until this point.
        setContentView(LayoutIds.n_pageview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so views are rebound and setup runs again after any content
        // replacement.
        onViewChangedNotifier_.notifyViewChanged(this);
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater =
                ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with a key missing, the inherited field keeps its value;
        // afterGettingExtraValues runs in every case.
        if (extras_!= null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        afterGettingExtraValues();
    }

    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast on lookup; a class never stored gives null.
        return (T)beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Each listed id runs its handler and returns true, consuming the event; any other item goes
     * to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras from the new intent, so issueId and parentActivity follow the latest
        // intent and afterGettingExtraValues runs again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing view leaves its field null; a view of another type throws ClassCastException
        // at the cast.
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager) );
        actionBarGestureView = hasViews.internalFindViewById(ViewIds.actionbar_gesture_detector);
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper) );
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator) );
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab) );
        View view_slider_button_image = hasViews.internalFindViewById(ViewIds.slider_button_image);
        // The slider button is optional; without it no click listener is attached.
        if (view_slider_button_image != null) {
            view_slider_button_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slidingButtonClicked();
                }
            });
        }
        // Both fields point to the same gesture view.
        actionbarGestureDetector =actionBarGestureView;
        // Called only after every field above has been assigned.
        setup();
    }

    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewCCIBothOrientationsPageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewCCIBothOrientationsPageViewActivity_.class);
            fragmentSupport_= fragment;
        }

        /**
         * A fragment launch takes priority so the result returns to the fragment. An activity
         * context goes through ActivityCompat with lastOptions. Any other context just starts the
         * activity, without the request code.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat .startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public IntentBuilder_ issueId(String issueId) {
            return super.extra("issueId", issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra("parentActivity", parentActivity);
        }
    }

}
