/*
 * Fragment form of the issue overview, wiring its views through the same AndroidAnnotations
 * notifier mechanism. onCreate registers the fragment with its own notifier, and onCreateView
 * keeps the root view. onViewCreated then triggers onViewChanged, which finds the thumbnail views
 * and calls setup. onDestroyView drops the root and both view references. Instances come from
 * FragmentBuilder_, which attaches the builder's arguments.
 */
package com.valtalia.enews.reader.issue_overview;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.valtalia.enews.reader.SectionTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class IssueOverviewFragment_
    extends IssueOverviewFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    /**
     * Builder for this fragment.
     */
    public static IssueOverviewFragment_.FragmentBuilder_ builder() {
        return new IssueOverviewFragment_.FragmentBuilder_();
    }

    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because lookups go through the
        // stored root view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. Only when it returns null is the issue_overview
        // layout inflated, left unattached so the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(LayoutIds.issue_overview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view tree, and the next
        // onViewCreated looks them up again.
        contentView_ = null;
        thumbnailRecyclerView = null;
        thumbnailViewSectionTab = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        thumbnailRecyclerView = ((RecyclerView) hasViews.internalFindViewById(ViewIds.thumbnailRecyclerView));
        thumbnailViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(ViewIds.thumbnailViewSectionTab));
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has stored contentView_, which internalFindViewById needs
        // during onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IssueOverviewFragment_.FragmentBuilder_, IssueOverviewFragment>
    {


        public IssueOverviewFragment build() {
            IssueOverviewFragment_ fragment_ = new IssueOverviewFragment_();
            // args holds whatever was added through the FragmentBuilder methods, and setArguments
            // keeps them with the fragment so it can be recreated with them.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
