/*
 * Extends the article page activity by filling issueId and parentActivity from intent extras,
 * setting the article page layout, finding the article page fragment and calling setup. onCreate
 * installs its own notifier, registers itself and reads the extras before calling super.onCreate,
 * so the base class already has issueId when it loads the issue. After restoring the previous
 * notifier it sets the content view. Each setContentView overload then notifies, which makes
 * onViewChanged look up the fragment and call setup. IntentBuilder_ builds the launch intent with
 * the two extras and starts it from a fragment or a context.
 */
package com.valtalia.enews.activities.articleview;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ArticlePageActivity_ extends ArticlePageActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new views and fragments can already be
        // looked up.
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
     * The framework FragmentManager is used because ArticlePageFragment extends
     * android.app.Fragment.
     */
    private android.app.Fragment findNativeFragmentById(int id) {
        return getFragmentManager().findFragmentById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is only overwritten when its key is present, so a missing extra keeps the
            // earlier value.
            if (extras_.containsKey("issueId")) {
                this.issueId = extras_.getString("issueId");
            }
            if (extras_.containsKey("parentActivity")) {
                this.parentActivity = extras_.getString("parentActivity");
            }
        }
    }

    public <T> T getBean(Class<T> tClass) {
        return (T) beans_.get(tClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored once registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This calls the overridden setContentView, which notifies onViewChangedNotifier_
        // directly, the notifier this activity registered with in init_.
        setContentView(LayoutIds.articlepageview);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.home) {
            homeSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        articlePageFragment = ((ArticlePageFragment) findNativeFragmentById(ViewIds.articlePageFragment));
        // setup runs on every content-view change, so the fragment receives the issue id as soon
        // as the layout is set.
        setup();
    }

    public <T> void putBean(Class<T> tClass, T bean) {
        beans_.put(tClass, bean);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the id fields are refreshed here. The Issue loaded in onCreate and the fragment's
        // issue are not reloaded.
        injectExtras_();
    }


    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ArticlePageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ArticlePageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // The fragment path delivers the result to the fragment. A non-Activity context
                // cannot receive a result, so it falls back to a plain startActivity.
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

        public IntentBuilder_ issueId(String issueId) {
            // The key strings match ISSUE_ID_EXTRA and PARENT_ACTIVITY_EXTRA, which injectExtras_
            // reads.
            return super.extra("issueId", issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra("parentActivity", parentActivity);
        }

    }

    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
}
