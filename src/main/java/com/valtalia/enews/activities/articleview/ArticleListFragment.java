/*
 * Shows an issue's articles as an expandable list of groups and reports a tapped article to the
 * hosting activity through Events. init must load the issue before onActivityCreated builds the
 * adapter from it, and articleList must already be bound by then. The smart flag comes from layout
 * attributes in onInflate. When it is false, group headers ignore taps and every group is expanded
 * on resume. select expands the article's group, marks the article as selected in the adapter and
 * scrolls it toward the middle.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;

import app.resources.ArticleListStyleable;

public class ArticleListFragment extends Fragment {

	/**
	 * Set in onCreate by casting the hosting activity, so a host that does not implement Events
	 * fails there with a ClassCastException.
	 */
	private Events events;
	private Issue issue;
	/**
	 * Stays false unless onInflate reads the attribute, which only happens when the fragment is
	 * declared in an XML layout.
	 */
	private boolean smart;

	private ArticleListViewAdapter articleListViewAdapter;

	protected ExpandableListView articleList;

	public void select(Article article) {
		select(article, 0);
	}

	/**
	 * The delay goes to postDelayed, so both the position and list.getHeight() are read when the
	 * runnable runs, not when it is scheduled.
	 */
	private void select(Article article, int delay) {
		articleList.expandGroup(article.getGroup().getIndex());
		articleListViewAdapter.setSelectedArticleId(article.getId());
		articleListViewAdapter.notifyDataSetChanged();
		centerSelection(article, delay);
	}

	/**
	 * Flat position = issue-wide article index + one header per group up to and including its own.
	 * Example: article 4 in group 1 is at position 4 + 1 + 1 = 6. The children of collapsed
	 * earlier groups are subtracted. The offset of half the list height puts the row near the
	 * vertical middle.
	 */
	private void centerSelection(final Article article, int delay) {
		// A final local is needed for the anonymous Runnable, and it keeps this list even if the
		// articleList field is set to null before the runnable runs.
		final ExpandableListView list = articleList;
		list.postDelayed(new Runnable() {
			@Override
			public void run() {
				int position = article.getIndex() + 1 + article.getGroup().getIndex();
				// Only groups before the article's own group can hide rows above it, so the loop
				// stops at that group's index.
				for (int g = 0; g < article.getGroup().getIndex(); g++) {
					if (!list.isGroupExpanded(g)) {
						position -= list.getExpandableListAdapter().getChildrenCount(g);
					}
				}
				list.smoothScrollToPositionFromTop(
						position,
						list.getHeight() / 2);

			}
		}, delay);
	}

	public void init(String issueId) {
		issue = IssueManager.getInstance().get(issueId);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		articleListViewAdapter = new ArticleListViewAdapter(smart, issue, getActivity());

		articleList.setAdapter(articleListViewAdapter);
		articleList.setGroupIndicator(null);

		articleList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(
					ExpandableListView parent,
					View v,
					int groupPosition,
					int childPosition,
					long id) {

				// The flat position from the click is already resolved into a group and child, so
				// the adapter maps it straight back to the Article.
				Article article = (Article) adapterOf(ArticleListFragment.this)
						.getChild(groupPosition, childPosition);

				eventsOf(ArticleListFragment.this).onArticleSelected(article);

				// Returning true marks the click as handled.
				return true;
			}
		});

		// In non-smart mode group headers cannot be collapsed by tapping. Together with the loop
		// in onResume this keeps every group open.
		if (!smart) {
			articleList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					// Consuming the click stops the list from toggling the group.
					return true;
				}
			});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.events = (Events) getActivity();
	}

	@Override
	public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
		super.onInflate(context, attrs, savedInstanceState);
		TypedArray a = context.obtainStyledAttributes(attrs, ArticleListStyleable.ArticleListFragment_);
		smart = a.getBoolean(ArticleListStyleable.ArticleListFragment__smart, false);
		// The TypedArray is recycled right after the single read.
		a.recycle();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The issue's current article must be non-null here. The 1000 ms delay gives the list time
		// to lay out before the scroll measures its height.
		select(issue.getCurrentArticle(), 1000);

		if (!smart) {
			// The loop runs over indexes 0 to groupCount-1, so every group is expanded.
			for (int i = 0; i < issue.getArticleGroups().size(); i++) {
				articleList.expandGroup(i);
			}
		}
	}

	public static interface Events {
		public void onArticleSelected(Article article);
	}

	public static ArticleListViewAdapter adapterOf(ArticleListFragment articleListFragment) {
		return articleListFragment.articleListViewAdapter;
	}

	public static Events eventsOf(ArticleListFragment articleListFragment) {
		return articleListFragment.events;
	}

}
