/*
 * Feeds the article page fragment its issue id and binds its views. The builder stores `issueId`
 * in the argument bundle. `onCreate` registers this fragment on its own notifier and copies the
 * argument into `issueId` before `super.onCreate`. `onCreateView` falls back to inflating
 * `n_articlepage`, and `onViewCreated` notifies `onViewChanged`, which binds `articleTopBar` and
 * `pager` and then calls `setupViews`. `onDestroyView` clears those references, and the fragment
 * dispatches the article menu items to their handlers.
 */
package com.valtalia.enews.activities.narticleview;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class NewArticlePageFragment_ extends NewArticlePageFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    public static final String ISSUE_ID_ARG = "issueId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    /**
     * Returns null before `onCreateView` and after `onDestroyView`, when no view hierarchy is
     * held.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration happens while `onCreate` has this fragment's notifier swapped in, so only
        // that notifier calls back here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without an `issueId` argument, the field keeps its previous value.
        if (args!= null) {
            if (args.containsKey(ISSUE_ID_ARG)) {
                issueId = args.getString(ISSUE_ID_ARG);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The parent class may supply its own view; otherwise the layout is inflated without
        // attaching, because the fragment manager attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(LayoutIds.n_articlepage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view fields are cleared after `super` so the fragment keeps no destroyed views until
        // the next `onCreateView`.
        super.onDestroyView();
        contentView_ = null;
        articleTopBar = null;
        pager = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The activity returns false for these ids, so they arrive here; each known id runs its
        // handler and consumes the click, and any other id goes to `super`.
        int itemId_ = item.getItemId();
        if (itemId_ == ViewIds.textSizeController) {
            textSizeControllerSelected(item);
            return true;
        }

        if (itemId_ == ViewIds.shareArticle) {
            shareArticleSelected();
            return true;
        }

        if (itemId_ == ViewIds.readoutLoud) {
            readoutLoudSelected(item);
            return true;
        }

        if (itemId_ == ViewIds.bookmarkArticle) {
            bookmarkArticleSelected();
            return true;
        }

        if (itemId_ == ViewIds.printArticle) {
            printArticleSelected();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound before `setupViews` runs, which is why notification waits for
        // `onViewCreated`.
        articleTopBar = hasViews.internalFindViewById(ViewIds.articleTopBar);
        pager = hasViews.internalFindViewById(ViewIds.pager);
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, NewArticlePageFragment> {


        /**
         * Creates the concrete fragment with the builder's argument bundle; `build` delegates
         * here.
         */
        public NewArticlePageFragment build_2() {
            NewArticlePageFragment_ fragment_ = new NewArticlePageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ issueId(String issueId) {
            // Stored under `ISSUE_ID_ARG`, the key that `injectFragmentArguments_` reads back.
            args.putString(ISSUE_ID_ARG, issueId);
            return this;
        }

        @Override
        public NewArticlePageFragment build() {
            return build_2();
        }

    }

}
