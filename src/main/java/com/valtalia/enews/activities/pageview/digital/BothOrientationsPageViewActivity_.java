/*
 * Concrete page view activity that fills in views, extras and menu dispatch for
 * BothOrientationsPageViewActivity. onCreate installs this activity's view-change notifier, runs
 * init_ to register the listener, get the inflater and read extras, then calls the superclass,
 * restores the previous notifier and sets the pageview layout. Each setContentView overload fires
 * onViewChanged, which looks up views, attaches the slider click handler and calls setup. The
 * nested IntentBuilder_ builds launch intents carrying the issue id and parent activity extras.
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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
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

public final class BothOrientationsPageViewActivity_
        extends BothOrientationsPageViewActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by injectExtras_ and the builder's setter methods.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects stored per class by putBean. getBean returns null for a class never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static BothOrientationsPageViewActivity_.IntentBuilder_ intent(Context context) {
        return new BothOrientationsPageViewActivity_.IntentBuilder_(context);
    }

    public static BothOrientationsPageViewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BothOrientationsPageViewActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Every overload notifies after the superclass call, so view fields and setup follow each
     * content change.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Runs before super.onCreate, so extras and the inflater are set before the superclass code.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    /**
     * A field is overwritten only when its key is present, so a missing key keeps the earlier
     * value. afterGettingExtraValues runs even when there are no extras.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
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
        return (T) beans_.get(beanClass);
    }

    /**
     * Unchecked cast: a wrong view type fails only where the caller uses the result.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers through the static notifier, so this activity's own notifier is swapped
        // in for that step. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Runs after the restore and still triggers onViewChanged, because setContentView notifies
        // through this activity's own notifier field.
        setContentView(LayoutIds.pageview);
    }

    /**
     * Each matched menu id calls its handler and returns true. Any other id goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id_ = item.getItemId();
        if (id_ == ViewIds.showArticleView) {
            this.showArticleViewSelected();
            return(true);
        } else {
            if (id_ == ViewIds.addBookmark) {
                this.addBookmarkSelected();
                return(true);
            } else {
                if (id_ == ViewIds.openArchive) {
                    this.openArchiveSelected();
                    return(true);
                } else {
                    if (id_ == ViewIds.toggleFitToWidthMenu) {
                        this.toggleFitToWidthMenuSelected();
                        return(true);
                    } else {
                        if (id_ == ViewIds.cropPageImage) {
                            this.cropPageImageSelected();
                            return(true);
                        } else {
                            if (id_ == ViewIds.contentShare) {
                                this.contentShareSelected();
                                return(true);
                            } else {
                                if (id_ == ViewIds.toggleThumbnails) {
                                    this.toggleThumbnailsSelected();
                                    return(true);
                                } else {
                                    if (id_ == ViewIds.backButton) {
                                        this.backButtonSelected();
                                        return(true);
                                    } else {
                                        return(super.onOptionsItemSelected(item));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager));
        actionBarGestureView = hasViews.internalFindViewById(ViewIds.actionbar_gesture_detector);
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper));
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator));
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab));
        // The slider button is optional, so the click handler is attached only when the layout has
        // it.
        View view_slider_button_image = hasViews.internalFindViewById(ViewIds.slider_button_image);
        if (view_slider_button_image!= null) {
            view_slider_button_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BothOrientationsPageViewActivity_.this.slidingButtonClicked();
                }
            });
        }
        // The gesture detector field receives the same view found above.
        actionbarGestureDetector = actionBarGestureView;
        // Runs last, after every view field is assigned, and again on each later setContentView.
        setup();
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Re-reads extras so a replaced intent updates issueId and parentActivity.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BothOrientationsPageViewActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment so the result returns
         * to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BothOrientationsPageViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launches from the fragment if one was given, otherwise from the activity with the stored
         * options. A context that is not an activity starts the intent without a request code, so
         * no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return(new PostActivityStarter(context));
        }

        /**
         * Stores the issue id that injectExtras_ reads back into issueId.
         */
        public BothOrientationsPageViewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(BothOrientationsPageViewActivity_.ISSUE_ID_EXTRA, issueId);
        }

        public BothOrientationsPageViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(BothOrientationsPageViewActivity_.PARENT_ACTIVITY_EXTRA, parentActivity);
        }
    }
}
