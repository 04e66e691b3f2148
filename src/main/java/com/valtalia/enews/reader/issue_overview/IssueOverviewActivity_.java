/*
 * Hosts the issue overview screen on top of IssueOverviewActivity, using the AndroidAnnotations
 * runtime to read launch extras and bind views. In onCreate, the activity registers with its own
 * OnViewChangedNotifier and copies the issueId and parentActivity extras into inherited fields.
 * After that, each setContentView call fires onViewChanged, which looks up the thumbnail views and
 * calls setup. IntentBuilder_ starts the screen from a Context or a Fragment with both extras set.
 */
package com.valtalia.enews.reader.issue_overview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.valtalia.enews.reader.SectionTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

@Deprecated
public final class IssueOverviewActivity_
    extends IssueOverviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by injectExtras_ when reading and by IntentBuilder_ when writing, so
     * renaming one side alone would leave the field unset.
     */
    public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";
    public final static String ISSUE_ID_EXTRA = "issueId";
    /**
     * Collects the listeners registered while onCreate has swapped it in, and setContentView uses
     * it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity object store keyed by class. getBean returns null for a class never put, and
     * its cast is unchecked, so a stored object must match its key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    /**
     * The intent builder for the "IssueOverview" activity.
     */
    public static IssueOverviewActivity_.IntentBuilder_ intent(Context context) {
        return new IssueOverviewActivity_.IntentBuilder_(context);
    }

    /**
     * The intent builder for the "IssueOverview" activity.
     */
    public static IssueOverviewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new IssueOverviewActivity_.IntentBuilder_(fragment);
    }

    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // This runs while this activity's notifier is the current one, so the registration lands
        // on onViewChangedNotifier_ and not on the notifier that was active before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each extra overwrites its field only when the key is present, so an intent without it keeps
     * the earlier value. setCurrentIssue runs even when there are no extras at all, and it runs
     * again on every setIntent.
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
        setCurrentIssue();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets init_ and super.onCreate and is undone before the method returns, so
        // the previous notifier is current again afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the notifier is restored, is what first calls
        // onViewChanged and therefore setup.
        setContentView(LayoutIds.thumbnail_view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the super call, so onViewChanged finds the views of the new
        // content.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id_ = item.getItemId();
        if (id_ == ViewIds.home) {
            homeSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout uses these ids for a RecyclerView and a SectionTabLayout. A
        // missing id yields null, and setup then sees a null field.
        thumbnailRecyclerView = ((RecyclerView) hasViews.internalFindViewById(ViewIds.thumbnailRecyclerView));
        thumbnailViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.thumbnailViewSectionTab));
        setup();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IssueOverviewActivity_.IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, IssueOverviewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so that
            // a result goes back to the fragment rather than to the activity.
            super(fragment.getActivity(), IssueOverviewActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                // A plain Context cannot receive a result, so in that case requestCode is dropped
                // and the activity is started normally.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IssueOverviewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public IssueOverviewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

    }

}
