/*
 * Wires `NewArticlePageActivity` to its launch intent and layout in a fixed order. `onCreate`
 * swaps in a private view notifier, reads the extras and runs `doSetup` before `super.onCreate`,
 * then restores the previous notifier. Its `setContentView` call inflates `n_articlepageview` and
 * notifies `onViewChanged`, which runs `setup`. `setIntent` re-reads the extras and reruns
 * `doSetup`, and `IntentBuilder_` builds the launching intent from a context or a fragment.
 */
package com.valtalia.enews.activities.narticleview;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class NewArticlePageActivity_ extends NewArticlePageActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Plain class-to-object map filled by `putBean` and read back by `getBean` with an unchecked
     * cast, so a bean stored under the wrong class fails only at the caller.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    public static final String ISSUE_ID_EXTRA = "issueId";

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Registering while the private notifier is swapped in ties this listener to that notifier
     * alone, which `setContentView` later notifies.
     */
    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectExtras_() {
        // Each extra is copied only if present, so a missing one keeps the field's earlier value.
        // `doSetup` runs even when there are no extras at all.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                this.issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                this.parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        doSetup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap `init_` and `super.onCreate` so any listener registered meanwhile
        // lands on this activity's notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after `super.onCreate`; each `setContentView` overload notifies
        // listeners, which triggers `setup` once views exist.
        setContentView(LayoutIds.n_articlepageview);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setup();
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent reloads `issueId` and the issue immediately.
        injectExtras_();
    }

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

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewArticlePageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewArticlePageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From a fragment, the result returns to that fragment. From an activity,
            // `ActivityCompat` passes the stored options. From any other context it starts
            // plainly, so no result comes back for `requestCode`.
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

        public IntentBuilder_ issueId(String issueId) {
            // Stored under the same key that `injectExtras_` reads.
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }
    }

}
