/*
 * Extends the article list fragment with view binding: it inflates the article list layout when
 * the base class returns no view and sets articleList once the view exists. During onCreate it
 * installs its own OnViewChangedNotifier, registers itself with it, then restores the previous
 * notifier. onViewCreated notifies that notifier, which calls onViewChanged to look up the
 * ExpandableListView. Because onViewCreated comes before onActivityCreated, articleList is bound
 * before the base class attaches the adapter. FragmentBuilder_ creates instances carrying the
 * builder's argument bundle.
 */
package com.valtalia.enews.activities.articleview;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ArticleListFragment_
		extends ArticleListFragment
		implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Objects are keyed by class. getBean returns null for a class that was never put, and its
	 * cast is unchecked.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();
	private View contentView_;

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public <T> T getBean(Class<T> tClass) {
		return (T) beans_.get(tClass);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView, because contentView_ is only
		// set between those two calls.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in init_ goes to whichever notifier is current, so this swap makes this
		// fragment register with its own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// attachToRoot is false because the framework adds the returned view to the container
			// itself.
			contentView_ = inflater.inflate(LayoutIds.articlelist, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		// Clearing both references drops the destroyed view tree. A scroll runnable posted earlier
		// still holds its own local reference to the list.
		articleList = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// This is null if the layout has no view with that id. The cast fails if that id names a
		// view that is not an ExpandableListView.
		articleList = (ExpandableListView) hasViews.internalFindViewById(ViewIds.articleList);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public <T> void putBean(Class<T> tClass, T bean) {
		beans_.put(tClass, bean);
	}


	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, ArticleListFragment>
	{


		public ArticleListFragment build() {
			return build_2();
		}

		public ArticleListFragment build_2() {
			ArticleListFragment_ fragment_ = new ArticleListFragment_();
			// args is the argument bundle accumulated by the FragmentBuilder base class.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
