/*
 * A launchable page view activity built on the AndroidAnnotations runtime. It copies the issueId
 * and parentActivity extras into inherited fields, binds the layout's views and routes menu items
 * to inherited handlers. onCreate installs its own view-change notifier, runs init_ (registration,
 * inflater, extras) ahead of the base onCreate, puts the old notifier back and sets the n_pageview
 * layout. Every setContentView then fires onViewChanged, which finds views, wires the slider
 * button and calls setup.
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

public final class NewCCILandscapePageViewActivity_
        extends NewCCILandscapePageViewActivity
        implements HasViews, OnViewChangedListener {


    /**
     * Gets this activity as listener only because onCreate makes it the current global notifier
     * during init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Map from class to object: a lookup for a class never put yields null, and putting the same
     * class again overwrites it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * These key names equal the literals used by IntentBuilder_, so extras set there are found
     * here.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static NewCCILandscapePageViewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NewCCILandscapePageViewActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is returned and kept so it can be reinstated once the base
        // onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs ahead of super.onCreate, so the extras, the inflater and afterGettingExtraValues
        // are ready when the base setup runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call leads to onViewChanged and then setup; the view fields are unbound before it.
        setContentView(LayoutIds.n_pageview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any content change rebinds the views and repeats setup.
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
        // Without extras, or without a given key, the inherited field is left as it was;
        // afterGettingExtraValues is called regardless.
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
        // Unchecked cast; an unknown class returns null.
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
     * A matched id calls its handler and returns true to consume the event; unmatched items fall
     * back to the base class.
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
        // Extras are injected again from the new intent, which reruns afterGettingExtraValues with
        // the latest values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view absent from the layout leaves its field null; a view of another type fails with
        // ClassCastException at the cast.
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager) );
        actionBarGestureView = hasViews.internalFindViewById(ViewIds.actionbar_gesture_detector);
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper) );
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator) );
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab) );
        View view_slider_button_image = hasViews.internalFindViewById(ViewIds.slider_button_image);
        // No listener is set when the slider button is absent.
        if (view_slider_button_image != null) {
            view_slider_button_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slidingButtonClicked();
                }
            });
        }
        // The two fields share one gesture view.
        actionbarGestureDetector =actionBarGestureView;
        // Runs only once every field above has been bound.
        setup();
    }

    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewCCILandscapePageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewCCILandscapePageViewActivity_.class);
            fragmentSupport_= fragment;
        }

        /**
         * A fragment start comes first so the result reaches the fragment. An activity context
         * uses ActivityCompat with lastOptions. Other contexts start the activity plainly, without
         * a request code.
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
