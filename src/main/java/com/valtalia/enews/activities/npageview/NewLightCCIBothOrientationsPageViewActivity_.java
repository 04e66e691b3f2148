/*
 * Adds view binding, extra injection, menu dispatch and launch support to
 * NewLightCCIBothOrientationsPageViewActivity, inflating n_light_pageview. onCreate registers the
 * activity on its own OnViewChangedNotifier, copies the issueId and parentActivity extras into
 * fields, runs the superclass creation and then sets the layout. Every setContentView override
 * fires the notifier, whose onViewChanged callback binds the pager, indicator, section tabs and
 * gesture views before calling setup(). Menu items are dispatched by id to handler methods in the
 * superclass, and IntentBuilder_ builds and starts launch intents using the same extra keys.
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

public final class NewLightCCIBothOrientationsPageViewActivity_ extends NewLightCCIBothOrientationsPageViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys written by IntentBuilder_ and read by injectExtras_; both sides use these
     * constants, so the names always line up.
     */
    public final static String ISSUE_ID_EXTRA = "issueId";
    public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";
    /**
     * Per-instance notifier that the static registration in init_ targets and that each
     * setContentView override fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind putBean and getBean; storing again under the same class overwrites
     * the earlier object.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * The notifier fires only after the superclass has installed the views, so lookups in
     * onViewChanged succeed; any later setContentView call rebinds the fields and calls setup()
     * again.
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
     * Called while onViewChangedNotifier_ is current, so the registration lands on this activity's
     * notifier; injecting extras here means the fields are filled before super.onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
    }

    /**
     * Keys absent from the bundle leave their fields untouched, and afterGettingExtraValues is
     * called whether or not the intent carries extras.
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
     * Yields null for a class with no stored bean; the cast is unchecked and depends on putBean
     * having stored a matching type.
     */
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    /**
     * Casts the found view to whatever type the caller expects, so a mismatch fails at the
     * caller's assignment rather than here.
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
        // Runs after the earlier notifier is restored; the override fires onViewChangedNotifier_
        // by field, so the layout's views are bound during this call.
        setContentView(LayoutIds.n_light_pageview);
    }

    /**
     * Returns true once an id matches one of the eight handled menu ids; for example
     * toggleThumbnails runs toggleThumbnailsSelected, and an unknown id goes to the superclass.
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
     * findViewById returns null for views missing from the layout, and those nulls are stored; the
     * slider button alone is checked, and when present its clicks go to slidingButtonClicked.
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
        // actionbarGestureDetector shares the view bound to actionBarGestureView; setup() comes
        // last so every field is assigned before it runs.
        this.actionbarGestureDetector = this.actionBarGestureView;
        setup();
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Calling super first makes getIntent return the replacement, so injectExtras_ reads the new
     * extras and afterGettingExtraValues runs again.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds intents that launch this activity, with issueId and parentActivity setters that put
     * extras under the shared keys.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, NewLightCCIBothOrientationsPageViewActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context and keeps the fragment so results can
         * be routed back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewLightCCIBothOrientationsPageViewActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        /**
         * With a fragment, the fragment starts the activity and receives the result; an Activity
         * context uses ActivityCompat with lastOptions, and any other context starts without a
         * result, ignoring requestCode.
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
