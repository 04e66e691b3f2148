/*
 * Concrete article view activity, started through IntentBuilder_ with an issue id and a parent
 * activity action. onCreate makes its own view-change notifier current, reads the extras and loads
 * the issue, calls the parent onCreate, restores the previous notifier and sets the n_articleview
 * layout. Setting any content view notifies onViewChanged, which finds both fragments and runs
 * setup, so the issue is always loaded before setup runs. It also inflates the article menu and
 * handles the drawer item before deferring to the parent.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;

public final class NewArticleViewActivity_
        extends NewArticleViewActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by the builder methods and injectExtras_.
     */
    public final static String ISSUE_ID_EXTRA = "issueId";
    public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-to-instance store; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static NewArticleViewActivity_.IntentBuilder_ intent(Context context) {
        return new NewArticleViewActivity_.IntentBuilder_(context);
    }

    public static NewArticleViewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new NewArticleViewActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private Fragment findSupportFragmentById(final int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Reads both extras when present; a missing key leaves the field's earlier value, and
     * setupIssue runs even when there are no extras.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                this.issueId = ((String) extras_.getString(ISSUE_ID_EXTRA));
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                this.parentActivity = ((String) extras_.getString(PARENT_ACTIVITY_EXTRA));
            }
        }
        setupIssue();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to the notifier made current here; the previous notifier
        // is restored once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and thus setup, after the issue was loaded by init_.
        setContentView(LayoutIds.n_articleview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(MenuIds.n_article_menu_port, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer item is consumed here; other items go to the parent, which returns true for
        // every item.
        if (item.getItemId() == ViewIds.drawer_menu) {
            drawerMenuSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fragment lookups by id; the page fragment is null when the layout lacks it.
        articleListFragment = ((NewArticleListFragment) findSupportFragmentById(ViewIds.articleListFragment));
        articlePageFragment = ((NewArticlePageFragment) findSupportFragmentById(ViewIds.articlePageFragment));
        setup();
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent re-reads the extras and reloads the issue.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewArticleViewActivity_.class);
        }

        /**
         * Uses the fragment's activity as context and keeps the fragment so the result is
         * delivered to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewArticleViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        public NewArticleViewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public NewArticleViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        /**
         * A fragment builder starts for result through the fragment, an activity context through
         * ActivityCompat with any options, and any other context with a plain startActivity that
         * ignores requestCode.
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
            return new PostActivityStarter(context);
        }

    }

}
