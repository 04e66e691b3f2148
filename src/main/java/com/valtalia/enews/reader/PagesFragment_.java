/*
 * Extends PagesFragment to bind its views, route its menu items and provide a way to build it with
 * arguments. In onCreate the fragment briefly makes its own OnViewChangedNotifier the current one,
 * and init_ registers the fragment as a listener on it. onCreateView keeps the view from super or
 * inflates pages_reader_view. onViewCreated then fires the notifier, which calls onViewChanged:
 * that looks up the pager, wrapper, indicator and section tab views, then runs setupViews.
 * onDestroyView clears those same references, and a class-keyed bean map lets callers store and
 * fetch objects on the instance.
 */
package com.valtalia.enews.reader;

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

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class PagesFragment_
        extends PagesFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside init_ goes to whichever notifier is current, so this fragment's
        // notifier is installed first; the previous notifier is put back once super.onCreate
        // returns, so the surrounding code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from super takes priority; the layout is inflated only when super returns null,
        // with attachToRoot false because the container attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(LayoutIds.pages_reader_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged through the listener registered in init_, so the view fields are
        // bound and setupViews runs only after the content view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields keeps the fragment from holding views that have been torn down;
        // internalFindViewById returns null until onCreateView runs again.
        contentView_ = null;
        pager = null;
        pageViewWrapper = null;
        indicator = null;
        pageViewSectionTab = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised menu id calls one handler and returns true to consume the event; any
        // other id is passed on to super.
        if (item.getItemId() == ViewIds.toggleScrubber) {
            toggleScrubberSelected();
            return true;
        }
        if (item.getItemId() == ViewIds.addBookmark) {
            addBookmarkSelected();
            return true;
        }
        if (item.getItemId() == ViewIds.toggleFitToWidthMenu) {
            toggleFitToWidthMenuSelected();
            return true;
        }
        if (item.getItemId() == ViewIds.contentShare) {
            contentShareSelected();
            return true;
        }
        if (item.getItemId() == ViewIds.cropPageImage) {
            cropPageImageSelected();
            return true;
        }
        if (item.getItemId() == ViewIds.backButton) {
            backButtonSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static PagesFragment_.FragmentBuilder_ builder() {
        return new PagesFragment_.FragmentBuilder_();
    }

    /**
     * Unchecked cast; returns null when no bean was stored for the class, and relies on putBean
     * having stored a value of the matching type.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate made current just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout uses the expected view type for that id; a mismatch throws
        // ClassCastException, and an id missing from the layout leaves its field null before
        // setupViews runs.
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(ViewIds.pager));
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(ViewIds.pageview_wrapper));
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(ViewIds.indicator));
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.pageViewSectionTab));
        setupViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View >T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when there is no content view
        // to search.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<PagesFragment_.FragmentBuilder_, PagesFragment> {

        @Override
        public PagesFragment build() {
            // Builds the concrete subclass so the view binding and menu routing above apply, and
            // attaches the argument bundle collected by the builder.
            PagesFragment_ fragment_ = new PagesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
