/*
 * Subclass that wires arguments and views into NewArticleListFragment. onCreate installs its own
 * view-changed notifier, registers itself and feeds the issue id argument to init, then restores
 * the previous notifier. onViewCreated fires that notifier, so onViewChanged looks up the pager
 * and tab views and calls setup. The nested builder stores the id under the argument key and
 * always returns this subclass, so that wiring runs.
 */
package com.valtalia.enews.activities.narticleview;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.reader.SectionTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NewArticleListFragment_
    extends NewArticleListFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Both keys hold the same string, so the value written by the builder's init() is the one
     * injectFragmentArguments_ reads as the issue id.
     */
    public final static String INIT_ARG = "init";
    public final static String ISSUE_ID_ARG = "init";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle b) {
        // replaceNotifier swaps the shared current notifier, so the registration in init_ attaches
        // this fragment to its own notifier; the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the issue is already loaded when the base fragment's
        // creation proceeds.
        init_(b);
        super.onCreate(b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so view lookups then
        // return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Only when the base class supplies no view is the pager layout inflated, attached later
        // by the container rather than here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(LayoutIds.n_articlelist_pager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base teardown releases the adapter first; the view fields are cleared only
        // afterwards so nothing reads them half-destroyed.
        super.onDestroyView();
        contentView_ = null;
        articleListPagerView = null;
        articleListSectionTab = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        articleListPagerView = ((ViewPager) hasViews.internalFindViewById(ViewIds.articleListPagerView));
        articleListSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.articleListSectionTab));
        // setup dereferences both views, so it may only run after both lookups.
        setup();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key still calls init, passing null as the id.
            init(args_.containsKey(ISSUE_ID_ARG) ? args_.getString(ISSUE_ID_ARG) : null);
        }
    }

    public<T >void putBean(Class<T>beanClass, T bean) {
        // One bean per class: putting a second bean of the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    public<T >T getBean(Class<T>beanClass) {
        return((T) beans_.get(beanClass));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, NewArticleListFragment>
    {

        public FragmentBuilder_ init(String init) {
            args.putString(NewArticleListFragment_.INIT_ARG, init);
            return ((this));
        }

        @Override
        public NewArticleListFragment build() {
            NewArticleListFragment_ fragment_ = new NewArticleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
